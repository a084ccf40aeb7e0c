/*
 * Shows one chat group's details and lets the user manage it, driven by a ChatManagerPresenter
 * whose results come back through the ChatManagerContract.View callbacks below. The group id is
 * read from the launching intent when the view is created, and every onResume asks the presenter
 * for the group info. The getGroupInfo callback fills the header rows according to the user's
 * membership and ownership, stores the result in mGroupInfo, and then requests a partial member
 * list. getMemberOfGroup trims that list and adds action tiles for a five-column grid. Quit, join,
 * approval and upgrade actions go back to the presenter, and their callbacks reload the group info
 * to refresh the screen.
 */
package com.caldalio.countrymeet.ui.chat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.base.core.tools.TextViewUtil
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.chat.adapter.GroupMembersPartsAdapter
import com.caldalio.countrymeet.ui.message.GroupInvateActivity
import com.caldalio.countrymeet.ui.message.GroupMemberActivity
import com.caldalio.countrymeet.ui.mine.HelpAndAdviceActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.caldalio.countrymeet.ui.qrcode.QRCodeActivity
import com.caldalio.countrymeet.widget.BottomAlertDialog
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.CreateGroupBean
import com.cyrotor.kdd.model.FriendsOfUserBean
import com.cyrotor.kdd.model.GroupInfoBean
import com.cyrotor.kdd.model.GroupsOfUserBean
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.ModifyGroupRequestBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SearchFriendsBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.presenter.ChatManagerContract
import com.cyrotor.kdd.presenter.ChatManagerPresenter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.lxj.xpopup.XPopup
import com.dralenix.township.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_group_detail_new.*

import java.io.Serializable

class GroupDetailsActivity : BaseActivity(), ChatManagerContract.View, View.OnClickListener {
    lateinit var chatManagerPresenter: ChatManagerPresenter
    lateinit var groupMembersPartsAdapter: GroupMembersPartsAdapter
    /**
     * Null until the first getGroupInfo callback with a non-null bean; several click handlers and
     * the confirm dialog dereference it with !!, so they depend on that callback having already
     * run.
     */
    var mGroupInfo: GroupInfoBean? = null
    /**
     * Backing list for the member grid; getMemberOfGroup rebuilds it on each call and may reassign
     * it to a sublist of itself.
     */
    var mGroupMessageBean = mutableListOf<MemberOfGroupBean.Data>()
    /**
     * Filled from the "dynamicobject" intent extra in createdViewByBase, which runs before any
     * request that uses it.
     */
    var groupId = ""

    /**
     * Always reports the view as active, whatever the lifecycle state.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun setmPresenter(mPresenter: ChatManagerContract.Presenter?) {

    }

    override fun searchUsers(recommendFriendsBean: SearchFriendsBean?) {

    }

    override fun dealGroupMessage(responseBean: ResponseBean?) {

    }

    override fun inviteJoinGroup(responseBean: ResponseBean?) {

    }

    override fun attentionsOrfanses(attentionsOrfansesBean: FriendsOfUserBean?) {

    }
    override fun searchGroup(searchGroupBean: GroupsOfUserBean?) {

    }

    /**
     * Reloads the group info for the current id, which in turn refreshes the member grid.
     */
    override fun createGroup(responseBean: CreateGroupBean?) {
        chatManagerPresenter.getGroupInfo(groupId)
    }

    override fun getRecommendGroups(recommendGroupsBean: GroupsOfUserBean?) {

    }

    override fun getFriendsOfUser(friendsOfUserBean: FriendsOfUserBean?) {

    }

    override fun getByUser(blackUserBean: BlackUserBean?) {

    }

    override fun defriend(bean: ResponseBean?) {

    }

    override fun getTags(bean: TagsForUserBean?) {

    }

    override fun getGroupsOfUser(groupsOfUserBean: GroupsOfUserBean?) {

    }



    override fun getRecommendFriends(recommendFriendsBean: SearchFriendsBean?) {

    }

    override fun getTagsForUser(bean: TagsForUserBean?) {

    }

    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {

    }

