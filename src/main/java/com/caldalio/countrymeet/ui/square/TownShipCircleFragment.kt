/*
 * A location fragment that hosts one SquareMainFragment child, shows the selected place in two
 * labels, and opens a region picker when the label or arrow is tapped. A location arrives in two
 * ways: a local broadcast with action "baidu.location", registered in onStart and unregistered in
 * onStop, or the picker's onSelected callback. Both paths update the labels, pass the location to
 * the child, and start a background thread that stores the matching province, city and county
 * indexes in Config.firstPos, secondPos and threePos. onMyCreateView must run first, because it
 * creates the child, the tab titles and the presenter that later callbacks use.
 */
package com.caldalio.countrymeet.ui.square

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cn.jzvd.Jzvd

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.widget.PickerView
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.AreaContract
import com.cyrotor.kdd.presenter.AreaPresenter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.StringUtil

import org.greenrobot.eventbus.EventBus

/**
 * 同城圈fragment
 */
class TownShipCircleFragment : BaseFragmentNew(), View.OnClickListener, AreaContract.View, IPickerViewSelected {


    /**
     * ButterKnife binds this field, and onMyCreateView assigns it again with findViewById; hide
     * and show change its visibility.
     */
    @BindView(R.id.rl_relative)
    lateinit var rl_relative:RelativeLayout
    @BindView(R.id.txt_country)
    lateinit var txt_country:TextView
    @BindView(R.id.town_ship_circle_location)
    lateinit var town_ship_circle_location: TextView
    @BindView(R.id.town_ship_circle_show)
    lateinit var town_ship_circle_show: ImageView

    /**
     * Filled from a string array in onMyCreateView; getTabView reads it by position, so it must
     * not be called earlier.
     */
    lateinit var tabs: Array<String>

    /**
     * Index 0 holds the SquareMainFragment added in onMyCreateView, and every list[0] cast in this
     * class depends on that.
     */
    var list: MutableList<Fragment> = ArrayList()

