/*
 * Shows a paged two-column grid of videos from VideoViewModel.getVideoOfUser. Pull-to-refresh
 * resets to page one, and the adapter's load-more asks for the next page. Both paths go through
 * loadData, which captures the page and a request number and applies a response only if no later
 * request was issued. mPage advances only after a page arrives, and showLoading and showError read
 * mPage and mIsFirst to choose between full-screen states and adapter load-more states. Tapping an
 * item opens SingleVideoActivity with that item's id.
 */
package com.caldalio.countrymeet.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.base.example.mvvm.base.BaseVmDbRepoActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.databinding.ActivityMyVideoBinding
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.mine.adapter.MyVideoAdapter
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.ui.video.VideoViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MyVideoActivity :
    BaseVmDbRepoActivity<VideoViewModel, ActivityMyVideoBinding>(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener {

    lateinit var mAdapter: MyVideoAdapter
    /**
     * Stays true until the first response is applied, so the full-screen loading view appears only
     * on the very first load.
     */
    var mIsFirst = true
    var mPage = 1
    /**
     * Counts issued requests; only the latest one may update the list.
     */
    private var mRequest = 0

    override fun createViewModel(): VideoViewModel {
        return VideoViewModel()
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_video
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarTextDark()
        mBaseToolbarTitle?.text = "我的视频"
        mDataBinding.srlMyVideo.setOnRefreshListener(this)
        mDataBinding.rlvMyVideo.layoutManager = GridLayoutManager(this, 2)
        mAdapter = MyVideoAdapter()
        mAdapter.setOnLoadMoreListener(this, mDataBinding.rlvMyVideo)
        mAdapter.onItemClickListener = this
        mDataBinding.rlvMyVideo.adapter = mAdapter
        loadData()
    }

    override fun onLoadMoreRequested() {
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadData()
    }

    private fun loadData() {
        val page = mPage
        // For example, a refresh during a page-2 load raises mRequest from 3 to 4, so the page-2
        // callback holding 3 returns early.
        val request = ++mRequest
        mViewModel.getVideoOfUser(page).observe(this, Observer {
            if (request != mRequest) return@Observer
            if (page == 1) {
                // The empty view is attached once, before setNewData, so an empty first page shows
                // it.
                if (mAdapter.emptyView == null)
                    mAdapter.emptyView = getEmptyView()
                mAdapter.setNewData(it)
                mDataBinding.srlMyVideo.finishRefresh()
            } else {
                mAdapter.addData(it)
            }
            // A page shorter than PAGE_SIZE means there are no more pages. On page one, true is
            // passed so the end footer is hidden for a single short list.
            if (it.size < RetrofitService.PAGE_SIZE) mAdapter.loadMoreEnd(page == 1)
            else mAdapter.loadMoreComplete()
            mIsFirst = false
            // The next page comes from the captured page, not mPage. For example, when page 2
            // arrives, mPage becomes 3.
            mPage = page + 1
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        val intent = Intent(this, SingleVideoActivity::class.java)
        intent.putExtra(
            "id",
            mAdapter.data[position].sameCityAdvertisingId
        )
        startActivity(intent)

    }

    override fun createObserver() {

    }

    override fun showLoading() {
        if (mPage == 1 && mIsFirst)
            super.showLoading()
    }

    override fun showError() {
        // mPage still holds the page that failed, because it only advances on success. A page-one
        // failure shows the base error view, and a later one marks load-more as failed.
        if (mPage == 1) {
            super.showError()
        } else {
            mAdapter.loadMoreFail()
        }
    }

}
