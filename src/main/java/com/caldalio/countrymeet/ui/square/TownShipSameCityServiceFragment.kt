package com.caldalio.countrymeet.ui.square

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.CityCountryRequestBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.presenter.SameCityServiceMoudleContract
import com.cyrotor.kdd.presenter.SameCityServiceMoudlePresenter
import com.cyrotor.kdd.ui.adapter.TownShipSameCityServiceAdapter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.cyrotor.kdd.ui.widget.CustomViewPager
import com.cyrotor.kdd.utils.ViewUtil
import com.dralenix.township.widget.SpacesItemDecoration

/**
 * Fragment for one page of a CustomViewPager that shows region service modules in a grid;
 * setFragment must run before the view is created, because onMyCreateView dereferences vp with !!.
 */
class TownShipSameCityServiceFragment : BaseFragmentNew(), View.OnClickListener, SameCityServiceMoudleContract.View {

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipe_refresh_layout: LinearLayout
    @BindView(R.id.dynamic_recyclerview)
    lateinit var dynamic_recyclerview: RecyclerView
    /**
     * Stays -1 until onMyCreateView reads the "tabposition" argument, which then serves as this
     * page's position in vp.
     */
    var type = -1
    var vp: CustomViewPager? = null
    var fragmentID = 0
    /**
     * Created on the first data delivery and reused afterwards, so later deliveries only swap its
     * list contents.
     */
    var adapter:TownShipSameCityServiceAdapter? = null
    lateinit var mAdvertisingPresenter: SameCityServiceMoudlePresenter
    var samecityBena: SameCityMoudleByRegionBean? = null


    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_commuity_same_city
    }

    override fun initView() {

    }

    override fun isActive(): Boolean {
        return true
    }

    override fun setmPresenter(mPresenter: SameCityServiceMoudleContract.Presenter?) {

    }

    @OnClick
    override fun onClick(view: View) {

    }

    /**
     * Presenter callback after onRefresh; a null bean or a data list that is not an ArrayList
     * throws here. For example, seven returned modules produce an eight-cell grid whose first cell
     * is the fixed entry.
     */
    override fun getSameCityModuleByRegionForApp(sameCityMoudleByRegionBean: SameCityMoudleByRegionBean?) {
        Log.e("TAG","===getSameCityModuleByRegionForApp==="+sameCityMoudleByRegionBean)
        // Fixed "contact the site admin" entry shown first in the grid
        var SameCityModuleByRegionData = SameCityMoudleByRegionBean.Data(1,"","联系站长",-1)
        var list = sameCityMoudleByRegionBean!!.data as ArrayList<SameCityMoudleByRegionBean.Data>
        list.add(0,SameCityModuleByRegionData)
        sameCityMoudleByRegionBean.data =list
        samecityBena = sameCityMoudleByRegionBean
        // The first delivery hands the bean's own list to a new adapter; later deliveries clear
        // the adapter's list and refill it, then notify the adapter.
        if (adapter == null) {
            adapter = TownShipSameCityServiceAdapter(samecityBena!!.data as ArrayList<SameCityMoudleByRegionBean.Data>,context)
            dynamic_recyclerview.adapter = adapter
        }else{
            adapter!!.mList?.clear()
            adapter!!.mList?.addAll(samecityBena!!.data)
            adapter!!.notifyDataSetChanged()
            // Reattaches the adapter when the RecyclerView holds a different one, so refreshed
            // data is the data displayed.
            if (dynamic_recyclerview.adapter !== adapter) {
                dynamic_recyclerview.adapter = adapter
            }
        }

        // Each delivery installs a new 4-column manager, replacing the 5-column one set when the
        // view was created.
        val manager = GridLayoutManager(context, 4)
        dynamic_recyclerview.layoutManager = manager

    }



    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        // Looks up the same view id that ButterKnife just bound, so both assignments point at one
        // view.
        swipe_refresh_layout = view.findViewById<LinearLayout>(R.id.swipe_refresh_layout)
        // arguments!! throws when no arguments were set; a missing key reads as 0.
        type = arguments!!.getInt("tabposition")
        vp!!.setObjectForPosition(view, type)
        dynamic_recyclerview = view.findViewById<RecyclerView>(R.id.dynamic_recyclerview)
        val manager = GridLayoutManager(context, 5)
        dynamic_recyclerview.layoutManager = manager

        // Added once per view creation, so decorations do not pile up across data refreshes.
        dynamic_recyclerview.addItemDecoration(SpacesItemDecoration(20))
        // Created only here, so calling onRefresh before the view exists fails on the
        // uninitialized lateinit.
        mAdvertisingPresenter = SameCityServiceMoudlePresenter(this)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * Asks for modules by prefecture and county level; the answer comes back through
     * getSameCityModuleByRegionForApp.
     */
    fun onRefresh(cityCountryRequestBean: CityCountryRequestBean) {
        mAdvertisingPresenter.getSameCityModuleByRegionForApp(cityCountryRequestBean.prefectureLevel, cityCountryRequestBean.countyLevel)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Fires only when the page is both visible and resumed. It broadcasts the container's
        // layout-params height, and receivers must match the extra key exactly, including its
        // trailing space.
        if (userVisibleHint && isResumed) {
            val height = ViewUtil.getLayoutParamsHeight(swipe_refresh_layout)
            LocalBroadcastManager.getInstance(activity!!).sendBroadcast(Intent("layOut_vieWP1ger").putExtra("receive_height ", height))
        }
    }

    fun setFragment(vp: CustomViewPager, fragmentID: Int){
        this.vp = vp
        this.fragmentID = fragmentID
    }

    companion object {
        private val TAG = TownShipSameCityServiceFragment::class.java.simpleName
    }
}
