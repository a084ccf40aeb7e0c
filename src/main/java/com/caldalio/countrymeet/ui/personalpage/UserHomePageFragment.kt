/*
 * Shows one user's paginated feed of moments in a swipe-refresh list and routes taps on each row
 * to detail, video, web, share, comment or menu screens. The user id arrives through the fragment
 * arguments. loadData asks CircleViewModel for page mPage, and its observer either replaces or
 * appends the adapter data and then advances mPage. Pull-to-refresh resets mPage to 1 before
 * loading, while load-more reuses the page number that the previous response already advanced.
 */
package com.caldalio.countrymeet.ui.personalpage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CommonString
import com.caldalio.countrymeet.databinding.FragmentHomePageBinding
import com.caldalio.countrymeet.mvvm.base.BaseVmDbRepoFragment
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.ui.ad.InfomationDetailsActivity
import com.caldalio.countrymeet.ui.socialcircle.CircleViewModel
import com.caldalio.countrymeet.ui.square.DynamicDetailsActivity
import com.caldalio.countrymeet.ui.square.adapter.MomentItemAdapter
import com.caldalio.countrymeet.ui.square.dialog.CommentDialog
import com.caldalio.countrymeet.ui.video.SingleVideoActivity
import com.caldalio.countrymeet.web.WebActivity
import com.caldalio.countrymeet.widget.CustomDecoration
import com.caldalio.countrymeet.widget.MomentMoreDialog
import com.caldalio.countrymeet.widget.ShareDialogFragment
import com.cyrotor.kdd.model.RecommendVideoBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.utils.Constans

/**
 * Acts as its own listener for item clicks, child-view clicks, adapter load-more and the refresh
 * layout, all wired in initEvent.
 */
