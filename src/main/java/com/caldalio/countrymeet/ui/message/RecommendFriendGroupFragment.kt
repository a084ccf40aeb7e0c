/*
 * Shows the user's friends, followed users, fans or groups in a paged, pull-to-refresh list,
 * chosen by an integer "type" argument, and loads each page through ChatManagerPresenter.
 * onMyCreateView picks the adapter and click handlers for the type and then calls loadData, which
 * requests page `page`. The presenter answers through getFriendsOfUser, attentionsOrfanses or
 * getGroupsOfUser; each clears the list on page 1, appends the results, toggles the empty view and
 * advances `page`. Tapping a row either opens ChatActivity or, when the host
 * UserChatManagerActivity is in private-letter mode with moment data, sends a share message
 * through the Hyphenate EMClient and finishes the host.
 */
package com.caldalio.countrymeet.ui.message

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.message.adapter.FriendsGroupsListAdapter
import com.caldalio.countrymeet.ui.message.adapter.FriendsListAdapter
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.CreateGroupBean
import com.cyrotor.kdd.model.FriendsOfUserBean
import com.cyrotor.kdd.model.GroupInfoBean
import com.cyrotor.kdd.model.GroupsOfUserBean
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SearchFriendsBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.presenter.ChatManagerContract
import com.cyrotor.kdd.presenter.ChatManagerPresenter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.Constant
import com.dralenix.township.utils.ToastUtil

/**
 * Acts as the presenter's view; of its callbacks, only the three list callbacks and defriend do
 * anything here, and the rest are left empty.
 */
class RecommendFriendGroupFragment : BaseFragmentNew(),ChatManagerContract.View {
    @BindView(R.id.dynamic_recyclerview)
    lateinit var dynamic_recyclerview: RecyclerView
    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipe_refresh_layout: SmartRefreshLayout

