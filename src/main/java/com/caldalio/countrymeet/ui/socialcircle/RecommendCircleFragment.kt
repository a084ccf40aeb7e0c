/*
 * Shows a paged, pull-to-refresh list of circles, either recommended circles or keyword search
 * results depending on the type argument, and lets the user join or leave a circle or open its
 * detail screen. Refresh, load-more, search and error retry all go through loadData, which picks
 * the request by mType. Both loaders share mPage and advance it after each delivered page. Joining
 * or leaving posts a CircleStatusChangeEvent, and every registered instance, this one included,
 * answers it with an automatic refresh.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.core.common.EventBusUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.common.CircleStatusChangeEvent
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.databinding.FragmentCircleListBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.socialcircle.adapter.RecommendCircleAdapter
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendCircleFragment : BaseVmDbRepoFragment<CircleViewModel, FragmentCircleListBinding>(), OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    companion object {
        /**
         * Stores the type in the arguments bundle so init can read it back into mType; 0 selects
         * the recommended list and any other value the keyword search.
         */
        fun newInstans(type: Int): RecommendCircleFragment {
            var fragment = RecommendCircleFragment()
            var bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    var mMyCircleAdapter: RecommendCircleAdapter? = null
    var mType: Int = 0
    /**
     * Page the next request asks for; reset to 1 on refresh and search, and incremented only when
     * a result arrives, so a failed request is retried with the same page.
     */
    var mPage: Int = 1
    /**
     * Stays true until the first result arrives, so the full-screen loading state appears only on
     * the initial load.
     */
    var mIsFirst: Boolean = true
    /**
     * Keyword for the search request; ignored when mType is 0.
     */
    var mKeywords: String = ""

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var bundle = Bundle()
        var bean = adapter!!.data[position] as CircleDataBean
        // Only the circle id is passed to the detail screen, under the key dynamicobject.
        bundle.putSerializable("dynamicobject", bean.circleId)
        startActivity(Intent(mActivity, CircleDetialActivity::class.java).putExtras(bundle))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.iv_join_circle -> {
                var bean = adapter!!.data[position] as CircleDataBean
                // haseJoined == 0 means the user is already a member
                BottomAlertDialog.Builder(mActivity!!)
                        .setMessage(if (bean.haseJoined == 0) "是否要退出圈子?" else "是否要加入圈子?")
                        .setNegativeButtonClickListener(DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        })
                        .setPositiveButtonClickListener(DialogInterface.OnClickListener { dialog, _ ->
                            if (bean.haseJoined == 0){
                                mViewModel.quitCircle(bean.circleId).observe(this@RecommendCircleFragment, androidx.lifecycle.Observer {
                                    if (it) {
                                        ToastUtils.showShort("退出圈子成功!")
                                        // Flips the flag locally and redraws just this row; the
                                        // event sent below then triggers a full refresh of this
                                        // list as well.
                                        bean.haseJoined = 1
                                        adapter.notifyItemChanged(position)
                                        EventBusUtil.sendEvent(CircleStatusChangeEvent())
                                    }
                                })
                            }else{
                                mViewModel.applyJoinCircle(bean.circleId).observe(this@RecommendCircleFragment, androidx.lifecycle.Observer {
                                    if (it) {
                                        ToastUtils.showShort("加入圈子成功!")
                                        bean.haseJoined = 0
                                        adapter.notifyItemChanged(position)
                                        EventBusUtil.sendEvent(CircleStatusChangeEvent())
                                    }
                                })
                            }
                            // The dialog closes at once; the toast and row update come later, only
                            // if the request's LiveData reports true.
                            dialog.dismiss()
                        }).create().show()
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_circle_list


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun circleStateChange(event: CircleStatusChangeEvent) {
        // autoRefresh runs onRefresh, so the list restarts from page 1 whether the event came from
        // this fragment or another one.
        mDataBinding.srlCircleList.autoRefresh()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy.
        EventBusUtil.register(this)
        arguments?.let {
            mType = it.getInt("type", 0)
        }
        mMyCircleAdapter = RecommendCircleAdapter()
        mDataBinding.rlvCircleList.adapter = mMyCircleAdapter
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested as the user
        // scrolls near the end.
        mMyCircleAdapter?.setOnLoadMoreListener(this, mDataBinding.rlvCircleList)
        mDataBinding.srlCircleList.setOnRefreshListener(this)
        mMyCircleAdapter?.onItemChildClickListener = this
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

    override fun showLoading() {
        // Later pages and refreshes rely on the refresh header and load-more footer instead of the
        // base class's loading view.
        if (mPage == 1 && mIsFirst) {
            super.showLoading()
        }
    }

    override fun showError() {
        if (mPage == 1) {
            super.showError()
        } else {
            // A failed later page marks the footer as failed instead of replacing the list with an
            // error view; mPage was not advanced, so a retry asks for the same page.
            mMyCircleAdapter?.loadMoreFail()
        }
    }

    override fun errorButtonClick() {
        super.errorButtonClick()
        loadData()
    }

    private fun loadData() {
        if (mType == 0) {
            loadRecommendCircleListData()
        } else {
            loadCircleListData()
        }
    }

    override fun createViewModel(): CircleViewModel = CircleViewModel()

    override fun createObserver() {

    }

    fun loadRecommendCircleListData() {
        mViewModel.getRecommendCircleList(mPage).observe(this, Observer<List<CircleDataBean>> { list ->
            if (mPage == 1) {
                // The empty view is attached on the first page-1 result, so it cannot show before
                // any data has loaded.
                if (mMyCircleAdapter?.emptyView == null) {
                    mMyCircleAdapter?.setEmptyView(getEmptyView())
                }
                mMyCircleAdapter?.setNewData(list)
                mDataBinding.srlCircleList.finishRefresh()
            } else {
                mMyCircleAdapter?.addData(list)
            }
            // A short page means no more data: with a page size of 20, a page of 7 items ends
            // paging, and on page 1 loadMoreEnd(true) hides the footer entirely; a full page of 20
            // keeps load-more enabled.
            if (list.size < RetrofitService.PAGE_SIZE) {
                mMyCircleAdapter?.loadMoreEnd(mPage == 1)
            } else {
                mMyCircleAdapter?.loadMoreComplete()
            }
            mIsFirst = false
            mPage++

        })
    }

    fun loadCircleListData() {
        // Same paging logic as loadRecommendCircleListData, but the request also sends mKeywords.
        mViewModel.getSearchCircleList(mPage, mKeywords).observe(this, Observer<List<CircleDataBean>> { list ->
            if (mPage == 1) {
                if (mMyCircleAdapter?.emptyView == null) {
                    mMyCircleAdapter?.setEmptyView(getEmptyView())
                }
                mMyCircleAdapter?.setNewData(list)
                mDataBinding.srlCircleList.finishRefresh()
            } else {
                mMyCircleAdapter?.addData(list)
            }
            if (list.size < RetrofitService.PAGE_SIZE) {
                mMyCircleAdapter?.loadMoreEnd(mPage == 1)
            } else {
                mMyCircleAdapter?.loadMoreComplete()
            }
            mIsFirst = false
            mPage++

        })
    }

    fun search(keyword: String) {
        mKeywords = keyword
        // Restarts paging so the new keyword's results replace the list instead of being appended
        // to it.
        mPage = 1
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }
}