class UserHomePageFragment : BaseVmDbRepoFragment<CircleViewModel,FragmentHomePageBinding>(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    var mMomentItemAdapter: MomentItemAdapter?=null
    /**
     * Stays -1 when the arguments carry no "userId"; that value is then sent in the request
     * unchanged.
     */
    var mUserId = -1
    /**
     * Holds the next page to request; it starts at 1 and is raised only after a response arrives.
     */
    var mPage = 1
    var mIsFirst = true

    companion object {
        /**
         * Stores userId under the "userId" key, which init reads back before the first load.
         */
        fun newInstans(userId: Int): UserHomePageFragment {
            val userHomePageFragment = UserHomePageFragment()
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            userHomePageFragment.arguments = bundle
            return userHomePageFragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_home_page

    /**
     * The adapter must exist before initEvent registers listeners on it, and mUserId must be read
     * from the arguments before loadData builds the request.
     */
    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.rlvUserHomePage.apply {
            mMomentItemAdapter = MomentItemAdapter(
                arrayListOf(),
                mActivity!!,
                true
            )
            adapter = mMomentItemAdapter
            addItemDecoration(
                CustomDecoration(
                mActivity!!,
                1,
                R.drawable.recycler_custom_divider, 0
            )
            )
        }
        arguments?.apply {
            mUserId = getInt("userId", -1)
        }

        loadData()
        initEvent()
    }


    private fun initEvent() {
        mMomentItemAdapter?.setOnItemClickListener(this)
        mMomentItemAdapter?.setOnItemChildClickListener(this)
        // Binds load-more to this RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        mMomentItemAdapter?.setOnLoadMoreListener(this, mDataBinding.rlvUserHomePage)
        mDataBinding.srlUserHomePage.setOnRefreshListener(this)
    }

    override fun createObserver() {

    }

    override fun createViewModel() = CircleViewModel()


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer in loadData replace the list and stop the refresh
        // animation, rather than append.
        mPage = 1
        loadData()
    }

    override fun onLoadMoreRequested() {
        // No page change here: mPage already points at the next page because the previous response
        // incremented it.
        loadData()
    }

    //视频子项开始点击
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Every row is cast to RecommendVideoBean.Data, so the click handlers below work on the
        // tapped item's model.
        var data = adapter?.data?.get(position) as RecommendVideoBean.Data
        when (view?.id) {
            R.id.user_pic, R.id.tv_user_name->{
                mMomentItemAdapter?.jumpToUserHomePage(position)
            }
            R.id.ll_share_count -> {
                ShareDialogFragment().apply {
                    setContext(this@UserHomePageFragment.activity)
                    setResponse(data)
                    show(this@UserHomePageFragment.fragmentManager!!, "dialog")
                }
            }
            R.id.dynamic_focus -> {
                mMomentItemAdapter?.attentionuser(
                    data.userId,
                    0,
                    position
                )
            }
            R.id.ll_send_comment -> {
                // Brings the tapped row into view before the comment dialog opens over the list.
                mDataBinding.rlvUserHomePage.smoothScrollToPosition(position)
                CommentDialog(mActivity!!).apply {
                    setListener(
                        object : CommentDialog.Listener {
                            override fun commentContent(comment: String) {
                                // The callback captures the item and position from the moment of
                                // the click and passes them to the adapter along with the typed
                                // text.
                                mMomentItemAdapter?.sendCommend(data, comment, position)
                            }
                        }
                    )
                    show()
                }
            }
            R.id.ll_like_count -> {
                mMomentItemAdapter?.likeClick(data, position)
            }
            R.id.tv_menu -> {
                MomentMoreDialog(mActivity!!, data, position).run {
                    setOnMoreItemClickListerner(object : MomentMoreDialog.OnMoreItemClickListerner {
                        override fun uninterestedSuccess(position: Int) {
                            // Both the "uninterested" and delete outcomes drop the row at the
                            // position the dialog reports.
                            mMomentItemAdapter?.remove(position)
                        }

                        override fun deleteItemClick(position: Int) {
                            mMomentItemAdapter?.remove(position)
                        }

                        override fun onCollectClick(isCollect: Boolean, position: Int) {

                        }
                    })
                    show()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Items whose hometown equals the literal shown below take the first branch; every other
        // item is routed by its type.
        when ((adapter?.data?.get(position) as RecommendVideoBean.Data).hometown) {
            "广告" -> {
                val data = (adapter.data[position] as RecommendVideoBean.Data)
                // Type "0" opens the information screen with the dynamic id, a fixed type 6 and
                // the like flag. Type "1" opens musicUrl in WebActivity. Any other type does
                // nothing on tap.
                if (data.type == "0") {
                    var bundle = Bundle()
                    bundle.putInt("dynamicobject", data.dynamicId)
                    bundle.putInt("type", 6)
                    bundle.putInt("isdefault", data.likeFlag)
                    bundle.putBoolean("ISCOMMENT", false)
                    startActivity(
                        Intent(
                            mActivity,
                            InfomationDetailsActivity::class.java
                        ).putExtras(bundle)
                    )
                } else if (data.type == "1") {
                    val bundle = Bundle().apply {
                        putString(Constans.KEY_DATA, data.musicUrl)
                    }
                    startActivity(Intent(mActivity, WebActivity::class.java).putExtras(bundle))
                }
            }
            else -> {
                // Type "1" opens the single-video screen by itemId(). Otherwise the detail screen
                // receives a type and an id that CommonString derives from dynamicId and
                // sameCityAdvertisingId together.
                if ((adapter.data[position] as RecommendVideoBean.Data).type == "1") {
                    val bundle = Bundle().apply {
                        putInt("id", (adapter.data[position] as RecommendVideoBean.Data).itemId())
                    }
                    startActivity(Intent(mActivity, SingleVideoActivity::class.java).putExtras(bundle))
                } else {
                    val bundle = Bundle().apply {
                        /**
                         * 圈子类型
                         */
                        putInt(
                            "type",
                            CommonString.getType(
                                (adapter.data[position] as RecommendVideoBean.Data).dynamicId,
                                (adapter.data[position] as RecommendVideoBean.Data).sameCityAdvertisingId
                            )
                        )
                        putInt(
                            "dynamicobject",
                            CommonString.getID(
                                (adapter.data[position] as RecommendVideoBean.Data).dynamicId,
                                (adapter.data[position] as RecommendVideoBean.Data).sameCityAdvertisingId
                            )
                        )
                    }
                    startActivity(
                        Intent(
                            mActivity,
                            DynamicDetailsActivity::class.java
                        ).putExtras(bundle)
                    )
                }
            }
        }
    }

    /**
     * Sends page, userId and a fixed sameCityModuleId of 11, then observes the LiveData returned
     * for this request with the fragment as lifecycle owner.
     */
    fun loadData() {
        var map = mutableMapOf<String, Any>()
        map["page"] = mPage
        map["userId"] = mUserId
        map["sameCityModuleId"] = 11
        mViewModel.getSameCityAdvertisingOfUser(map)
            .observe(this, Observer {
                // The first page sets the empty view only once and replaces the data, so an empty
                // result shows that view. Later pages are appended.
                if (mPage == 1) {
                    if (mMomentItemAdapter?.emptyView == null) {
                        mMomentItemAdapter?.setEmptyView(getEmptyView())
                    }
                    mMomentItemAdapter?.setNewData(it)
                    mDataBinding.srlUserHomePage.finishRefresh()
                } else {
                    mMomentItemAdapter?.addData(it)
                }
                // A page shorter than RetrofitService.PAGE_SIZE is treated as the last. Passing
                // mPage == 1 to loadMoreEnd hides the load-more footer when even the first page
                // came back short. Full pages re-enable load-more.
                if (it.size < RetrofitService.PAGE_SIZE) {
                    mMomentItemAdapter?.loadMoreEnd(mPage == 1)
                } else {
                    mMomentItemAdapter?.loadMoreComplete()
                }
                // Runs after every response. For example, a refresh loads page 1 and leaves mPage
                // at 2, so the next load-more requests page 2 and leaves it at 3.
                mPage++
                mIsFirst = false
            })

    }
}
