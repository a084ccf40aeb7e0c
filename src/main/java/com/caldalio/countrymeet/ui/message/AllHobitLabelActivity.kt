/*
 * Shows a two-column grid of selectable tags and acts on the chosen ones in one of three modes,
 * picked by the "type" bundle value. createdViewByBase reads that value and an optional "tagsid"
 * string, sets the title and button texts, and asks a ChatManagerPresenter for tags. The presenter
 * answers through getTags or getTagsForUser, which build the adapter and attach it to the grid.
 * onClick then collects the selection from the adapter and, depending on the mode, opens
 * CreateGroupActivity for a result, moves on to PersonalInfoActivity, or returns the chosen ids
 * and descriptions to the caller.
 */
package com.caldalio.countrymeet.ui.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.chat.CreateGroupActivity
import com.caldalio.countrymeet.ui.login.PersonalInfoActivity
import com.cyrotor.kdd.config.Config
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
import com.cyrotor.kdd.ui.adapter.HobitAllUserLabelRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.ui.widget.GridItemDecoration
import com.dralenix.township.utils.ToastUtil
import com.dralenix.township.widget.SpacesItemDecoration

class AllHobitLabelActivity : BaseActivity(), ChatManagerContract.View {
    companion object {
        /**
         * Request code used when launching CreateGroupActivity, and matched again in
         * onActivityResult.
         */
        const val REQUEST_CODE = 5

        private val TAG = AllHobitLabelActivity::class.java.simpleName
    }

    /**
     * Each bound view is also assigned with findViewById in createdViewByBase before any listener
     * is set on it.
     */
    @BindView(R.id.confirm_type)
    lateinit var confirm_type: Button
    @BindView(R.id.label_recyclerview)
    lateinit var label_recyclerview: RecyclerView
    @BindView(R.id.mine)
    lateinit var mine: TextView
    @BindView(R.id.label_tiltle)
    lateinit var label_tiltle: TextView
    @BindView(R.id.jump_page)
    lateinit var jump_page: TextView

    /**
     * Mode taken from the "type" bundle value; it stays 0 when there is no bundle. If it matches
     * none of the three Config label types, no tags are loaded and the confirm button does
     * nothing.
     */
    var pageType: Int = 0

    /**
     * Null until the presenter delivers tags; onClick checks it before reading the selection, so a
     * tap before loading finishes sees no tags.
     */
    var channeluseradapter: HobitAllUserLabelRecyclerViewAdapter? = null

    /**
     * Tag ids passed in under "tagsid"; empty by default and handed to the adapter only on the
     * getTagsForUser path.
     */
    var tagsid = ""
    override fun isActive(): Boolean {
        return true
    }
    lateinit var chatManagerPresenter:ChatManagerPresenter

    /**
     * Only getTags and getTagsForUser react to the presenter; the other contract callbacks are
     * empty here.
     */
    override fun searchUsers(searchFriendsBean: SearchFriendsBean?) {

    }

    override fun getFriendsOfUser(friendsOfUserBean: FriendsOfUserBean?) {
    }

    override fun getMemberOfGroup(memberOfGroupBean: MemberOfGroupBean?) {
    }

    override fun getGroupInfo(groupInfoBean: GroupInfoBean?) {
    }

    override fun createGroup(responseBean: CreateGroupBean?) {
    }

    override fun quitGroup(responseBean: ResponseBean?) {
    }

    override fun dealGroupMessage(responseBean: ResponseBean?) {
    }

    override fun inviteJoinGroup(responseBean: ResponseBean?) {
    }

    override fun getAdministrativeRegionTree(bean: AdministrativeRegionTreeBean?) {
    }

    override fun getRecommendGroups(recommendGroupsBean: GroupsOfUserBean?) {
    }

    override fun getRecommendFriends(recommendFriendsBean: SearchFriendsBean?) {
    }

    override fun attentionsOrfanses(bean: FriendsOfUserBean?) {
    }

    override fun defriend(bean: ResponseBean?) {
    }

    override fun getByUser(blackUserBean: BlackUserBean?) {
    }

    override fun applyJoinGroup(responseBean: ResponseBean?) {
    }

    /**
     * Presenter callback for the group-creation mode: builds the adapter from the result and lays
     * it out as a two-column grid. Unlike getTagsForUser, it applies no earlier selection.
     */
    override fun getTags(bean: TagsForUserBean?) {
        Log.e("TAG", "===getTags===" + bean)
        channeluseradapter = HobitAllUserLabelRecyclerViewAdapter(bean!!, this)
        label_recyclerview.addItemDecoration(SpacesItemDecoration(10))
        var manager = GridLayoutManager(this, 2)
        label_recyclerview.layoutManager = manager
        label_recyclerview.adapter = channeluseradapter
    }

    override fun searchGroup(searchGroupBean: GroupsOfUserBean?) {
    }

    /**
     * Callback for both user modes; unlike getTags, it uses GridItemDecoration and passes tagsid
     * to the adapter.
     */
    override fun getTagsForUser(bean: TagsForUserBean?) {
        // This log reads the first tag when there is one.
        Log.e("TAG", "===getTagsForUser===" + bean!!.data?.firstOrNull()?.informationTagId + "=======" + bean.data?.firstOrNull()?.name)
        channeluseradapter =
            HobitAllUserLabelRecyclerViewAdapter(bean, this)
        var manager = GridLayoutManager(this, 2)
        // Pre-select the tags the user already has
        channeluseradapter!!.setTag( tagsid)
        label_recyclerview.addItemDecoration(GridItemDecoration(20))
        label_recyclerview.layoutManager = manager
        label_recyclerview.adapter = channeluseradapter
    }

    override fun getGroupsOfUser(groupsOfUserBean: GroupsOfUserBean?) {
    }