    /**
     * Builds the grid data: the member list is cut so the action tiles still fit, then the tiles
     * are appended with role 3 (opens the invite screen) and role 4 (opens the full member list),
     * both handled in the item click listener. The presenter is asked for up to 15 members; with
     * 15 or more, an owner keeps 13 plus both tiles (15 cells), and a joined member keeps 14 plus
     * the invite tile (15 cells), which is three full rows of five.
     */
    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {
        mGroupMessageBean.clear()
        // A null bean throws here; the previous contents are already cleared.
        mGroupMessageBean.addAll(memberOfGroupBean!!.data)

        if (mGroupMessageBean.size >= 15) {
            mGroupMessageBean = if (mGroupInfo?.data?.groupOwnerFlag == 0) {
                mGroupMessageBean.subList(0, 13)
            } else {
                mGroupMessageBean.subList(0, 14)
            }
            // The "all members" link appears only when the list reached the requested size,
            // meaning there may be more members than shown.
            txt_all_member.visibility = View.VISIBLE
        } else {
            txt_all_member.visibility = View.GONE
        }
        // joinFlag 1 marks a user outside the group, so the invite tile is added for members and
        // also whenever no group info has loaded yet.
        if (mGroupInfo == null || mGroupInfo?.data == null || mGroupInfo?.data?.joinFlag != 1) {
            val addBean = MemberOfGroupBean.Data("", "", 0, 3)
            mGroupMessageBean.add(addBean)
        }
        // groupOwnerFlag 0 marks the owner; only the owner gets the tile that opens the member
        // list with owner rights.
        if (mGroupInfo != null && mGroupInfo?.data?.groupOwnerFlag == 0) {
            val removeBean = MemberOfGroupBean.Data("", "", 0, 4)
            mGroupMessageBean.add(removeBean)
        }
        Log.d(TAG, "mGroupMessageBean--->${mGroupMessageBean.size}")
        groupMembersPartsAdapter.setNewData(mGroupMessageBean)
    }

    /**
     * Applies the loaded info to the header. joinFlag 0 means the user is in the group: the owner
     * gets edit arrows, the approval row and a dissolve button, while a plain member gets the
     * report entry and an exit button. joinFlag 1 means the user is outside: edit arrows and the
     * member-only rows are hidden and the button offers joining. The member list is requested even
     * when the bean is null.
     */
    override fun getGroupInfo(groupInfoBean: GroupInfoBean?) {
        if (groupInfoBean != null) {
            mGroupInfo = groupInfoBean
            group_name.text = groupInfoBean.data.name
            message.text = groupInfoBean.data.remark
            group_info.text = "群聊信息(${groupInfoBean.data.total})"
            when (groupInfoBean.data.joinFlag) {
                0 -> {
                    if (groupInfoBean.data.groupOwnerFlag == 0) {
                        join_exit_btn.text = "解散该群组"
                        sb_groups_type.setRightIcon(R.drawable.ic_list_enter_gray)
                        TextViewUtil.setPictureRight(group_name, R.drawable.ic_list_enter_gray)
                        TextViewUtil.setPictureRight(message, R.drawable.ic_list_enter_gray)
                        rl_veri.visibility = View.VISIBLE
                        sb_groups_type.setLeftString(groupInfoBean.data.type)
                        // Only an ordinary group can still be upgraded, so only it keeps the arrow
                        // that hints the type row is tappable.
                        if (groupInfoBean.data.type == "普通群") {
                            sb_groups_type.setRightIcon(R.drawable.ic_list_enter_gray)
                        } else {
                            sb_groups_type.setRightIcon(0)
                        }
                    } else {
                        report.visibility = View.VISIBLE
                        sb_groups_type.setRightIcon(0)
                        // Clearing the compound drawables removes any arrow set while the user was
                        // owner, since the same views are reused across reloads.
                        group_name.setCompoundDrawables(null, null, null, null)
                        message.setCompoundDrawables(null, null, null, null)
                        join_exit_btn.text = "退出该群组"
                        rl_veri.visibility = View.GONE
                    }
                    rl_zhiding.visibility = View.GONE
                }
                1 -> {
                    report.visibility = View.GONE
                    sb_groups_type.setRightIcon(0)
                    group_name.setCompoundDrawables(null, null, null, null)
                    message.setCompoundDrawables(null, null, null, null)
                    join_exit_btn.text = "加入该群组"
                    rl_darao.visibility = View.GONE
                    rl_zhiding.visibility = View.GONE
                    rl_veri.visibility = View.GONE
                }
            }
            // Selected means approval is "0"; the click handler flips between "0" and "1" from
            // this same value.
            iv_shen_pi.isSelected = (groupInfoBean.data.approval == "0")
            // Runs after the membership branch and overwrites the left label set there; any type
            // other than the ordinary one is shown as the advanced type with the 2000 limit.
            when (groupInfoBean.data.type) {
                "普通群" -> {
                    sb_groups_type.setRightString("上限1000人")
                    sb_groups_type.setLeftString("普通群")
                }
                else -> {
                    sb_groups_type.setRightString("上限2000人")
                    sb_groups_type.setLeftString("高级群")
                }
            }
        }
        // Always asks for at most 15 members, the count that getMemberOfGroup's trimming is built
        // around.
        chatManagerPresenter.getMemberOfGroupPart(groupId, 15)
    }

