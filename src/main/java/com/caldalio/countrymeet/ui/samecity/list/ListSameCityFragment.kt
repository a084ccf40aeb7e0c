/*
 * Shows one paged, searchable list of same-city posts. The layout, row adapter, tab labels and
 * request parameters all depend on the module id given to newInstans. init picks the adapter and
 * tabs and wires row clicks, then initEvent attaches the search, refresh, load-more and scroll
 * handlers before the first loadData. Every reload path sets mPage to 1 and calls loadData, which
 * builds the query from mModuleId, the search text, the pool-car region ids and mType, and applies
 * the response as a new first page or as an appended page. EventBus events either reload the list
 * or replace one edited row in place.
 */
package com.caldalio.countrymeet.ui.samecity.list

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.base.core.common.EventBusUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CharSequenceObserver
import com.caldalio.countrymeet.common.ReleaseMomentEvent
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.SameCityServiceChangeEvent
import com.caldalio.countrymeet.common.SameCityServiceItemChangeEvent
import com.caldalio.countrymeet.databinding.FragmentListTodayDealBinding
import com.caldalio.countrymeet.extension.setAdBannerSetting
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.release.AliyunVideoRecorderActivity
import com.caldalio.countrymeet.ui.samecity.adapter.BusinessAdapter
import com.caldalio.countrymeet.ui.samecity.adapter.CarPoolAdapter
import com.caldalio.countrymeet.ui.samecity.adapter.HouseAdapter
import com.caldalio.countrymeet.ui.samecity.adapter.JobsAdapter
import com.caldalio.countrymeet.ui.samecity.adapter.SimpleAdapter
import com.caldalio.countrymeet.ui.samecity.adapter.TodayDealAdapter
import com.caldalio.countrymeet.ui.samecity.detial.DetialSameCityActivity
import com.caldalio.countrymeet.ui.samecity.publish.PublishSameCityActivity
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.PickerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.ui.widget.IPickerViewSelected
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Util
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.util.concurrent.TimeUnit

