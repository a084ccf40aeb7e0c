/*
 * Shows a paged list of same-city service entries for one user: either the ones they published or
 * the ones they collected, chosen by the type argument. newInstans packs userId and type into the
 * arguments, and init reads them, wires the adapter and loads page one. Pull-to-refresh resets
 * mPage to 1, while load-more requests whatever mPage holds; paseData then replaces or appends
 * rows and advances mPage. A collect-change event from EventBus triggers an auto-refresh, so the
 * registration in init is paired with the unregister in onDestroy.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.base.core.common.EventBusUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.SameCityServeCollectChangeEvent
import com.caldalio.countrymeet.databinding.FragmentHomePageBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.samecity.detial.DetialSameCityActivity
import com.caldalio.countrymeet.ui.socialcircle.CircleViewModel
import com.caldalio.countrymeet.ui.strategy.adapter.StategyListAdapter
import com.caldalio.countrymeet.widget.CustomDecoration
import com.cyrotor.kdd.model.RecommendVideoBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserHomePageStrategyFragment :
    BaseVmDbRepoFragment<CircleViewModel, FragmentHomePageBinding>(),
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    OnRefreshListener {

    companion object {
        /**
         * type defaults to 0, which loadData treats as published entries; any other value queries
         * collections instead.
         */
        fun newInstans(userId: Int, type: Int = 0): UserHomePageStrategyFragment {
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            bundle.putInt("type", type)
            return UserHomePageStrategyFragment().apply {
                arguments = bundle
            }
        }
    }

    var mMomentItemAdapter: StategyListAdapter? = null
    var mType: Int = 0
    var mUserId: Int=-1
    /**
     * Next page to request, 1-based; paseData increments it after every response, so once page 1
     * arrives it holds 2.
     */
    var mPage: Int = 1
    var mIsFirst = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sameCityServeCollectEvent(event: SameCityServeCollectChangeEvent) {
        // autoRefresh reaches onRefresh through the listener set in initEvent, so the list reloads
        // from page 1.
        mDataBinding.srlUserHomePage.autoRefresh()
    }

    override fun init(savedInstanceState: Bundle?) {
        EventBusUtil.register(this)
        mDataBinding.rlvUserHomePage.run {
            mMomentItemAdapter = StategyListAdapter(mutableListOf())
            adapter = mMomentItemAdapter
            addItemDecoration(CustomDecoration(mActivity, 1, R.drawable.recycler_custom_divider, 0))
        }
        // Without arguments, mUserId stays -1 and mType stays 0.
        arguments?.let {
            mUserId = it.getInt("userId", -1)
            mType = it.getInt("type", 0)
        }
        // loadData must run after the arguments are read, because it sends mUserId and branches on
        // mType.
        loadData()
        initEvent()
    }

    private fun initEvent() {
        mMomentItemAdapter?.setOnItemClickListener(this)
        mMomentItemAdapter?.setOnLoadMoreListener(this, mDataBinding.rlvUserHomePage)
        mDataBinding.srlUserHomePage.setOnRefreshListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadData()
    }

    override fun onLoadMoreRequested() {
        loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent(mActivity, DetialSameCityActivity::class.java)
        intent.putExtra("same_city_server_moduleid", 24)
        // The tapped row is cast to SameCityDetialBean and passed whole as a Serializable extra,
        // with the same module id that loadData sends.
        intent.putExtra(
            "same_city_server",
            (adapter!!.data[position] as SameCityDetialBean) as Serializable
        )
        startActivity(intent)
    }

    /**
     * Every call subscribes a new observer to the LiveData returned by the view model, bound to
     * this fragment's lifecycle.
     */
    fun loadData() {
        val map = mutableMapOf<String, Any>()
        map["page"] = mPage
        map["userId"] = mUserId
        map["sameCityModuleId"] = 24
        if (mType == 0)//发布的
            mViewModel.getSameCityServiceOfUser(map)
                .observe(this, Observer {
                    paseData(it as MutableList<SameCityDetialBean>)
                })
        else//收藏的
            mViewModel.getCollections(map)
                .observe(this, Observer {
                    paseData(it as MutableList<SameCityDetialBean>)
                })
    }

    private fun paseData(it: MutableList<SameCityDetialBean>) {
        // Page 1 replaces the list, installs the empty view once and stops the refresh spinner;
        // later pages are appended.
        if (mPage == 1) {
            if (mMomentItemAdapter?.emptyView == null) {
                mMomentItemAdapter?.emptyView = getEmptyView()
            }
            // The adapter is declared for RecommendVideoBean.Data but is fed same-city beans here
            @Suppress("UNCHECKED_CAST")
            mMomentItemAdapter?.setNewData(it as List<RecommendVideoBean.Data>)
            mDataBinding.srlUserHomePage.finishRefresh()
        } else {
            @Suppress("UNCHECKED_CAST")
            mMomentItemAdapter?.addData(it as Collection<RecommendVideoBean.Data>)
        }

        // A page shorter than PAGE_SIZE ends load-more. loadMoreEnd(true) on page 1 hides the
        // footer, so a single short first page shows no end marker. A full page re-enables
        // loading.
        if (it.size < RetrofitService.PAGE_SIZE)
            mMomentItemAdapter?.loadMoreEnd(mPage == 1)
        else
            mMomentItemAdapter?.loadMoreComplete()
        mIsFirst = false
        // mPage advances even after the last page, so the next load-more asks for the page after
        // it.
        mPage++
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home_page
    }

    override fun createObserver() {

    }

    override fun createViewModel(): CircleViewModel {
        return CircleViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }
}