    /**
     * Handles both dissolving and leaving, since the confirm dialog uses the same presenter call
     * for either; the toast reuses the current button text.
     */
    override fun quitGroup(responseBean: ResponseBean?) {
        if (responseBean!!.code == 0) {
            ToastUtil.showToastShort(join_exit_btn.text.toString() + "成功!")

            // 群主解散群组后直接关闭当前页面; 普通成员退出后刷新页面
            if (this.mGroupInfo!!.data.groupOwnerFlag == 0) {
                this.finish()
            } else {
                chatManagerPresenter.getGroupInfo(groupId)
            }
        }
    }

    /**
     * After a successful application the info is reloaded so the button and rows match the new
     * state; a non-zero code is ignored silently.
     */
    override fun applyJoinGroup(responseBean: ResponseBean?) {
        if (responseBean!!.code == 0) {
            ToastUtil.showToastShort("加群申请已提交,请等待群主同意!")
            chatManagerPresenter.getGroupInfo(groupId)
        }
    }

    /**
     * Dispatches all registered clicks; handlers using ?. do nothing before the group info
     * arrives, while those using !! need it loaded.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.iv_shen_pi -> {
                    // Builds a modify request that only flips approval between "0" and "1" and
                    // copies the other fields unchanged, e.g. approval "0" is sent as "1".
                    val modifyGroupRequestBean = mGroupInfo?.data?.run {
                        ModifyGroupRequestBean(
                            if (approval == "0") "1" else "0",
                            groupId,
                            header,
                            name,
                            remark,
                            type
                        )
                    }
                    modifyGroupRequestBean?.let { chatManagerPresenter.modifyGroup(it) }
                }
                R.id.sb_groups_header -> {
                    mGroupInfo?.data?.let {
                        val i = Intent(this, GroupModifyActivity::class.java)
                        // The header editor opens for any viewer with type 0; the name and
                        // description editors below pass 1 and 2 and are limited to the owner.
                        i.putExtra("groupData", it as Serializable)
                        i.putExtra("type", 0)
                        startActivity(i)
                    }
                }

                R.id.sb_groups_type -> {  //转高级群
                    mGroupInfo?.data?.let {
                        // Upgrading is allowed only for the owner of an ordinary group; other
                        // types and other users get no dialog.
                        if (it.joinFlag == 0 && it.groupOwnerFlag == 0) {
                            if (it.type == "普通群") {
                                XPopup.Builder(this)
                                    .asConfirm("", "是否升级为高级群（上限2000人）") {
                                        // The data is read again when the user confirms, so the
                                        // request uses whatever info is current at that moment and
                                        // only changes the type.
                                        mGroupInfo?.data?.run {
                                            val modifyGroupRequestBean = ModifyGroupRequestBean(
                                                approval,
                                                groupId,
                                                header,
                                                name,
                                                remark,
                                                "高级群"
                                            )
                                            chatManagerPresenter.modifyGroup(modifyGroupRequestBean)
                                        }
                                    }
                                    .show()
                            }
                        }
                    }
                }

                R.id.rl_group_name -> {  //修改群名
                    mGroupInfo?.data?.let {
                        if (it.joinFlag == 0 && it.groupOwnerFlag == 0) {
                            val i = Intent(this, GroupModifyActivity::class.java)
                            i.putExtra("groupData", it as Serializable)
                            i.putExtra("type", 1)
                            startActivity(i)
                        }
                    }
                }

                R.id.rl_group_desc -> {  //修改群简介
                    mGroupInfo?.data?.let {
                        if (it.joinFlag == 0 && it.groupOwnerFlag == 0) {
                            val i = Intent(this, GroupModifyActivity::class.java)
                            i.putExtra("groupData", it as Serializable)
                            i.putExtra("type", 2)
                            startActivity(i)
                        }
                    }
                }

                R.id.message_no_accept -> {
                    // These two toggles only flip the view's selected state; nothing is sent to
                    // the presenter or saved.
                    message_no_accept.isSelected = !message_no_accept.isSelected
                }
                R.id.chat_top -> {
                    chat_top.isSelected = !chat_top.isSelected
                }
                R.id.group_invite -> {
                    // Throws if pressed before the group info has loaded.
                    startActivity(Intent(this, GroupInvateActivity::class.java).putExtra("moudle_id", this.mGroupInfo!!.data.groupId))
                }
                R.id.all_group -> {
                    Log.e("all_group", mGroupInfo!!.data.groupId.toString() + "")
                    val i = Intent(this, GroupMemberActivity::class.java)
                    i.putExtra("moudle_id", mGroupInfo!!.data.groupId)
                    // The owner flag is passed on so the member list can offer owner actions; the
                    // same extras are used by the role 4 tile.
                    i.putExtra("Owner", mGroupInfo!!.data.groupOwnerFlag)
                    startActivity(i)
                }
                R.id.txt_all_member -> {
                    val i = Intent(this, GroupMemberActivity::class.java)
                    i.putExtra("moudle_id", mGroupInfo!!.data.groupId)
                    i.putExtra("Owner", mGroupInfo!!.data.groupOwnerFlag)
                    startActivity(i)
                }
                R.id.home_page_back -> {
                    this.finish()
                }
                R.id.rl_group_qr_code -> {  //群二维码
                    mGroupInfo?.data?.let {
                        startActivity(Intent(this, QRCodeActivity::class.java).putExtra("dynamicobject", it as Serializable))
                    }
                }
                R.id.help_report, R.id.report -> {
                    startActivity(Intent(this, HelpAndAdviceActivity::class.java).putExtra("type", 0))
                }
                R.id.join_exit_btn -> {
                    // The confirm dialog is shown only on API 21 or later; on older versions the
                    // button does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        showConfirmDialog()
                    }
                }
            }
        }
    }

    /**
     * The prompt is built from the button's current text, so it reads as dissolve, exit or join
     * depending on the last getGroupInfo.
     */
    private fun showConfirmDialog() {
        BottomAlertDialog.Builder(this).setMessage("确定" + join_exit_btn.text.toString() + "？")
            .setNegativeButtonClickListener { dialog, _ -> dialog.dismiss() }
            .setPositiveButtonClickListener { dialog, _ ->
                if (mGroupInfo!!.data.joinFlag == 0) {
                    chatManagerPresenter.quitGroup(this.mGroupInfo!!.data.groupId)
                } else {
                    chatManagerPresenter.applyJoinGroup(this.mGroupInfo!!.data.groupId)
                }
                dialog.dismiss()
            }.create().show()
    }