    /**
     * Setup runs in order: views first, then bundle values, then the presenter. The mode branch
     * below needs pageType and fires the tag request that later fills the grid.
     */
    override fun createdViewByBase(savedInstanceState: Bundle?) {
        confirm_type = findViewById(R.id.confirm_type)
        label_recyclerview = findViewById(R.id.label_recyclerview)
        mine = findViewById(R.id.mine)
        label_tiltle = findViewById(R.id.label_tiltle)
        jump_page = findViewById(R.id.jump_page)
        confirm_type.setOnClickListener(this)
        jump_page.setOnClickListener(this)
        // The back icon closes the screen directly through its own listener.
        findViewById<ImageView>(R.id.back_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@AllHobitLabelActivity.finish()
            }
        })
        if (getBundle() != null) {
            pageType = getBundle()!!.getInt("type")
        }
        // tagsid is read only when the key exists, so without it the empty default stays.
        if (getBundle() != null && getBundle()!!.containsKey("tagsid")) {
            tagsid = getBundle()!!.getString("tagsid")
        }

        Log.e("TAG", "=======" + pageType)
        chatManagerPresenter = ChatManagerPresenter(this)
        // Group mode shows the mine view, hides the skip link and requests the general tag list.
        // Both user modes request the user tag list: create-user shows the skip link, while
        // update-user hides both skip and mine.
        if (pageType == Config.LABEL_TYPE_CREATE_GROUP) {
            jump_page.setVisibility(View.GONE)
            mine.setVisibility(View.VISIBLE)
            label_tiltle.setText("爱好")
            confirm_type.setText("完成")
            chatManagerPresenter.getTags()
        } else if (pageType == Config.LABEL_TYPE_CREATE_USER) {
            jump_page.setVisibility(View.VISIBLE)
            label_tiltle.setText("选择标签")
            confirm_type.setText("确定类型")
            chatManagerPresenter.getTagsForUser()
        } else if (pageType == Config.LABEL_TYPE_UPDATE_USER)
        {
            jump_page.setVisibility(View.GONE)
            mine.setVisibility(View.GONE)
            label_tiltle.setText("选择标签")
            confirm_type.setText("确定类型")
            chatManagerPresenter.getTagsForUser()
        }
    }

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_all_hobit_label
    }

    override fun initView() {

    }

    override fun setmPresenter(mPresenter: ChatManagerContract.Presenter?) {

    }

    /**
     * For confirm, each mode calls initlisttagid on the adapter before listtagid or listtagdesc is
     * read, and then reacts differently.
     */
    override fun onClick(v: View?) {
        when (v!!.getId()) {
            R.id.confirm_type -> {
                if (pageType == Config.LABEL_TYPE_CREATE_GROUP) {
                    if (channeluseradapter != null) {
                        channeluseradapter!!.initlisttagid()
                    }
                    // Opens group creation for a result; this screen stays open until
                    // onActivityResult sees RESULT_OK.
                    startActivityForResult(Intent(this, CreateGroupActivity::class.java), REQUEST_CODE)
                } else if (pageType == Config.LABEL_TYPE_CREATE_USER) {
                    if (channeluseradapter != null) {
                        channeluseradapter!!.initlisttagid()
                    }
                    // At least one selected id is needed to continue. Otherwise a short toast
                    // reports that no tag was chosen and the screen stays open.
                    if (channeluseradapter != null && channeluseradapter!!.listtagid.size > 0) {
                        Log.e("channeluseradapter", "====" + Utils.getTags(channeluseradapter!!.listtagid))
                        var intent = Intent(this, PersonalInfoActivity::class.java)
                        startActivity(intent.putExtra("tagsid", Utils.getTags(channeluseradapter!!.listtagid)))
                    } else {
                        ToastUtil.showToastShort("未选择标签")
                    }
                } else if (pageType == Config.LABEL_TYPE_UPDATE_USER)
                {
                    if (channeluseradapter != null) {
                        channeluseradapter!!.initlisttagid()
                    }
                    // Without an adapter nothing is returned and the screen stays open. Otherwise
                    // the ids and descriptions, each passed through Utils.getTags, go back to the
                    // caller as "tagsid" and "tagsdesc".
                    if (channeluseradapter == null) return
                    var intent = Intent()
                    intent.putExtra("tagsid", Utils.getTags(channeluseradapter!!.listtagid))
                    intent.putExtra("tagsdesc", Utils.getTags(channeluseradapter!!.listtagdesc))
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            R.id.back_icon ->
            {
                finish()
            }
            R.id.jump_page ->
            {
                // Skip: go on to the profile page with whatever tags are selected, then close
                channeluseradapter?.initlisttagid()
                // Only the create-user mode opens the profile page; with nothing selected it still
                // opens, with an empty "tagsid". In the other modes the link only closes the
                // screen.
                if (pageType == Config.LABEL_TYPE_CREATE_USER) {
                    if (channeluseradapter != null && channeluseradapter!!.listtagid.size > 0) {
                        Log.e("channeluseradapter", "====" + Utils.getTags(channeluseradapter!!.listtagid))
                        var intent = Intent(this, PersonalInfoActivity::class.java)
                        startActivity(intent.putExtra("tagsid", Utils.getTags(channeluseradapter!!.listtagid)))
                    } else {
                        startActivity(Intent(this, PersonalInfoActivity::class.java).putExtra("tagsid", ""))
                    }
                }
                finish()
            }
        }
    }

    override fun onClickTitleBack() {
    }

    /**
     * Closes this screen only when CreateGroupActivity returns RESULT_OK for REQUEST_CODE; a
     * cancelled or other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode === Activity.RESULT_OK && requestCode === REQUEST_CODE) {

            finish()
        }
    }
}
