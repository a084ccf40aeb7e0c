/*
 * Shows a group's members in two lists, wardens (roles 0 and 1) and ordinary members (role 2),
 * with the member list paged through pull-to-load-more. init builds both adapters, creates the
 * presenter and asks for each role, and the getMemberOfGroup callback sorts each response into a
 * list by its role. mPage is shared between loadData, the callback and onRefresh, and only a role
 * 2 response moves it on. Pull-to-refresh resets mPage to 1, asks for all three roles again and
 * empties both lists.
 */
package com.caldalio.countrymeet.ui.message

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.core.base.BaseActivity
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.message.adapter.GroupMemberWardenAdapter
import com.caldalio.countrymeet.widget.CustomDecoration
import com.cyrotor.kdd.model.AllMessageSetResultBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.BlackUserOfUser
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.MessageNoticeSetContract
import com.cyrotor.kdd.presenter.MessageNoticeSetPresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_grop_member_list.*

/**
 * 群成员列表
 */
class GroupMemberActivity : BaseActivity(), MessageNoticeSetContract.View,
        OnRefreshListener, OnLoadMoreListener {

    lateinit var mGroupMemberAdapter: GroupMemberWardenAdapter
    var groupId: Long = -1L
    val mMemberListData = mutableListOf<MemberOfGroupBean.Data>()
    val mMemberWardenListData = mutableListOf<MemberOfGroupBean.Data>()
    var mPage: Int = 1
    lateinit var mGroupMemberWardenAdapter: GroupMemberWardenAdapter// 群管理员
    lateinit var messageSetNoticePresenter: MessageNoticeSetPresenter

    override fun init(savedInstanceState: Bundle?) {
        setStatusBarColor(Color.WHITE)
        mToolbarDiv.visibility = View.GONE
        mBaseToolbarTitle.text = "成员列表"
        // A missing extra makes the !! throw, and a non-numeric string makes toLong throw a
        // NumberFormatException.
        groupId = intent.getStringExtra("moudle_id")!!.toLong()
        // Only a value of 0 gives the member adapter true as its second argument; a missing extra
        // defaults to -1, which gives false.
        var Owner = intent.getIntExtra("Owner", -1)


        dynamic_recyclerview.layoutManager = LinearLayoutManager(this)

        mGroupMemberAdapter = GroupMemberWardenAdapter(mMemberListData, Owner == 0)
        mGroupMemberAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.img_rm_flag) {
                // The position indexes mMemberListData directly because that list backs this
                // adapter, so the removal targets the tapped row's user.
                messageSetNoticePresenter.delGroupMember(
                        mMemberListData[position].userId,
                        groupId.toString())
            }
        }
        dynamic_recyclerview.adapter = mGroupMemberAdapter
        dynamic_recyclerview.addItemDecoration(CustomDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.recycler_1dp_gray_divider, 0))

        // 群管理员
        rlv_grop_warden.layoutManager = LinearLayoutManager(this)
        // No child-click listener is set on this adapter, so warden rows offer no removal here.
        mGroupMemberWardenAdapter = GroupMemberWardenAdapter(mMemberWardenListData)
        rlv_grop_warden.adapter = mGroupMemberWardenAdapter

        // The presenter must be created before the requests below, because reading the lateinit
        // property earlier would throw.
        messageSetNoticePresenter = MessageNoticeSetPresenter(this)
        // Role 0 and role 1 are fetched on page 1 only, here and on refresh; only role 2 is paged by loadData().
        messageSetNoticePresenter.getMemberOfGroup(groupId, 0, mPage)
        messageSetNoticePresenter.getMemberOfGroup(groupId, 1, mPage)
        // On this first call mPage is still 1, so the first page of role 2 members is requested.
        loadData()
        swipe_refresh_layout.setOnRefreshListener(this)
        swipe_refresh_layout.setOnLoadMoreListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_grop_member_list
    }

    // If the previous role 2 response has already arrived, mPage is one past the last page loaded.
    // For example, after page 1 arrives mPage is 2, so the next load-more asks for page 2.
    fun loadData() {
        messageSetNoticePresenter.getMemberOfGroup(groupId, 2, mPage)
    }

    override fun initView() {
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun getAll(allMessageSetResultBean: AllMessageSetResultBean?) {
    }

    override fun getBlackUserIdsOfUser(blackUserOfUser: BlackUserOfUser?) {
    }

    override fun getByUser(blackUserBean: BlackUserBean?) {
    }

    override fun modifyRemarkNameOfFriend(responseBean: ResponseBean?) {
    }

    override fun defriend(responseBean: ResponseBean?) {
    }

    override fun report(responseBean: ResponseBean?) {
    }

    override fun delBlack(responseBean: ResponseBean?) {
        // autoRefresh runs onRefresh through the listener set in init, so the lists are rebuilt
        // from page 1.
        ToastUtil.showToastShort("移除成功!")
        swipe_refresh_layout.autoRefresh()
    }

    override fun config(responseBean: ResponseBean?) {
    }

    override fun setmPresenter(mPresenter: MessageNoticeSetContract.Presenter?) {
    }

    // Results are routed by role: 0 and 1 go to the warden list, 2 to the member list. Any other
    // role, or a null bean, adds nothing and leaves mPage as it is.
    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {
        // Once role is known to be 0 or 1, the bean cannot be null, so data is read without a safe
        // call.
        if ((memberOfGroupBean?.role == 0) || (memberOfGroupBean?.role == 1)) {
            mMemberWardenListData.addAll(memberOfGroupBean.data)
            mGroupMemberWardenAdapter.notifyDataSetChanged()
        }

        if (memberOfGroupBean?.role == 2) {
            mMemberListData.addAll(memberOfGroupBean.data)
            mGroupMemberAdapter.notifyDataSetChanged()
        }
        // mPage counts role 2 pages only, so only a role 2 response moves the next page on by one.
        if (memberOfGroupBean?.role == 2) mPage++
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {
    }

    override fun showLoadingDialog(show: Boolean) {
    }

    override fun showLoadingDialog(show: Boolean, msg: String) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The load-more indicator closes after a fixed one-second delay, whether or not the
        // response has arrived.
        refreshLayout.finishLoadMore(1000)
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh(1000)
        // Resetting the page before loadData makes the role 2 request start from the first page
        // again.
        mPage = 1
        messageSetNoticePresenter.getMemberOfGroup(groupId, 0, mPage)
        messageSetNoticePresenter.getMemberOfGroup(groupId, 1, mPage)
        loadData()

        // Clearing the list stops the refreshed results from being appended after the old rows.
        mMemberListData.clear()
        // Roles 0 and 1 are requested again above, so the wardens cleared here are fetched
        // again on refresh.
        mMemberWardenListData.clear()
    }
}