    override fun onClickTitleBack() {

    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int = R.layout.activity_group_detail_new

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        // The presenter must exist before any listener fires or onResume runs, since both call
        // into it.
        chatManagerPresenter = ChatManagerPresenter(this)
        report.setOnClickListener(this@GroupDetailsActivity)
        join_exit_btn.setOnClickListener(this@GroupDetailsActivity)
        message_no_accept.setOnClickListener(this@GroupDetailsActivity)
        chat_top.setOnClickListener(this@GroupDetailsActivity)
        home_page_back.setOnClickListener(this@GroupDetailsActivity)
        txt_all_member.setOnClickListener(this@GroupDetailsActivity)

        sb_groups_header.setOnClickListener(this@GroupDetailsActivity)
        sb_groups_type.setOnClickListener(this@GroupDetailsActivity)

        rl_group_name.setOnClickListener(this@GroupDetailsActivity)
        rl_group_desc.setOnClickListener(this@GroupDetailsActivity)
        rl_group_qr_code.setOnClickListener(this@GroupDetailsActivity)

        iv_shen_pi.setOnClickListener(this@GroupDetailsActivity)



        // A missing extra or a missing "dynamicobject" string throws at once, before the grid is
        // set up.
        val dynamicobject = intent.extras!!.getString("dynamicobject")
        groupId = dynamicobject!!

        // Five columns match the 15-cell layout produced by getMemberOfGroup.
        rlv_group_members.layoutManager = GridLayoutManager(this, 5)
        // The adapter starts with the empty list; getMemberOfGroup later hands it new data through
        // setNewData.
        groupMembersPartsAdapter = GroupMembersPartsAdapter(mGroupMessageBean)
        groupMembersPartsAdapter.setOnItemClickListener { adapter, view, index ->
            val bean = groupMembersPartsAdapter.data[index]
            // Roles 3 and 4 are the action tiles added in getMemberOfGroup; every other role is a
            // real member and opens that user's home page.
            if (bean.role == 3) {
                startActivity(Intent(this, GroupInvateActivity::class.java).putExtra("moudle_id", this.mGroupInfo!!.data.groupId))
            } else if (bean.role == 4) {
                val i = Intent(this, GroupMemberActivity::class.java)
                i.putExtra("moudle_id", mGroupInfo!!.data.groupId)
                i.putExtra("Owner", mGroupInfo!!.data.groupOwnerFlag)
                startActivity(i)
            } else {
                val intent = Intent(this, UserHomePageActivity::class.java)
                intent.putExtra("userId", bean.userId)
                startActivity(intent)
            }
        }
        rlv_group_members.adapter = groupMembersPartsAdapter
    }

    override fun initView() {

    }

    /**
     * Reloads on every return to the screen, so edits made in the screens opened from here are
     * shown when the user comes back, and the first load also happens here.
     */
    override fun onResume() {
        super.onResume()
        chatManagerPresenter.getGroupInfo(groupId)

    }

}
