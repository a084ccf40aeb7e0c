/*
 * Shows the current user's circles as a paged list with pull-to-refresh, load-more and keyword
 * search, all driven by loadData, which requests page mPage for mKeywords. Refresh and search
 * reset mPage to 1, each delivered page advances it by one, and load-more requests whatever page
 * is next. Page 1 replaces the adapter's data while later pages append, and the loading and error
 * overrides also treat page 1 apart. A CircleStatusChangeEvent triggers the same refresh path.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.base.core.common.EventBusUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.common.CircleStatusChangeEvent
import com.caldalio.countrymeet.databinding.FragmentCircleListBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.socialcircle.adapter.MyCircleAdapter
import com.caldalio.countrymeet.widget.CustomDecoration
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCircleListFragment : BaseVmDbRepoFragment<CircleViewModel, FragmentCircleListBinding>(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    var mMyCircleAdapter: MyCircleAdapter? = null

    /**
     * Next page to request; for example, after page 1 arrives it becomes 2, so the next load-more
     * asks for page 2.
     */
    var mPage = 1

    /**
     * True until the first page of the current list or search arrives, which limits the
     * full-screen loading view to that first load.
     */
    var mIsFirst = true

    var mKeywords = ""

    override fun layoutId(): Int {
        return R.layout.fragment_circle_list
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bundle = Bundle()
        // The list item is cast to CircleDataBean, and only its circleId is sent, under the key
        // "dynamicobject".
        var item = adapter!!.data[position] as CircleDataBean
        bundle.putSerializable("dynamicobject", item.circleId)
        startActivity(Intent(mActivity, CircleDetialActivity::class.java).putExtras(bundle))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.sb_modify_circle -> {
                var intent = Intent(mActivity, CircleDataActivity::class.java)
                var item = adapter!!.data[position] as CircleDataBean
                intent.putExtra("circleData", item)
                startActivity(intent)
            }
            else -> {}
        }
    }


    /**
     * Delivered on the main thread. autoRefresh fires onRefresh, which resets to page 1 and
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun circleStateChange(event: CircleStatusChangeEvent) {
        mDataBinding.srlCircleList.autoRefresh()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so events reach this fragment only
        // between those two calls.
        EventBusUtil.register(this)

        mMyCircleAdapter = MyCircleAdapter()
        mDataBinding.rlvCircleList.adapter = mMyCircleAdapter
        mMyCircleAdapter?.setOnLoadMoreListener(this, mDataBinding.rlvCircleList)
        mDataBinding.rlvCircleList.addItemDecoration(
            CustomDecoration(mActivity, RecyclerView.VERTICAL, R.drawable.recycler_custom_divider, 0)
        )

        mDataBinding.srlCircleList.setOnRefreshListener(this)
        mMyCircleAdapter?.setOnItemChildClickListener(this)
        mMyCircleAdapter?.setOnItemClickListener(this)

        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadData()
    }

    override fun onLoadMoreRequested() {
        loadData()
    }

    override fun createObserver() {

    }

    override fun showLoading() {
        if (mPage == 1 && mIsFirst) {
            super.showLoading()
        }
    }

    /**
     * A failure on page 1 shows the full error view, while a failure on a later page only marks
     * the load-more footer as failed.
     */
    override fun showError() {
        if (mPage == 1) {
            super.showError()
        } else {
            mMyCircleAdapter?.loadMoreFail()
        }
    }

    override fun errorButtonClick() {
        super.errorButtonClick()
        loadData()
    }

    override fun createViewModel(): CircleViewModel {
        return CircleViewModel()
    }

    fun loadData() {
        mViewModel.getGroupsOfUser(mPage, mKeywords, Utils.getUserId()).observe(this, Observer {
            if (mPage == 1) {
                if (mMyCircleAdapter?.emptyView == null) {
                    mMyCircleAdapter?.emptyView = getEmptyView()
                }
                mMyCircleAdapter?.setNewData(it)
                mDataBinding.srlCircleList.finishRefresh()
            } else {
                mMyCircleAdapter?.addData(it)
            }
            // A short page ends paging: for a first page shorter than PAGE_SIZE, loadMoreEnd gets
            // true, and for a later short page it gets false. A full page calls loadMoreComplete,
            // so the next scroll requests the following page.
            if (it.size < RetrofitService.PAGE_SIZE) {
                mMyCircleAdapter?.loadMoreEnd(mPage == 1)
            } else {
                mMyCircleAdapter?.loadMoreComplete()
            }

            mIsFirst = false
            mPage += 1
        })
    }

    fun search(keyword: String) {
        this.mKeywords = keyword
        mIsFirst = true
        mPage = 1
        loadData()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }
}
