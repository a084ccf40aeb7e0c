/*
 * Shows a paged list of life-service entries for one menu item, read from the "data" intent extra,
 * limited to the region in mRegionId. mPage holds the next page to fetch. loadData snapshots it
 * and requests that page. Its observer drops stale results, replaces the adapter data for page 1,
 * appends data for later pages, and advances mPage. Pull-to-refresh, the region filter popup and a
 * LifeServiceChangeEvent on the EventBus all restart at page 1 through refreshData.
 */
package com.caldalio.countrymeet.ui.lifeservice

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.base.core.common.EventBusUtil
import com.base.core.tools.TextViewUtil
import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.LifeServiceChangeEvent
import com.caldalio.countrymeet.common.LifeServiceListBean
import com.caldalio.countrymeet.common.LifeServiceeMenuBean
import com.caldalio.countrymeet.databinding.ActivityLifeServiceListBinding
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.lifeservice.adapter.LifeServiceListAdapter
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.RegionPopu
import com.cyrotor.kdd.config.Config
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean
import com.cyrotor.kdd.utils.Utils
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LifeServiceListActivity :
    BaseVmDbRepoActivity<LifServiceViewModel, ActivityLifeServiceListBinding>(),
    OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Next page to request; reset to 1 by refreshData and set to the delivered page + 1 in
     * loadData's observer.
     */
    var mPage = 1
    /**
     * Stays true until the first page is delivered, which limits showLoading to the very first
     * load.
     */
    var mIsFirst = true
    val mAdapter: LifeServiceListAdapter by lazy { LifeServiceListAdapter() }

    //菜单标题数据
    val mMenuData: LifeServiceeMenuBean by lazy {
        // The cast throws if the extra is missing or of another type, and the first access happens
        // in init.
        intent.getSerializableExtra("data") as LifeServiceeMenuBean
    }
    /**
     * Starts as the globally selected region and is replaced by the filter popup's choice.
     */
    var mRegionId = Utils.getSelectRegionId()

    override fun createViewModel() = LifServiceViewModel()

    /**
     * 生活服务信息变更后刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun releaseMomentEvent(event: LifeServiceChangeEvent) {
        refreshData()
    }


    override fun init(savedInstanceState: Bundle?) {
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        EventBusUtil.register(this)
        setStatusBarTextDark()
        mBaseToolbarTitle?.text = mMenuData.name

        mBaseToolbarRight?.apply {
            text = "筛选"
            TextViewUtil.setPictureRight(this, R.drawable.ic_arrow_down_black)
            setOnClickListener {
                // Searches the region tree for the district whose id equals the globally selected
                // region, not mRegionId, and opens the popup for its city at the first match. If
                // the tree is null or nothing matches, the tap does nothing.
                Config.administrativeRegionTreeBean.data?.let { list ->
                    for (datum in list) {
                        for (cityList in datum.cityList) {
                            for (countryList in cityList.countryList) {
                                println("--->${countryList.administrativeRegionId}")
                                if (countryList.administrativeRegionId == Utils.getSelectRegionId()){
                                    choiceAddress(cityList)
                                    return@setOnClickListener
                                }
                            }
                        }
                    }
                }
            }
        }

        mDataBinding.rlvLifeList.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        // Each load-more trigger calls onLoadMoreRequested, which loads the page currently in
        // mPage.
        mAdapter.setOnLoadMoreListener(this, mDataBinding.rlvLifeList)
        mDataBinding.rlvLifeList.addItemDecoration(
            CustomDecoration(
                this,
                RecyclerView.VERTICAL,
                R.drawable.recycler_custom_divider,
                0
            )
        )

        mDataBinding.srlLifeList.setOnRefreshListener(this)
        //跳转发布信息页面
        mDataBinding.ivPublish.setOnClickListener {
           val intent = Intent(this, LifeServicePublishActivity::class.java)
                .putExtra("data", mMenuData)
            startActivity(intent)
        }
        loadData()
    }

    /**
     *点击跳到同城信息详情
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        Intent(this, LifeSeviceDetialActivity::class.java).apply {
            putExtra("data", mAdapter.data[position])
        }.run { startActivity(this) }
    }

    /**
     * 筛选地区
     */
    private fun choiceAddress(cityList: AdministrativeRegionTreeBean.CityList) {
        RegionPopu(this, cityList).apply {
            setOnItemClickListener { address, serviceRegionIds ->
                mRegionId = if(serviceRegionIds.isEmpty()){
                    Utils.getSelectRegionId()
                }else{
                    serviceRegionIds
                }
                refreshData()
            }
        }.run {
            XPopup.Builder(this@LifeServiceListActivity)
                .asCustom(this)
                .show()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = refreshData()

    override fun showLoading() {
        // Only the first page of the first load shows the base loading view; refreshes and
        // load-more pages do not.
        if (mPage == 1 && mIsFirst) {
            super.showLoading()
        }
    }

    override fun showError() {
        // A first-page error shows the base error view. A later-page error only marks the
        // load-more footer as failed, so the rows already shown stay.
        if (mPage == 1) {
            super.showError()
        } else {
            mAdapter.loadMoreFail()
        }
    }

    fun refreshData() {
        // Resetting mPage also makes any in-flight later-page result stale, because of the page
        // check in loadData.
        mPage = 1
        loadData()
    }

    override fun onLoadMoreRequested() = loadData()

    override fun createObserver() {}

    fun loadData() {
        // The requested page is captured so the observer can tell whether the result is still
        // wanted. With page 2 loaded, mPage is 3. If a load-more for page 3 is in flight and a
        // refresh sets mPage to 1, the page-3 result then fails 3 != 1 and is dropped. A duplicate
        // request for the same page is dropped the same way once the first result has advanced
        // mPage.
        val page = mPage
        mViewModel.getLifeServiceList(mRegionId,mMenuData.lifeModuleId.toString(), page)
            .observe(this, Observer<List<LifeServiceListBean>> { list ->
                if (page != mPage) return@Observer
                if (page == 1) {
                    // The empty view is set only once, on the first page-1 delivery, so it cannot
                    // appear before any data has arrived.
                    if (mAdapter.emptyView == null) {
                        mAdapter.setEmptyView(
                            getEmptyView(
                                "暂无内容",
                                R.mipmap.ic_page_empty_data,
                                R.layout.view_list_empty
                            )
                        )
                    }
                    // Page 1 replaces the whole list and ends the pull-to-refresh animation.
                    mAdapter.setNewData(list)
                    mDataBinding.srlLifeList.finishRefresh()
                } else {
                    mAdapter.addData(list)
                }
                // A page shorter than PAGE_SIZE is taken as the last page; with PAGE_SIZE 10,
                // getting 7 items ends load-more. Passing page == 1 hides the end footer when
                // everything fit on one page.
                if (list.size < RetrofitService.PAGE_SIZE) {
                    mAdapter.loadMoreEnd(page == 1)
                } else {
                    mAdapter.loadMoreComplete()
                }
                mIsFirst = false
                // Derived from the captured page rather than incremented, so the next page follows
                // the one actually shown.
                mPage = page + 1
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super.onDestroy, matching the registration in init.
        EventBusUtil.unregister(this)
    }

    override fun layoutId() = R.layout.activity_life_service_list
}