    override fun isActive(): Boolean = true
    override fun setmPresenter(mPresenter: ChatManagerContract.Presenter?) {

    }
    override fun initView() {

    }
    /**
     * Order matters here: the adapters must exist before loadData, because the list callbacks call
     * notifyDataSetChanged on lateinit adapters. The presenter must also be created before
     * loadData, which dereferences it with !!.
     */
    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        dynamic_recyclerview = view.findViewById(R.id.dynamic_recyclerview)
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout)
        // A null arguments bundle throws here. A bundle without "type" gives 0, which falls into
        // the friends adapter branch, but loadData then requests nothing.
        mFragmentType = arguments?.getInt("type")!!
        dynamic_recyclerview.layoutManager = LinearLayoutManager(dynamic_recyclerview.context)
        // Types 4 and 5 both use the group adapter, and type 5 passes true. Every other type uses
        // the friends adapter, which also receives the type.
        when (mFragmentType) {
            4-> {
                mFriendsGroupsAdapter = FriendsGroupsListAdapter(mFriendsGroupsBean)
                dynamic_recyclerview.adapter = mFriendsGroupsAdapter
                groupsClick()
            }
            5-> {
                mFriendsGroupsAdapter = FriendsGroupsListAdapter(mFriendsGroupsBean,true)
                dynamic_recyclerview.adapter = mFriendsGroupsAdapter
                groupsClick()
            }
           else -> {
               mFriendsAdapter = FriendsListAdapter(mFriendsBean, mFragmentType)
              dynamic_recyclerview.adapter = mFriendsAdapter
              friendClick()
           }
        }

        // Setting page back to 1 makes the next list callback clear the old rows.
        // finishRefresh(1000) ends the animation after a fixed delay, whether or not a response
        // has arrived.
        swipe_refresh_layout.setOnRefreshListener {
            page = 1
            loadData()
            swipe_refresh_layout.finishRefresh(1000)
        }

        // Load-more keeps `page` as it is, so it relies on the last successful callback having
        // advanced it. After a response with a nonzero code, the same page is requested again.
        swipe_refresh_layout.setOnLoadMoreListener { loadData()
            swipe_refresh_layout.finishLoadMore(1000) }
        chatManagerPresenter = ChatManagerPresenter(this)
        loadData()

    }

    override fun getLayoutId(): Int {
        return R.layout.moudle_fragment_add_friend_group
    }

    /**
     * Maps the fragment type to a presenter request. For example, type 3 at page 2 calls
     * attentionsOrfanses(1, 2, keywords). Types 4 and 5 differ only in the third argument, 0 or 1,
     * and any other type sends no request.
     */
    fun loadData(){
        when (mFragmentType) {
            1->{//好友
                chatManagerPresenter!!.getFriendsOfUser(page, keywords)
            }
            2->{//关注
                mFouceFansType = 0
                chatManagerPresenter!!.attentionsOrfanses(mFouceFansType, page, keywords)
            }
            3->{//粉丝
                mFouceFansType = 1
                chatManagerPresenter!!.attentionsOrfanses(mFouceFansType, page, keywords)
            }
            4->{//群
                chatManagerPresenter!!.getGroupsOfUser(page, keywords,0)
            }
            5->{//群
                chatManagerPresenter!!.getGroupsOfUser(page, keywords,1)
            }
        }

    }

    /**
     * Shows the loading dialog only for the first page, so load-more requests stay silent.
     */
    override fun showLoadingDialog(show: Boolean) {
        if (page == 1){
            super.showLoadingDialog(show)
        }
    }

    var mFragmentType = 0
    lateinit var mFriendsAdapter: FriendsListAdapter
    /**
     * Backing list for types 1–3. It is changed in place by the callbacks and click handlers index
     * into it by adapter position, so it must stay in step with what the adapter shows.
     */
    var mFriendsBean: MutableList<FriendsOfUserBean.Data> = mutableListOf()
    lateinit var mFriendsGroupsAdapter: FriendsGroupsListAdapter
    /**
     * Backing list for types 4 and 5, handled the same way as mFriendsBean.
     */
    var mFriendsGroupsBean: MutableList<GroupsOfUserBean.Data> = mutableListOf()
    /**
     * The host activity is cast to UserChatManagerActivity, so a row tap throws if the fragment
     * sits in any other activity. In private-letter mode the moment is shared to the tapped friend
     * and the host closes; otherwise a one-to-one chat (chatType 1) opens.
     */
    private fun friendClick() {
        mFriendsAdapter.setOnItemClickListener { adapter, view, position ->
            val mCityChatManagerActivity = activity as UserChatManagerActivity
            if (mCityChatManagerActivity.mPrivateLetter &&
                    mCityChatManagerActivity.mMomentData != null) {
                sendPrivateLetter(mFriendsBean[position],
                        mCityChatManagerActivity.mMomentData!!)
                mCityChatManagerActivity.finish()
                return@setOnItemClickListener
            }

            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("from_headportrait", Utils.getUserHeader())
            intent.putExtra("from_username", Utils.getUserName())
            intent.putExtra("chatType", 1)
            intent.putExtra(Constans.HuanXinExtAttribute_NickName,
                    mFriendsBean[position].nickname)
            intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, mFriendsBean[position].header)
            // ChatActivity receives the friend's id as a string.
            intent.putExtra("userId", "" + mFriendsBean[position].userId)
            context.startActivity(intent)
        }

        // Only the right_operation child reacts. Types 1 and 2 always call attention with 1. Type
        // 3 toggles: a fan with attentionFlag 0 gets attention(userId, 1), and any other flag gets
        // attention(userId, 0).
        mFriendsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val defriendBean = mFriendsBean[position]
            when (view.id) {
                R.id.right_operation -> {
                    when (mFragmentType) {
                        1 -> chatManagerPresenter?.attention(defriendBean.userId, 1)
                        2 -> {
                            chatManagerPresenter?.attention(defriendBean.userId, 1)
                        }
                        3 -> {
                            if (defriendBean.attentionFlag == 0) {
                                chatManagerPresenter?.attention(defriendBean.userId, 1)
                            } else {
                                chatManagerPresenter?.attention(defriendBean.userId, 0)
                            }
                        }
                    }
                }
            }
        }
    }
    companion object {
    @JvmStatic
    fun sendPrivateLetter(item: FriendsOfUserBean.Data, data: RecommendVideoBean.Data) {
        val message = EMMessage.createTxtSendMessage("[分享]", item.userId.toString())
        message.chatType = EMMessage.ChatType.Chat
        message.setAttribute(Constant.from_headportrait, Utils.getUserHeader())
        message.setAttribute(Constant.from_username, Utils.getUserName())
        message.setAttribute(Constans.HuanXinExtAttribute_NickName, item.displayName())
        message.setAttribute(Constans.HuanXinExtAttribute_HeardImage, item.header)
        message.setAttribute("HuanXinExt_ShareMessageTypeKey", 0)
        message.setAttribute("HuanXinExt_ShareMessageData", Gson().toJson(data))
        EMClient.getInstance().chatManager().sendMessage(message)
        ToastUtil.showToastShort("发送成功!")
    }
    }

    /**
     * Group variant of the share. It targets groupId with GroupChat type and carries the group's
     * name and header in place of a friend's nickname.
     */
    private fun sendPrivateLetter(item: GroupsOfUserBean.Data, data: RecommendVideoBean.Data) {
        val message = EMMessage.createTxtSendMessage("[分享]", item.groupId)
        message.chatType = EMMessage.ChatType.GroupChat
        message.setAttribute(Constant.from_headportrait, Utils.getUserHeader())
        message.setAttribute(Constant.from_username, Utils.getUserName())
        message.setAttribute("HuanXinExt_ShareMessageTypeKey", 0)
        message.setAttribute("HuanXinExt_ShareMessageData", Gson().toJson(data))
        message.setAttribute(Constans.HuanXinExtAttribute_GroupNickName, item.name)
        message.setAttribute(Constans.HuanXinExtAttribute_GroupHeardImage, item.header)
        EMClient.getInstance().chatManager().sendMessage(message)
        ToastUtil.showToastShort("发送成功!")
    }
    /**
     * Only rows with joinFlag 0 open. Type 5 always opens the chat directly and skips the share
     * path. For type 4, private-letter mode shares the moment to the group and closes the host.
     * Any other joinFlag shows the not-in-group toast.
     */
    private fun groupsClick() {
        mFriendsGroupsAdapter.setOnItemClickListener { adapter, view, position ->
            if (mFriendsGroupsBean[position].joinFlag == 0) {
                if (mFragmentType == 5){
                    openGroupChat(position)
                    return@setOnItemClickListener
                }
                val mCityChatManagerActivity = activity as UserChatManagerActivity
                if (mCityChatManagerActivity.mPrivateLetter && mCityChatManagerActivity.mMomentData != null) {
                    sendPrivateLetter(mFriendsGroupsBean[position], mCityChatManagerActivity.mMomentData!!)
                    mCityChatManagerActivity.finish()
                    return@setOnItemClickListener
                }
                openGroupChat(position)
            } else {
                ToastUtil.showToastShort("您还未在群里面")
            }
        }
    }

    /**
     * Opens a group chat (chatType 2). The group name goes in as both the group nickname and the
     * nickname, and groupId is passed under the "userId" key.
     */
    fun openGroupChat(position: Int){
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("from_headportrait", Utils.getUserHeader())
        intent.putExtra("from_username", Utils.getUserName())
        intent.putExtra("chatType", 2)
        intent.putExtra(Constans.HuanXinExtAttribute_GroupNickName, mFriendsGroupsBean[position].name)
        intent.putExtra(Constans.HuanXinExtAttribute_GroupHeardImage, mFriendsGroupsBean[position].header)
        intent.putExtra(Constans.HuanXinExtAttribute_NickName, mFriendsGroupsBean[position].name)
        intent.putExtra("userId", "" + mFriendsGroupsBean[position].groupId)
        startActivity(intent)
    }

    /**
     * Next page to request. It is reset to 1 by a refresh, by defriend and by onActivityResume,
     * and it advances only when a response has code 0.
     */
    var page = 1
    var keywords = ""
    var mFouceFansType = -1
    var homeFlag=0
    /**
     * A null bean throws, and a nonzero code is ignored without touching the list or `page`. For
     * example, page 1 with 3 items clears the list, adds 3 rows and sets page to 2. An empty page
     * 1 shows txt_empty, while an empty later page leaves the list visible.
     */
    override fun getFriendsOfUser(friendsOfUserBean: FriendsOfUserBean?) {
        if (friendsOfUserBean!!.code == 0){
            if (page == 1){
                mFriendsBean.clear()
            }
            if (friendsOfUserBean.data.isEmpty() && page == 1) {
                requireView().findViewById<TextView>(R.id.txt_empty).visibility=View.VISIBLE
                dynamic_recyclerview.visibility=View.GONE
            }
            else{
                requireView().findViewById<TextView>(R.id.txt_empty).visibility=View.GONE
                dynamic_recyclerview.visibility=View.VISIBLE
            }
            mFriendsBean.addAll(friendsOfUserBean.data)
            mFriendsAdapter.notifyDataSetChanged()
            page++
        }
    }

    override fun getRecommendFriends(recommendFriendsBean: SearchFriendsBean?) {

    }

    override fun getRecommendGroups(recommendGroupsBean: GroupsOfUserBean?) {

    }

    /**
     * Same paging and empty-view rules as getFriendsOfUser, applied to the group list for types 4
     * and 5.
     */
    override fun getGroupsOfUser(groupsOfUserBean: GroupsOfUserBean?) {
        if (groupsOfUserBean!!.code == 0){
            if (page == 1){
                mFriendsGroupsBean.clear()
            }
            if (groupsOfUserBean.data.isEmpty() && page == 1) {
                requireView().findViewById<TextView>(R.id.txt_empty).visibility=View.VISIBLE
                dynamic_recyclerview.visibility=View.GONE
            }
            else{
                requireView().findViewById<TextView>(R.id.txt_empty).visibility=View.GONE
                dynamic_recyclerview.visibility=View.VISIBLE
            }
            mFriendsGroupsBean.addAll(groupsOfUserBean.data)
            mFriendsGroupsAdapter.notifyDataSetChanged()
            page++
        }
    }

    override fun searchGroup(searchGroupBean: GroupsOfUserBean?) {

    }

    override fun searchUsers(searchFriendsBean: SearchFriendsBean?) {

    }

    override fun getTags(bean: TagsForUserBean?) {

    }

    override fun getTagsForUser(bean: TagsForUserBean?) {

    }

    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {

    }

    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {

    }

    override fun getGroupInfo(groupInfoBean: GroupInfoBean?) {

    }

    override fun createGroup(responseBean: CreateGroupBean?) {

    }

    /**
     * Serves types 2 and 3 and fills the same mFriendsBean list as getFriendsOfUser, with
     * identical paging rules.
     */
    override fun attentionsOrfanses(bean: FriendsOfUserBean?) {
        if (bean!!.code == 0){
            if (page == 1){
                mFriendsBean.clear()
            }
            if (bean.data.isEmpty() && page == 1) {
                requireView().findViewById<TextView>(R.id.txt_empty).visibility=View.VISIBLE
                dynamic_recyclerview.visibility=View.GONE
            }
            else{
                requireView().findViewById<TextView>(R.id.txt_empty).visibility=View.GONE
                dynamic_recyclerview.visibility=View.VISIBLE
            }
            mFriendsBean.addAll(bean.data)
            mFriendsAdapter.notifyDataSetChanged()
            page++
        }
    }

    /**
     * Reloads from page 1 whatever the response contains.
     */
    override fun defriend(bean: ResponseBean?) {
        page = 1
        loadData()
    }

    override fun getByUser(blackUserBean: BlackUserBean?) {

    }

    override fun applyJoinGroup(responseBean: ResponseBean?) {

    }

    override fun dealGroupMessage(responseBean: ResponseBean?) {

    }

    override fun inviteJoinGroup(responseBean: ResponseBean?) {

    }

    override fun quitGroup(responseBean: ResponseBean?) {

    }
    /**
     * Stays null until onMyCreateView, so calling loadData before then throws.
     */
    var chatManagerPresenter: ChatManagerPresenter? =null

    /**
     * Reloads from page 1 when the host resumes. Any exception is swallowed, so a call made before
     * the view and presenter exist simply does nothing.
     */
    fun onActivityResume() {
        Log.d("onActivityResume", "----->")
        try {
            page = 1
            loadData()
        }catch (e:Exception){

        }

    }
}
