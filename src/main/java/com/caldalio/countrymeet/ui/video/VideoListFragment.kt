/*
 * Shows recommended videos in a two-column staggered grid, with pull-to-refresh, load-more paging
 * and a debounced search box, backed by VideoViewModel. Every trigger (first show, refresh,
 * search, load more and the error button) goes through loadData, which requests page mPage and
 * feeds the result to the adapter. mPage is shared state: refresh and search reset it to 1, and
 * each delivered result increments it, so the next load-more asks for the following page. mPage
 * and mIsFirst also decide whether loading and error use the full-screen states or the adapter
 * footer.
 */
package com.caldalio.countrymeet.ui.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.core.tools.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CharSequenceObserver
import com.caldalio.countrymeet.databinding.FragmentVideoListBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.login.LoginActivity
import com.caldalio.countrymeet.ui.release.AliyunVideoRecorderActivity
import com.caldalio.countrymeet.ui.video.adapter.VideoListAdapter
import com.jakewharton.rxbinding2.widget.RxTextView
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit

class VideoListFragment : BaseVmDbRepoFragment<VideoViewModel, FragmentVideoListBinding>(),
    OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    var mVideoListAdapter: VideoListAdapter? = null

    /**
     * Stays true until the first result arrives, so showLoading shows the full-screen loader only
     * for the very first load.
     */
    var mIsFirst: Boolean = true
    var mPage: Int = 1
    override fun layoutId(): Int {
        return R.layout.fragment_video_list
    }

    override fun createViewModel(): VideoViewModel {
        return VideoViewModel();
    }

    override fun init(savedInstanceState: Bundle?) {
        val mRecyclerView = mDataBinding.rlvVideoList

        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.layoutManager = staggeredGridLayoutManager;

        val layoutManager = mRecyclerView.layoutManager as StaggeredGridLayoutManager;

        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE;
        mVideoListAdapter = VideoListAdapter()
        mRecyclerView.adapter = (mVideoListAdapter)
        // Top padding the height of the status bar keeps the content from sitting under it.
        mDataBinding.rlRootContentView.setPadding(
            0,
            DisplayUtils.getStatusBarHeight(mActivity),
            0,
            0
        )
        loadData()

        initEvent()
    }

    private fun initEvent() {
        mVideoListAdapter?.setOnLoadMoreListener(this, mDataBinding.rlvVideoList)
        mDataBinding.srlVideoList.setOnRefreshListener(this)
        mDataBinding.ivPublish.setOnClickListener {
            val intent = Intent(mActivity, AliyunVideoRecorderActivity::class.java)
            if (Utils.isLogin()) {
                intent.putExtra("same_city_server_moduleid", 11)
                startActivity(intent)
            } else {
                val intentLogin = Intent(mActivity, LoginActivity::class.java)
                startActivity(intentLogin)
            }
        }
        // skip(1) drops the text emitted on subscribe, so only real edits start a search, and
        // debounce waits until typing has paused for one second.
        RxTextView.textChanges(mDataBinding.etSearchVideo).skip(1)
            .debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CharSequenceObserver() {
                override fun onNext(charSequence: CharSequence) {
                    mPage = 1
                    loadData()
                }
            })


        //点击效果回调
        mVideoListAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val intent = Intent(context, HotVideoActivity::class.java)
                // Sends the adapter's whole current list, the tapped index and mPage, which has
                // already been advanced past the last loaded page.
                intent.putExtra("videoList", adapter.data as Serializable)
                intent.putExtra("videoIndex", position)
                intent.putExtra("page", mPage)
                startActivity(intent)
            }
        })

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        loadData()

    }

    override fun onLoadMoreRequested() {
        loadData()
    }

    override fun errorButtonClick() {
        super.errorButtonClick()
        loadData();
    }

    override fun createObserver() {

    }

    private fun loadData() {
        // Each call observes a newly returned LiveData with this fragment as lifecycle owner, so
        // results are delivered only while the fragment is at least started.
        mViewModel.getRecommendVideos(mPage, 0)
            .observe(this, Observer<List<RecommendVideoBean.Data?>?> { list ->
                if (mPage == 1) {
                    // The empty view is attached on the first page-1 result and reused on later
                    // refreshes.
                    if (mVideoListAdapter?.emptyView == null) {
                        mVideoListAdapter?.emptyView = getEmptyView()
                    }
                    mVideoListAdapter?.setNewData(list)
                    mDataBinding.srlVideoList.finishRefresh()
                } else {
                    // A null list from a later page adds nothing.
                    mVideoListAdapter?.addData(list.orEmpty())
                }
                // A short page means nothing more to load: with 3 items and a PAGE_SIZE of 10,
                // load-more ends, hiding the footer when that page was page 1. A null list counts
                // as empty.
                if ((list?.size ?: 0) < RetrofitService.PAGE_SIZE) {
                    mVideoListAdapter?.loadMoreEnd(mPage == 1)
                } else {
                    mVideoListAdapter?.loadMoreComplete()
                }
                mIsFirst = false
                // Advancing after every delivered result means a refresh that returned page 1
                // leaves mPage at 2, ready for the next load-more.
                mPage++
            })
    }

    override fun showLoading() {
        if (mPage == 1 && mIsFirst) {
            super.showLoading()
        }
    }

    override fun showError() {
        // A failed later page marks only the footer as failed and keeps the rows already shown.
        if (mPage == 1) {
            super.showError()
        } else {
            mVideoListAdapter?.loadMoreFail()
        }
    }
}