class ListSameCityFragment : BaseVmDbRepoFragment<ListSameCityViewModel, FragmentListTodayDealBinding>(),
    View.OnClickListener {
    companion object{
        private const val MODULEID="type"
        /**
         * Builds the fragment with the module id stored in its arguments under MODULEID. init
         * reads it back, and a missing value becomes 0, which falls into the else branch there.
         */
        fun newInstans(moduleId:Int):ListSameCityFragment{
            return ListSameCityFragment().apply {
                val bundle = Bundle()
                bundle.putInt(MODULEID,moduleId)
                arguments = bundle
            }
        }
    }
    /**
     * Chosen in init from the module id. It is null only before init runs, so later code reaches
     * it through safe calls.
     */
    var mBaseQuickAdapter:BaseQuickAdapter<SameCityDetialBean, out BaseViewHolder>? = null
    /**
     * Module id from the arguments. It selects the adapter, labels and publish targets, and
     * decides which extra query keys loadData sends.
     */
    var mModuleId:Int = 0
    /**
     * Region id picked for the pool-car start point. 0 means no start filter, and loadData then
     * leaves the departId key out of the request.
     */
    var mStartAddressRegionId:Int = 0
    /**
     * Region id picked for the pool-car destination. 0 means no filter, and loadData then leaves
     * the destinationId key out.
     */
    var mEndddressRegionId:Int = 0
    /**
     * Page number the next loadData requests. Every new query resets it to 1, and each accepted
     * response increments it, so a load-more call after page 1 asks for page 2.
     */
    var mPage:Int = 1
    /**
     * Stays true until the first response is applied. showLoading uses it to limit the full-screen
     * loader to the initial load.
     */
    var mIsFirst:Boolean = true
    /**
     * Current tab value, sent as the type parameter for modules 2, 3, 4, 12 and 23. It stays empty
     * for modules without tabs, and those modules never send it.
     */
    var mType:String=""
    /**
     * Counter for issued list requests. Each loadData takes the next value, and a response is
     * applied only while its value is still the latest.
     */
    private var mLoadSeq:Int = 0
    /**
     * Runs on the main thread. A change to the same-city service data reloads the list from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sameCityServiceChangeEvent(event: SameCityServiceChangeEvent){
        mPage =1
        loadData()
    }
    /**
     * A released moment triggers the same page reset and reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ReleaseMomentEvent){
        mPage =1
        loadData()
    }
    /**
     * Replaces the listed item whose sameCityAdvertisingId matches the edited item and redraws
     * only that row. The list is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: SameCityServiceItemChangeEvent){
        mBaseQuickAdapter?.let {mBaseQuickAdapter->
            mBaseQuickAdapter.data.let {
                it.forEachIndexed { index, sameCityDetialBean ->
                    if(sameCityDetialBean.sameCityAdvertisingId==event.itemData.sameCityAdvertisingId){
                        // A set call keeps the list size unchanged, which the ongoing
                        // forEachIndexed iteration relies on.
                        it[index]=event.itemData
                        this.mBaseQuickAdapter?.notifyItemChanged(index)
                        // Non-local return from the inline forEachIndexed, so only the first match
                        // is replaced and later duplicates stay as they were. If no id matches,
                        // nothing changes.
                        return
                    }
                }
            }

        }

    }
    override fun createViewModel(): ListSameCityViewModel {
        return ListSameCityViewModel()
    }
    override fun init(savedInstanceState: Bundle?) {
        // The matching unregister is in onDestroy.
        EventBusUtil.register(this)
        arguments?.let {
            mModuleId = it.getInt(MODULEID, 0)
        }
        // Every optional header section starts hidden, and each module branch below turns on only
        // the sections it uses.
        mDataBinding.showBanner=false
        mDataBinding.showLable=false
        mDataBinding.showPoolCarHead=false
        mDataBinding.showSearch=false

        // Each branch picks the row adapter, header sections and publish icons. Branches with tabs
        // also set the initial mType and a tab listener. Unknown ids, including the default 0,
        // take the else branch.
        when(mModuleId){
            1->{
                // Modules 1 and 13 use a publish button that does not expand. For those two ids,
                // initEvent gives its add button a direct publish action.
                mDataBinding.actionsMenuPublish.setCanExpand(false)
                mDataBinding.showSearch=true
                mBaseQuickAdapter=TodayDealAdapter()
            }
            2->{//二手买卖
                mDataBinding.showSearch=true
                mDataBinding.actionPublishOne.setIcon(R.drawable.action_publish_buy)
                mDataBinding.actionPublishTwo.setIcon(R.drawable.action_publish_sell)
                // setLableText checks the first tab before the listener below is attached, so that
                // initial check does not start a second load.
                setLableText("出售","求购")
                mBaseQuickAdapter= BusinessAdapter()
                mType="出售"
                // On a tab change, the listener updates mType and sets BusinessAdapter's row style
                // (0 for the first tab, 1 for the second). It then reloads from page 1.
                mDataBinding.rgLable.setOnCheckedChangeListener(object:RadioGroup.OnCheckedChangeListener{
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        when (checkedId) {
                            R.id.rb_lable_one -> {
                                mType = "出售"
                                (mBaseQuickAdapter as BusinessAdapter).mType = 0
                            }
                            R.id.rb_lable_two -> {
                                mType = "求购"
                                (mBaseQuickAdapter as BusinessAdapter).mType = 1
                            }
                        }
                        mPage=1
                        loadData()
                    }
                })

            }
            3->{//新房二手房租--同城房产
                mDataBinding.showSearch=true
                mDataBinding.showBanner=true
                mDataBinding.actionPublishOne.setIcon(R.drawable.action_publish_house_rcent)
                mDataBinding.actionPublishTwo.setIcon(R.drawable.action_publish_house_sell)
                setLableText("售房","出租")
                mType="售房"
                // The cast in this listener depends on the HouseAdapter assigned below. The
                // listener only runs on a later tab change, which comes after that assignment.
                mDataBinding.rgLable.setOnCheckedChangeListener(object:RadioGroup.OnCheckedChangeListener{
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        when (checkedId) {
                            R.id.rb_lable_one -> {
                                mType = "售房"
                                (mBaseQuickAdapter as HouseAdapter).mType = 0
                            }
                            R.id.rb_lable_two -> {
                                mType = "租房"
                                (mBaseQuickAdapter as HouseAdapter).mType = 1
                            }
                        }
                        mPage=1
                        loadData()
                    }
                })
                mBaseQuickAdapter= HouseAdapter()
                // Loads this module's banner ads. getAdversitings hides the banner again if none
                // come back.
                getAdversitings()
            }
            4->{//同城招聘
                mDataBinding.actionsMenuPublish.setCanExpand(true)
                mDataBinding.showSearch=true
                mDataBinding.showBanner=true
                mDataBinding.actionPublishOne.setIcon(R.drawable.action_publish_jobs_recruit)
                mDataBinding.actionPublishTwo.setIcon(R.drawable.action_publish_jobs_wanted)
                setLableText("招聘","求职")
                mType="招聘"
                // Follows the same pattern as the other tab modules, with JobsAdapter taking the
                // row style index.
                mDataBinding.rgLable.setOnCheckedChangeListener(object:RadioGroup.OnCheckedChangeListener{
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        when (checkedId) {
                            R.id.rb_lable_one -> {
                                mType = "招聘"
                                (mBaseQuickAdapter as JobsAdapter).mType = 0
                            }
                            R.id.rb_lable_two -> {
                                mType = "求职"
                                (mBaseQuickAdapter as JobsAdapter).mType = 1
                            }
                        }
                        mPage=1
                        loadData()
                    }
                })
                mBaseQuickAdapter= JobsAdapter()
                getAdversitings()
            }
            12->{//同城拼车
                // Pool-car shows start and destination fields instead of search, and their clicks
                // open region pickers in onClick.
                mDataBinding.showPoolCarHead=true
                setLableText("人找车","车找人")
                mDataBinding.actionPublishOne.setIcon(R.drawable.action_publish_poolcar_car)
                mDataBinding.actionPublishTwo.setIcon(R.drawable.action_publish_poolcar_person)
                mBaseQuickAdapter= CarPoolAdapter()
                mDataBinding.etStartAddress.setOnClickListener(this)
                mDataBinding.etEndAddress.setOnClickListener(this)
                mType = "人找车"
                // Only mType changes here; CarPoolAdapter is not told which tab is active.
                mDataBinding.rgLable.setOnCheckedChangeListener(object:RadioGroup.OnCheckedChangeListener{
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        when (checkedId) {
                            R.id.rb_lable_one -> {
                                mType = "人找车"
                            }
                            R.id.rb_lable_two -> {
                                mType = "车找人"
                            }
                        }
                        mPage=1
                        loadData()
                    }
                })
            }
            13->{
                mDataBinding.actionsMenuPublish.setCanExpand(false)
                mDataBinding.showSearch=true
                mBaseQuickAdapter=SimpleAdapter(ArrayList())
            }
            23->{
                mDataBinding.actionsMenuPublish.setCanExpand(true)
                mDataBinding.showSearch=true
                setLableText("最新提问","我的提问")
                mType="最新提问"
                mDataBinding.rgLable.setOnCheckedChangeListener(object:RadioGroup.OnCheckedChangeListener{
                    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                        when (checkedId) {
                            R.id.rb_lable_one -> {
                                mType = "最新提问"
                            }
                            R.id.rb_lable_two -> {
                                mType = "我的提问"
                            }
                        }
                        mPage=1
                        loadData()
                    }
                })
                // Module 23 passes the module id into SimpleAdapter, while module 13 and the else
                // branch do not.
                mBaseQuickAdapter=SimpleAdapter(ArrayList(), mModuleId)
            }
            else->{
                mDataBinding.showSearch=true
                mBaseQuickAdapter=SimpleAdapter(ArrayList())
            }
        }
        // Every branch above assigns an adapter, so this block runs for every module. It wires row
        // clicks and the delete icon.
        mBaseQuickAdapter?.let{
            mDataBinding.rlvModelList.adapter=it
            // Opens the detail screen, passing the module id and the tapped bean as a Serializable
            // extra.
            it.setOnItemClickListener{adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int ->
                val intent = Intent(mActivity,DetialSameCityActivity::class.java)
                intent.putExtra("same_city_server_moduleid",mModuleId)
                val sameCityDetialBean = adapter!!.data[position] as SameCityDetialBean
                // For module 4, the current tab value is written into the listed bean itself
                // before it is sent, so the detail screen receives the type along with the item.
                if(mModuleId==4){
                    sameCityDetialBean.type = mType
                }
                intent.putExtra("same_city_server", sameCityDetialBean as Serializable)
                startActivity(intent)
            }
            it.setOnItemChildClickListener{adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int ->
                if(view?.id==R.id.iv_delete_same_city){
                    BottomAlertDialog.Builder(mActivity)
                        .setMessage("是否要删除?")
                        .setNegativeButtonClickListener(object:DialogInterface.OnClickListener{
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dialog?.dismiss()
                            }
                        })
                        .setPositiveButtonClickListener(object:DialogInterface.OnClickListener{
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dialog?.dismiss()
                                deleteSamecity((it.data[position] as SameCityDetialBean).freeRideId,position)
                            }
                        })
                        .create().show()

                }
            }
        }
        mDataBinding.rlvModelList.adapter =mBaseQuickAdapter

        // Adds a divider between rows using the custom drawable.
        mDataBinding.rlvModelList.addItemDecoration(
            CustomDecoration(
                mActivity,
                RecyclerView.VERTICAL,
                R.drawable.recycler_custom_divider,
                0
            )
        )
        // initEvent must run after the adapter is chosen, because it attaches the load-more
        // listener to mBaseQuickAdapter. The following loadData then requests page 1.
        initEvent()
        loadData()
    }
    /**
     * Shows the two-button tab bar with the given labels and checks the first button. It does not
     * set mType, so each caller sets mType to match the first label.
     */
    fun setLableText(oneText:String,twoText:String){
        mDataBinding.showLable=true
        mDataBinding.rbLableOne.text = oneText
        mDataBinding.rbLableTwo.text = twoText
        mDataBinding.rbLableOne.isChecked =true

    }

    override fun layoutId(): Int {
        return R.layout.fragment_list_today_deal
    }

    /**
     * Handles the pool-car address fields and the two publish menu actions. Any other view id is
     * ignored.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.et_start_address->{
                // Opens a region picker over the cached region tree. A selection writes
                // province-prefecture-county, joined by dashes, into the field and makes the
                // region the departure filter. A null selection leaves everything unchanged.
                PickerView(
                    mActivity,
                    Config.administrativeRegionTreeBean,
                    object : IPickerViewSelected {
                        override fun onSelected(cityCountryRequestBean: CityCountryRequestBean?) {
                            cityCountryRequestBean?.let {
                                mDataBinding.etStartAddress.setText(
                                    StringBuilder().append(
                                        cityCountryRequestBean.getProvince()
                                    )
                                        .append("-")
                                        .append(cityCountryRequestBean.getPrefectureLevel())
                                        .append("-")
                                        .append(cityCountryRequestBean.getCountyLevel())
                                )
                                // The id is looked up from the prefecture and county names, then
                                // converted with toInt to fit the Int field.
                                mStartAddressRegionId=Utils.getSelectRegionId(cityCountryRequestBean.getPrefectureLevel(),cityCountryRequestBean.getCountyLevel()).toInt()
                                // A new filter is a new query, so paging restarts at 1.
                                mPage=1
                                loadData()
                            }

                        }
                    }).showPickerView()
            }
            R.id.et_end_address->{
                PickerView(
                    mActivity,
                    Config.administrativeRegionTreeBean,
                    object : IPickerViewSelected {
                        override fun onSelected(cityCountryRequestBean: CityCountryRequestBean?) {
                            cityCountryRequestBean?.let {
                                mDataBinding.etEndAddress.setText(
                                    StringBuilder().append(
                                        cityCountryRequestBean.getProvince()
                                    )
                                        .append("-")
                                        .append(cityCountryRequestBean.getPrefectureLevel())
                                        .append("-")
                                        .append(cityCountryRequestBean.getCountyLevel())
                                )
                                // Works like the start field, but sets the destination filter that
                                // loadData sends as destinationId.
                                mEndddressRegionId=Utils.getSelectRegionId(cityCountryRequestBean.getPrefectureLevel(),cityCountryRequestBean.getCountyLevel()).toInt()
                                mPage=1
                                loadData()
                            }

                        }
                    }).showPickerView()
            }
            R.id.action_publish_one->{//发布
                // Collapses the menu before leaving the screen. A user who is not logged in goes
                // to the login screen instead of publishing.
                mDataBinding.actionsMenuPublish.collapse()
                if (Utils.isNotLogin()) {
                    startActivity(Intent(mActivity, LoginActivity::class.java))
                } else {
                    when(mModuleId){
                        // Modules 2, 3, 4 and 12 tell the publish screen which variant to open: 1
                        // for this first action, 0 for the second.
                        2,3,4,12->{
                            val intent = Intent(mActivity, PublishSameCityActivity::class.java)
                            intent.putExtra("same_city_server_moduleid",mModuleId)
                            intent.putExtra("same_city_server_module_type",1)
                            startActivity(intent)
                        }
                        else->{
                            val intent = Intent(mActivity, PublishSameCityActivity::class.java)
                            intent.putExtra("same_city_server_moduleid",mModuleId)
                            startActivity(intent)
                        }
                    }
                }
            }
            R.id.action_publish_two->{//拍摄
                mDataBinding.actionsMenuPublish.collapse()
                if (Utils.isNotLogin()) {
                    startActivity(Intent(mActivity, LoginActivity::class.java))

                } else {
                    // Modules 2, 3, 4 and 12 open the publish form with variant 0. All other
                    // modules open the video recorder instead.
                    when(mModuleId){
                        2,3,4,12->{
                            val intent = Intent(mActivity, PublishSameCityActivity::class.java)
                            intent.putExtra("same_city_server_moduleid",mModuleId)
                            intent.putExtra("same_city_server_module_type",0)
                            startActivity(intent)
                        }
                        else->{
                            val intent = Intent(mActivity, AliyunVideoRecorderActivity::class.java)
                            intent.putExtra("same_city_server_moduleid",mModuleId)
                            startActivity(intent)
                        }
                    }

                }
            }
        }
    }
    /**
     * Asks the view model to delete item i of this module. When the result is true, the row at
     * position is removed; a false result leaves the list as it is. The position is the one
     * captured when the delete icon was tapped.
     */
    fun deleteSamecity(i:Int,position:Int){
        mViewModel.deleteSameCity(mModuleId,i).observe(this,object:Observer<Boolean>{
            override fun onChanged(t: Boolean) {
                if(t!!){
                    mBaseQuickAdapter?.remove(position)
                }
            }
        })
    }
    /**
     * Attaches every input that triggers a reload: the keyboard search key, debounced typing,
     * pull-to-refresh and load-more. It also wires the publish buttons and the publish menu's
     * scroll behaviour.
     */
    private fun initEvent() {
        mDataBinding.includeSearch.findViewById<EditText>(R.id.search_edt)
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                // Consumes only the search key, which reloads page 1 and hides the keyboard. Other
                // actions return false, so their default handling still runs.
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    return when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            mPage = 1
                            loadData()
                            Util.hideSoftInputMethod(
                                mActivity,
                                mDataBinding.includeSearch.findViewById<EditText>(R.id.search_edt))
                            true
                        }
                        else -> false
                    }
                }
            })
        // Each typing pause of one second reloads from page 1. skip(1) drops the initial text
        // emitted on subscribe, so it does not repeat the load that init already started.
        RxTextView.textChanges(mDataBinding.includeSearch.findViewById(R.id.search_edt))
            .skip(1)
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CharSequenceObserver() {
                override fun onNext(charSequence: CharSequence) {
                    mPage = 1
                    loadData()
                }

            })
        // Pull-to-refresh restarts at page 1, and loadData calls finishRefresh when that page
        // arrives.
        mDataBinding.srlModelList.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                loadData()
            }
        })
        // Load-more leaves mPage alone, so it requests the page after the last accepted one; for
        // example, page 3 after pages 1 and 2 have loaded.
        mBaseQuickAdapter?.let {
            it.setOnLoadMoreListener( object: BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    loadData()
                }
            }, mDataBinding.rlvModelList)
        }
        // Only modules 1 and 13 get a direct add-button action. For the other modules, the two
        // menu actions below are handled in onClick.
        when(mModuleId){
            1,13->{
                mDataBinding.actionsMenuPublish.getAddButton().setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                            if (Utils.isNotLogin()) {
                                startActivity(Intent(mActivity, LoginActivity::class.java))
                            } else {
                                val intent = Intent(mActivity, PublishSameCityActivity::class.java)
                                intent.putExtra("same_city_server_moduleid",mModuleId)
                                startActivity(intent)
                            }
                    }
                })
            }
        }
        mDataBinding.actionPublishOne.setOnClickListener(this)
        mDataBinding.actionPublishTwo.setOnClickListener(this)
        // hide the publish menu while the list scrolls, show it again when idle
        mDataBinding.rlvModelList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> if (mDataBinding.actionsMenuPublish.visibility == View.GONE) {
                        mDataBinding.actionsMenuPublish.visibility = View.VISIBLE
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> if (mDataBinding.actionsMenuPublish.visibility == View.VISIBLE) {
                        mDataBinding.actionsMenuPublish.visibility = View.GONE
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> if (mDataBinding.actionsMenuPublish.visibility == View.VISIBLE) {
                        mDataBinding.actionsMenuPublish.visibility = View.GONE
                    }
                }
            }
        })
    }
    /**
     * Builds the query from the current state and applies the response. Every request carries
     * sameCityModuleId, regionId from the selected region, and page. The trimmed search text is
     * sent under both keyword and keywords, and both keys are omitted when it is blank.
     */
    private fun loadData() {
        val mParams = HashMap<String, Any>()


        mParams["sameCityModuleId"] =mModuleId
        val selectRegionId = Utils.getSelectRegionId()
        mParams["regionId"] = selectRegionId
        mParams["page"] = mPage
        val edtExpressName = mDataBinding.includeSearch.findViewById<EditText>(R.id.search_edt)
        val key = edtExpressName.text.toString().trim()
        if (!TextUtils.isEmpty(key)) {
            mParams["keyword"] = key
            mParams["keywords"] = key
        }
        // Pool-car adds each endpoint filter only when it is set (non-zero), and always sends the
        // tab value.
        if(mModuleId==12){
            if(mStartAddressRegionId!=0){
                mParams["departId"] = mStartAddressRegionId
            }
            if(mEndddressRegionId!=0){
                mParams["destinationId"] = mEndddressRegionId
            }
            mParams["type"] = mType
        }
        // The tabbed modules send their tab value as type. Modules 1 and 13 and the else-branch
        // modules send no type.
        if ( mModuleId==2||   mModuleId==3) {
            mParams["type"] = mType
        }
        if ( mModuleId==4) {
            mParams["type"] = mType
        }
        if(mModuleId==23){
            mParams["type"] = mType
        }
        // Example: typing starts request 3, then pull-to-refresh starts request 4. If request 3
        // answers last, it is dropped and the list keeps request 4's data.
        val seq = ++mLoadSeq
        mViewModel.getSameCityList(mParams,mModuleId).observe(this,object:Observer<List<SameCityDetialBean>>{
            override fun onChanged(list: List<SameCityDetialBean>) {
                // Only the most recent request updates the list.
                if (seq != mLoadSeq) return
                // mPage is read when the response arrives: 1 means replace the list, and any other
                // value means append.
                if (mPage == 1) {
                    // The empty view is created once, on the first page-1 response.
                    if (mBaseQuickAdapter?.emptyView == null) {
                        mBaseQuickAdapter?.setEmptyView(getEmptyView())
                    }
                    mBaseQuickAdapter?.setNewData(list)
                    mDataBinding.srlModelList.finishRefresh()
                } else {
                    mBaseQuickAdapter?.addData(list!!)
                }

                // A page shorter than PAGE_SIZE means there is no more data, so loadMoreEnd stops
                // further load-more calls; it passes true on page 1 to hide the end footer for a
                // short single page. A full page calls loadMoreComplete so load-more can fire
                // again.
                if (list!!.size < RetrofitService.PAGE_SIZE) {
                    mBaseQuickAdapter?.loadMoreEnd(mPage == 1)
                } else {
                    mBaseQuickAdapter?.loadMoreComplete()
                }
                // These two updates happen only for an accepted response, so a dropped response
                // does not advance mPage.
                mIsFirst = false
                mPage++
            }
        })
    }

    /**
     * Used by modules 3 and 4. It fills the banner with the returned ads and shows it, or hides
     * the banner when the list is empty.
     */
    fun getAdversitings(){
        mViewModel.getAdversitings(mModuleId).observe(this,object:Observer<List<AdversitingBySpaceBean.Data>>{
            override fun onChanged(data: List<AdversitingBySpaceBean.Data>) {
                if(!data!!.isEmpty()){
                    // The banner setter takes a MutableList, so the received List is cast.
                    mDataBinding.bannerList.setAdBannerSetting(data as MutableList<AdversitingBySpaceBean.Data>)
                    mDataBinding.showBanner = true
                }else{
                    mDataBinding.showBanner = false
                }
            }
        })
    }

    /**
     * Nothing is observed at creation; list, ad and delete results are observed per call instead.
     */
    override fun createObserver() {
    }
    /**
     * The full-screen loader appears only for the very first page-1 load. Later reloads show no
     * full-screen loader.
     */
    override fun showLoading() {
        if (mPage == 1 && mIsFirst) {
            super.showLoading()
        }
    }
    /**
     * A failed first page shows the error page. A failed later page only marks the load-more
     * footer as failed, and rows already loaded stay visible.
     */
    override fun showError() {
        if (mPage == 1) {
            super.showError()
        } else {
            mBaseQuickAdapter?.loadMoreFail()
        }
    }

    /**
     * After the base handling, retries loadData with the current mPage, filters and search text.
     */
    override fun errorButtonClick() {
        super.errorButtonClick()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in init.
        EventBusUtil.unregister(this)
    }

}
