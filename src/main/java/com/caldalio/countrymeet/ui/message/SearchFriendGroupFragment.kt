/*
 * Fragment that shows friend or group search results and recommendations, choosing its adapter and
 * request from the integer "type" argument. onMyCreateView binds the views, registers on the event
 * bus, picks an adapter and calls loadData. loadData asks ChatManagerPresenter for data, and the
 * presenter answers through the View callbacks. Those callbacks route to setFriendsData or
 * setGroupsData, which fill the shared lists. The page counter ties it together: page 1 clears the
 * list, each successful response increments page, and refresh, the create-group event and
 * switchData reset page to 1 before reloading.
 */
package com.caldalio.countrymeet.ui.message

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.base.core.common.EventBusUtil
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CreateGroupSuccessEvent
import com.caldalio.countrymeet.ui.message.adapter.FindFriendsAdapter
import com.caldalio.countrymeet.ui.message.adapter.FindGroupsFriendsAdapter
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean
import com.cyrotor.kdd.model.BlackUserBean
import com.cyrotor.kdd.model.CreateGroupBean
import com.cyrotor.kdd.model.FriendsOfUserBean
import com.cyrotor.kdd.model.GroupInfoBean
import com.cyrotor.kdd.model.GroupsOfUserBean
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SearchFriendsBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.presenter.ChatManagerContract
import com.cyrotor.kdd.presenter.ChatManagerPresenter
import com.cyrotor.kdd.ui.base.BaseFragmentNew
import com.cyrotor.kdd.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFriendGroupFragment : BaseFragmentNew(), ChatManagerContract.View {

    /**
     * Picks both the adapter built in onMyCreateView and the request sent by loadData; switchData
     * can change it later without rebuilding the adapter.
     */
    var mFragmentType: Int = 0
    var homeFlag: Int = 0
    /**
     * Next page to request. It is incremented only after a response with code 0, so a failed page
     * is requested again on the next load.
     */
    var page: Int = 1
    /**
     * Only one of these two lateinit adapters is created, depending on the type. Delivering the
     * other list kind, or using type 8, reaches an uninitialized property and throws.
     */
    lateinit var mFriendsAdapter: FindFriendsAdapter
    lateinit var mFriendsGroupsAdapter: FindGroupsFriendsAdapter
    var keywords: String = ""
    var chatManagerPresenter: ChatManagerPresenter? = null
    /**
     * The adapters hold these list instances, so results are added in place and the adapter is
     * notified, rather than the list being replaced.
     */
    var mFriendsBean: MutableList<SearchFriendsBean.Data> = ArrayList()
    var mFriendsGroupsBean: MutableList<GroupsOfUserBean.Data> = ArrayList()

    @BindView(R.id.dynamic_recyclerview)
    lateinit var dynamic_recyclerview: RecyclerView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var swipe_refresh_layout: SmartRefreshLayout
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * Reloads from the first page when a group is created; the main thread mode lets the callbacks
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun createGroupSuccess(event: CreateGroupSuccessEvent) {
        page = 1
        loadData()

    }

    override fun getLayoutId(): Int {

        return R.layout.moudle_fragment_add_friend_group


    }

    override fun initView() {
    }

    override fun onMyCreateView(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view);
        EventBusUtil.register(this)
        // Looks up the same ids ButterKnife just bound, so both end up pointing at the same views.
        dynamic_recyclerview = view.findViewById<RecyclerView>(R.id.dynamic_recyclerview)
        swipe_refresh_layout = view.findViewById<SmartRefreshLayout>(R.id.swipe_refresh_layout)
        // arguments?.getInt yields 0 for a missing key, but `!!` throws if the fragment has no
        // arguments bundle at all.
        mFragmentType = arguments?.getInt("type")!!
        chatManagerPresenter = ChatManagerPresenter(this)
        dynamic_recyclerview.layoutManager = LinearLayoutManager(this.context)
        // Types 1, 5 and 7 use the friends adapter and list; 2, 3, 4, 6 and 10 use the groups
        // adapter. Types 3, 4 and 10 pass true as the second adapter argument.
        when (mFragmentType) {
            1, 7 -> {
                mFriendsAdapter = FindFriendsAdapter(mFriendsBean)
                dynamic_recyclerview.adapter = mFriendsAdapter
            }
            2 -> {
                mFriendsGroupsAdapter = FindGroupsFriendsAdapter(mFriendsGroupsBean)
                dynamic_recyclerview.adapter = mFriendsGroupsAdapter
            }
            3, 4 -> {
                mFriendsGroupsAdapter = FindGroupsFriendsAdapter(mFriendsGroupsBean, true)
                dynamic_recyclerview.adapter = mFriendsGroupsAdapter
            }

            10 -> {
                mFriendsGroupsAdapter = FindGroupsFriendsAdapter(mFriendsGroupsBean, true)
                dynamic_recyclerview.adapter = mFriendsGroupsAdapter
            }
            5 -> {
                mFriendsAdapter = FindFriendsAdapter(mFriendsBean)
                dynamic_recyclerview.adapter = mFriendsAdapter
            }
            6 -> {
                mFriendsGroupsAdapter = FindGroupsFriendsAdapter(mFriendsGroupsBean)
                dynamic_recyclerview.adapter = mFriendsGroupsAdapter
            }

        }
        // Types 5 and 6 only ever request recommendations, which take no page number, so paging is
        // switched off.
        when (mFragmentType) {
            5, 6 -> {
                swipe_refresh_layout.setEnableLoadMore(false)
            }
        }
        // The first load starts before the listeners are attached; a refresh before this point
        // cannot race it.
        loadData()
        swipe_refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                loadData()
                // The header closes after a fixed 1000 ms, whether or not the response has
                // arrived.
                swipe_refresh_layout.finishRefresh(1000)
            }

        })
        swipe_refresh_layout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Recommendations take no page number, so there is nothing further to load without a keyword.
                if (!((mFragmentType == 1 || mFragmentType == 2) && TextUtils.isEmpty(keywords))) {
                    loadData()
                }
                swipe_refresh_layout.finishLoadMore(1000)
            }

        })
        // Type 6 is disabled a second time here, and type 8 is added, which no adapter branch
        // handles.
        when (mFragmentType) {
            6, 8 -> {
                swipe_refresh_layout.setEnableLoadMore(false)
            }
        }

    }

    override fun setmPresenter(mPresenter: ChatManagerContract.Presenter?) {
    }

    override fun isActive(): Boolean {
        return true
    }

    /**
     * Pairs with the register call in onMyCreateView so the bus stops delivering to a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this);
    }

    /**
     * Each type maps to one presenter call, and types 3, 7 and 8 send no request. For example,
     * type 1 with empty keywords asks for location-based recommended friends; with keywords "ab"
     * and page 2 it calls searchUsers(2, "ab", ...). Types 5 and 6 always ask for recommendations,
     * whatever the keywords.
     */
    fun loadData() {
        if (mFragmentType == 1) {
            if (TextUtils.isEmpty(keywords)) {
                chatManagerPresenter!!.getRecommendFriends(homeFlag, Utils.getUserCurrentLoc().prefectureLevel, Utils.getUserCurrentLoc().countyLevel, Utils.getUserCurrentLoc().province)
            } else {
                chatManagerPresenter!!.searchUsers(page, keywords, MessageAddFriendsActivity.position)
            }

        } else if (mFragmentType == 2) {
            if (TextUtils.isEmpty(keywords)) {
                chatManagerPresenter!!.getRecommendGroups(homeFlag, Utils.getUserCurrentLoc().prefectureLevel, Utils.getUserCurrentLoc().countyLevel, Utils.getUserCurrentLoc().province)
            } else {
                chatManagerPresenter!!.searchGroup(page, keywords, MessageAddFriendsActivity.position)
            }

        } else if (mFragmentType == 5) {
            chatManagerPresenter!!.getRecommendFriends(homeFlag, Utils.getUserCurrentLoc().prefectureLevel, Utils.getUserCurrentLoc().countyLevel, Utils.getUserCurrentLoc().province)

        } else if (mFragmentType == 6) {
            chatManagerPresenter!!.getRecommendGroups(homeFlag, Utils.getUserCurrentLoc().prefectureLevel, Utils.getUserCurrentLoc().countyLevel, Utils.getUserCurrentLoc().province)
        } else if (mFragmentType == 4) {
            chatManagerPresenter!!.searchHotCircleGroupList(page, keywords)
        }
        else if (mFragmentType == 10) {
            // Scopes the hot circle list to the region from Utils.getSelectRegionId, unlike type
            // 4, which searches by keywords alone.
            chatManagerPresenter!!.getHotCircleGroupListOfLocal(page, keywords, Utils.getSelectRegionId())
        }
    }

    override fun getGroupInfo(groupInfoBean: GroupInfoBean?) {
    }

    override fun getGroupsOfUser(groupsOfUserBean: GroupsOfUserBean?) {
    }

    override fun getFriendsOfUser(friendsOfUserBean: FriendsOfUserBean?) {
    }

    override fun defriend(bean: ResponseBean?) {
    }

    override fun getTags(bean: TagsForUserBean?) {
    }

    override fun attentionsOrfanses(bean: FriendsOfUserBean?) {
    }

    override fun createGroup(responseBean: CreateGroupBean?) {
    }

    override fun getTagsForUser(bean: TagsForUserBean?) {
    }

    override fun applyJoinGroup(responseBean: ResponseBean?) {
    }

    /**
     * `!!` throws if the presenter ever delivers a null bean.
     */
    override fun searchUsers(searchFriendsBean: SearchFriendsBean?) {
        setFriendsData(searchFriendsBean!!)
    }

    override fun searchGroup(searchGroupBean: GroupsOfUserBean?) {
        setGroupsData(searchGroupBean!!)
    }

    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {
    }

    override fun getRecommendGroups(recommendGroupsBean: GroupsOfUserBean?) {
        setGroupsData(recommendGroupsBean!!)
    }

    override fun getRecommendFriends(recommendFriendsBean: SearchFriendsBean?) {
        setFriendsData(recommendFriendsBean!!)
    }

    /**
     * Appends a page of groups. For a nonzero code, nothing changes, not even page. With code 0 on
     * page 1, the list is cleared first; if that page is empty, the empty text replaces the list.
     * For example, page 2 with no data leaves the list visible and still moves page to 3.
     */
    private fun setGroupsData(recommendGroupsBean: GroupsOfUserBean) {
        if (recommendGroupsBean.code == 0) {
            if (page == 1) {
                mFriendsGroupsBean.clear()
            }
            if (recommendGroupsBean.data.isEmpty() && page == 1) {
                // The safe call tolerates a layout without txt_empty, while requireView throws if
                // the view is already gone.
                requireView().findViewById<TextView>(R.id.txt_empty)?.visibility = View.VISIBLE
                dynamic_recyclerview.visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.txt_empty)?.visibility = View.GONE
                dynamic_recyclerview.visibility = View.VISIBLE
            }
            mFriendsGroupsBean.addAll(recommendGroupsBean.data)
            mFriendsGroupsAdapter.notifyDataSetChanged()
            page++
        }
    }

    /**
     * Friend counterpart of setGroupsData, with the same clearing, empty-view and page-increment
     * rules applied to mFriendsBean.
     */
    private fun setFriendsData(friendsBean: SearchFriendsBean) {
        if (friendsBean.code == 0) {
            if (page == 1) {
                mFriendsBean.clear()
            }

            if (friendsBean.data.isEmpty() && page == 1) {
                requireView().findViewById<TextView>(R.id.txt_empty)?.visibility = View.VISIBLE
                dynamic_recyclerview.visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.txt_empty)?.visibility = View.GONE
                dynamic_recyclerview.visibility = View.VISIBLE
            }
            mFriendsBean.addAll(friendsBean.data)
            mFriendsAdapter.notifyDataSetChanged()
            page++
        }
    }

    /**
     * Reloads from page 1 under a new type. The new type must use the same list kind as the type
     * the adapter was built for, or the result callback hits an uninitialized adapter.
     */
    fun switchData(type: Int) {
        mFragmentType = type;
        page = 1
        loadData();
    }

    /**
     * Shows the loading dialog only for the first page, so load-more requests run without blocking
     * the list.
     */
    override fun showLoadingDialog(b: Boolean) {
        if (page == 1) {
            super.showLoadingDialog(b)
        }
    }

    override fun inviteJoinGroup(responseBean: ResponseBean?) {
    }

    override fun getByUser(blackUserBean: BlackUserBean?) {
    }

    override fun dealGroupMessage(responseBean: ResponseBean?) {
    }

    override fun quitGroup(responseBean: ResponseBean?) {
    }

    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {
    }
}
