/*
 * Shows a paged, pull-to-refresh list of friends who can be invited into one group, whose id
 * arrives as the "moudle_id" string extra. init parses that id, builds InvateUserToGroupPresenter
 * and hands the adapter the shared list, the id and the presenter, then requests the first page.
 * Each request sends the current page, and the reply comes back through getFriendsOfUser, which
 * replaces or appends rows and advances page. Refresh resets page to 1 before requesting, and
 * load-more requests whatever page is next. Invite results arrive through inviteJoinGroup.
 */
package com.caldalio.countrymeet.ui.message

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.BaseActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.message.adapter.GroupInvateAdapter
import com.caldalio.countrymeet.widget.CustomDecoration
import com.cyrotor.kdd.model.FriendsOfUserBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.InvateUserToGroupContract
import com.cyrotor.kdd.presenter.InvateUserToGroupPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.ToastUtil

class GroupInvateActivity : BaseActivity(), InvateUserToGroupContract.View, OnLoadMoreListener, OnRefreshListener {

    lateinit var mAdapter: GroupInvateAdapter
    lateinit var invitePresenter: InvateUserToGroupPresenter
    /**
     * Holds -1 until init parses the real id from the intent.
     */
    var groupId = (-1).toLong()
    /**
     * The next page to request; it starts at 1 and advances only after a successful reply.
     */
    var page = 1
    /**
     * The adapter is given this same list, so it is changed in place and never reassigned.
     */
    var mListData = java.util.ArrayList<FriendsOfUserBean.Data>()
    override fun setmPresenter(mPresenter: InvateUserToGroupContract.Presenter?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_member_list
    }

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        mToolbarDiv.visibility = View.GONE
        mBaseToolbarTitle.text = "邀请好友"
        // Long.parseLong throws NumberFormatException if the extra is missing or not numeric.
        groupId = java.lang.Long.parseLong(intent.getStringExtra("moudle_id"))
        invitePresenter = InvateUserToGroupPresenter(this)
        val mRecyclerView = findViewById<RecyclerView>(R.id.dynamic_recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.recycler_custom_divider, 0))
        mAdapter = GroupInvateAdapter(mListData)
        mAdapter.setFlag(true)
        mAdapter.setId(groupId)
        mAdapter.setP(invitePresenter)
        mRecyclerView.adapter = mAdapter
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setOnRefreshListener(this)
        loadData()
    }

    private fun loadData() {
        invitePresenter.getInvitationList(groupId, page)
    }

    override fun initView() {

    }

    override fun isActive(): Boolean {
        return true
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Ends the indicator after 1000 ms, whenever the data actually arrives.
        refreshLayout.finishLoadMore(1000)
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh(1000)
        // Resetting to 1 makes the next reply clear the old rows instead of appending.
        page = 1
        loadData()
    }

    override fun getFriendsOfUser(friendsOfUserBean: FriendsOfUserBean?) {
        // A non-zero code leaves the list and page unchanged, so the next load asks for the same
        // page again.
        if (friendsOfUserBean!!.code == 0) {
            if (page == 1) {
                mListData.clear()
            }
            mListData.addAll(friendsOfUserBean.data)
            // After the first reply page is 2, so load-more asks for page 2, and so on.
            page++
            if (mAdapter.emptyViewCount == 0) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.view_list_empty, null)
                mAdapter.setEmptyView(emptyView)
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun inviteJoinGroup(responseBean: ResponseBean?) {
        // Only code 0 gives feedback; any other code shows nothing.
        if (responseBean!!.code == 0) {
            ToastUtil.showToastShort("邀请成功")
        }
    }

    override fun showLoadingDialog(show: Boolean) {

    }

    override fun showLoadingDialog(show: Boolean, message: String?) {

    }

    override fun catchApiSubscriberError(e: ErrorResponse?) {

    }
}