    companion object {
        private val TAG = TownShipCircleFragment::class.java.simpleName
    }

    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_township_circle
    }

    override fun onStart() {
        super.onStart()
        receiveAdDownload()
    }

    /**
     * Changes only VISIBLE to GONE, and show changes only GONE to VISIBLE, so an INVISIBLE layout
     * stays as it is under both calls.
     */
    fun hide(){
        if(rl_relative.visibility==View.VISIBLE){
            rl_relative.visibility=View.GONE
        }
    }

    fun show(){
        if(rl_relative.visibility==View.GONE){
            rl_relative.visibility=View.VISIBLE
        }
    }

    var broadcastManager: LocalBroadcastManager? = null

    /**
     * Called from every onStart, so a fresh IntentFilter and another registerReceiver call on the
     * same receiver happen on each start, and onStop unregisters it again.
     */
    fun receiveAdDownload() {

        broadcastManager = LocalBroadcastManager.getInstance(context)
        val intentFilter = IntentFilter()
        intentFilter.addAction("baidu.location")
        broadcastManager!!.registerReceiver(mAdDownLoadReceiver, intentFilter)

    }

    /**
     * The extras must carry a serializable CityCountryRequestBean under "location"; a null intent
     * or missing extras throws at the !! or the cast.
     */
    var mAdDownLoadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("location", "调用接口修改位置!")
            val intentData:CityCountryRequestBean= intent!!.extras.getSerializable("location") as CityCountryRequestBean
            // An exception from the label or guide update is caught here, so the big address below
            // is still set.
            try {
                setLocationAddress(intentData.countyLevel)
            } catch (e: Exception) {

            }
            setBigAddress(intentData)
            // When Config.isFirst is set, the child gets the broadcast location, but sendLocation
            // is called with the fields of Utils.getUserCurrentLoc(), not with intentData.
            if(Config.isFirst){
                (list[0] as SquareMainFragment).onSelected(intentData)
                presenter.sendLocation(Utils.getUserCurrentLoc().province,Utils.getUserCurrentLoc().prefectureLevel,Utils.getUserCurrentLoc().countyLevel)
            }

            // Resolve the picker positions of the received location in the region tree
            object : Thread() {
                override fun run() {

                    // The loops do not break, so if names repeat the last match wins, and a level
                    // with no match keeps its old Config value. For example, a province at index
                    // 3, a city at 1 and a county at 5 give 3, 1 and 5. These values change on a
                    // background thread after onReceive has returned.
                    for (x in 0..Config.administrativeRegionTreeBean.data.size - 1) {
                        if (Config.administrativeRegionTreeBean.data.get(x).name.equals(intentData.province)) {
                            Config.firstPos = x
                            for (y in 0..Config.administrativeRegionTreeBean.data.get(x).cityList.size - 1) {
                                if (Config.administrativeRegionTreeBean.data.get(x).cityList.get(y).name.equals(intentData.prefectureLevel)) {
                                    Config.secondPos = y
                                    for (z in 0..Config.administrativeRegionTreeBean.data.get(x).cityList.get(y).countryList.size - 1) {
                                        if (Config.administrativeRegionTreeBean.data.get(x).cityList.get(y).countryList.get(z).name.equals(intentData.countyLevel)) {
                                            Config.threePos = z
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
            }.start()
        }

    }

    /**
     * 设置地址
     */
    fun setLocationAddress(address: String) {
        // Sets the label to a fixed prefix followed by the given place name, then asks NewbieGuide
        // to highlight this label.
        town_ship_circle_location.text = "切换：$address"
        // With alwaysShow(false), the "guide1" label limits this guide to its first display, so
        // later address changes update only the text.
        NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(
                        GuidePage.newInstance()
                                .addHighLight(town_ship_circle_location, object : RelativeGuide(R.layout.layer_address, Gravity.BOTTOM, 0) {
                                    override fun offsetMargin(info: MarginInfo?, anchor: ViewGroup?, targetView: View?) {
                                        // Moves the guide layout 300 pixels left and 50 up from
                                        // the position the library computed below the label.
                                        info!!.leftMargin = info.leftMargin - 300
                                        info.topMargin = info.topMargin - 50

                                    }
                                })
                                .setEverywhereCancelable(true))
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller?) {

                    }

                    // Closing this guide starts the child's same-city guide, so the two guides run
                    // one after the other.
                    override fun onRemoved(controller: Controller?) {
                        Log.d(Companion.TAG, "showSameCityGuide------>")
                        (list[0] as SquareMainFragment).showSameCityGuide()
                    }
                }).show()
    }

    fun setBigAddress(cityCountryRequestBean: CityCountryRequestBean) {
        // Only the bigCountyName field is shown here; the other levels go to the location label.
        txt_country.text = cityCountryRequestBean.bigCountyName
    }

    /**
     * Called back by the PickerView opened in onClick, with the place the user picked.
     */
    override fun onSelected(cityCountryRequestBean: CityCountryRequestBean) {
        Log.e("TAG", "===onSelected===")
        Log.e("TAG", "===getUserHomeTownLoc===" + Utils.getUserHomeTownLoc().toString())
        Log.e("TAG", "===setUserSelectdLoc===" + Utils.getUserSelectedLoc().toString())
        Log.e("TAG", "===setUserCurrentLoc===" + Utils.getUserCurrentLoc().toString())


        // Resolve the picker positions of the selected location in the region tree
        object : Thread() {
            override fun run() {

                for (x in 0..Config.administrativeRegionTreeBean.data.size - 1) {
                    if (Config.administrativeRegionTreeBean.data.get(x).name.equals(cityCountryRequestBean.province)) {
                        Config.firstPos = x
                        for (y in 0..Config.administrativeRegionTreeBean.data.get(x).cityList.size - 1) {
                            if (Config.administrativeRegionTreeBean.data.get(x).cityList.get(y).name.equals(cityCountryRequestBean.prefectureLevel)) {
                                Config.secondPos = y
                                for (z in 0..Config.administrativeRegionTreeBean.data.get(x).cityList.get(y).countryList.size - 1) {
                                    if (Config.administrativeRegionTreeBean.data.get(x).cityList.get(y).countryList.get(z).name.equals(cityCountryRequestBean.countyLevel)) {
                                        Config.threePos = z
                                    }
                                }
                            }
                        }

                    }
                }

            }
        }.start()


        // The most specific non-empty level becomes the label: county, then prefecture, then
        // province. With an empty county and prefecture "X", the label shows X. Every branch also
        // sets the big address and refreshes the child.
        if (!StringUtil.isEmpty(cityCountryRequestBean.countyLevel)) {
            setLocationAddress(cityCountryRequestBean.countyLevel)
            setBigAddress(cityCountryRequestBean)

            updateSquareDynamic(cityCountryRequestBean)
        } else if (!StringUtil.isEmpty(cityCountryRequestBean.prefectureLevel)) {
            setLocationAddress(cityCountryRequestBean.prefectureLevel)
            setBigAddress(cityCountryRequestBean)
            updateSquareDynamic(cityCountryRequestBean)
        } else {
            setLocationAddress(cityCountryRequestBean.province)
            setBigAddress(cityCountryRequestBean)
            updateSquareDynamic(cityCountryRequestBean)
        }
    }

    /**
     * Fails with a cast or index exception if the child list is empty or holds another type.
     */
    private fun updateSquareDynamic(bean: CityCountryRequestBean) {
        ((list[0] as SquareMainFragment)).onSelected(bean)
    }

    override fun onPause() {
        super.onPause()
        Log.d("TownShipCircleFragment", "onPause")
        // The pause and resume calls to the child are wrapped so an empty list or a failed cast
        // does not stop the lifecycle callback.
        try {
            ((list[0] as SquareMainFragment)).onPauseuser()
        }catch (e:Exception){

        }

    }

    override fun onResume() {
        super.onResume()

        try {
            ((list[0] as SquareMainFragment)).onResumeuser()
        }catch (e:Exception){

        }

    }

    fun setupTabIcons() {
    }

    /**
     * Inflates item_tab with no parent and puts the title from tabs at this position in it,
     * centred vertically.
     */
    fun getTabView(position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab, null)
        val tv = view.findViewById(R.id.tab_name) as TextView
        tv.text = tabs[position]
        tv.gravity = Gravity.CENTER_VERTICAL
        return view
    }

    lateinit var presenter: AreaPresenter


    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        // ButterKnife binds the views first, and the findViewById calls below set the same fields
        // again from the inflated view.
        ButterKnife.bind(this, view)
        rl_relative=view.findViewById(R.id.rl_relative)
        txt_country=view.findViewById(R.id.txt_country)
        town_ship_circle_location = view.findViewById(R.id.town_ship_circle_location)
        town_ship_circle_show = view.findViewById(R.id.town_ship_circle_show)
        town_ship_circle_show.setOnClickListener(this)
        town_ship_circle_location.setOnClickListener(this)
        tabs = resources.getStringArray(R.array.town_ship_circle_tab_arr)
        // Each call appends a new SquareMainFragment, but the transaction below always shows
        // list[0] in the town_ship_circle_viewpagger container.
        list!!.add(SquareMainFragment())
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.town_ship_circle_viewpagger, list[0])
        transaction.commit()

        // Created after the child is set up; the receiver's sendLocation call needs this lateinit
        // field to be set.
        presenter = AreaPresenter(this)

        town_ship_circle_show.post {

        }
    }

    override fun setmPresenter(presenter: AreaContract.Presenter?) {
    }

    @OnClick
    override fun onClick(view: View) {
        when (view.id) {
            // Both the location label and the arrow image open the same picker, because their
            // listeners were set to this fragment in onMyCreateView.
            R.id.town_ship_circle_location, R.id.town_ship_circle_show -> {
                // The picker gets the shared region tree, the current and home-town locations, and
                // this fragment as the callback, so a choice comes back through onSelected.
                PickerView(context, Config.administrativeRegionTreeBean, this).showPickerCustomeView(Utils.getUserCurrentLoc(), Utils.getUserHomeTownLoc())
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stops all Jzvd video players when another fragment hides this one.
        if (hidden) {
            Jzvd.releaseAllVideos()

        }
    }

    override fun initView() {
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (broadcastManager != null) {
            broadcastManager!!.unregisterReceiver(mAdDownLoadReceiver)
        }

    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in each onStart, so the receiver is active only while the
        // fragment is started.
        if (broadcastManager != null) {
            broadcastManager!!.unregisterReceiver(mAdDownLoadReceiver)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 3 with RESULT_OK this only writes a log entry.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {

            Log.e("TAG", "===Constants.TOWNSHIP_DZ===")
        }
    }

    class ViewHolder(customView: View?) {
        /**
         * Throws at the !! if the custom view is null; otherwise looks up the tab_name text view.
         */
        var mTabItemName = customView!!.findViewById(R.id.tab_name) as TextView
    }

    override fun updateInfoOfUser(userInfo: ResponseBean?) {

    }

    override fun sendLocation(response: ResponseBean?) {

    }
}
