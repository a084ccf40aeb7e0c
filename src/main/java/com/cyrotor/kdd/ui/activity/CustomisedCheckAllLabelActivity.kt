/*
 * Lets the user move interest tags between two five-column grids and save the result. On creation
 * the presenter is asked for the user's own tags. That reply records their ids in builder, fills
 * the upper grid and only then requests the full tag list, so the second reply can leave out tags
 * the user already has and fill the lower grid. The adapters report taps through onAdd and
 * onDerease, which each move one entry between the two adapters' lists. Tapping complete sends the
 * upper list's ids as one comma-joined string, and a response code of 0 closes the screen.
 */
package com.cyrotor.kdd.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.ServiceCompanyBean
import com.cyrotor.kdd.model.ModifyPhoneNoBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.model.UserInfoBean
import com.cyrotor.kdd.presenter.UserInfoContract
import com.cyrotor.kdd.presenter.UserInfoPresenter
import com.cyrotor.kdd.ui.adapter.CustomizedChannelRecyclerViewAdapter
import com.cyrotor.kdd.ui.base.BaseActivity
import com.cyrotor.kdd.ui.widget.ICallLabelAddOrDrcrease
import com.dralenix.township.utils.ToastUtil

/**
 * Acts as presenter view, click listener and tag-move callback at once; most UserInfoContract
 * callbacks have empty bodies here.
 */
class CustomisedCheckAllLabelActivity: BaseActivity(), UserInfoContract.View, ICallLabelAddOrDrcrease{
    companion object {
        private val TAG =CustomisedCheckAllLabelActivity::class.java!!.getSimpleName()
    }
    @BindView(R.id.label_recyclerview)
    lateinit var label_recyclerview: RecyclerView

    @BindView(R.id.more_recyclerview)
    lateinit var more_recyclerview: RecyclerView

    @BindView(R.id.complete)
    lateinit var complete: TextView

    /**
     * Adapter for the user's own tags in the upper grid; null until getTagsOfUser has run.
     */
    var channeladapter : CustomizedChannelRecyclerViewAdapter?=null
    /**
     * Adapter for tags the user lacks in the lower grid; null until getTagsForUser has run.
     */
    var channelforuseradapter : CustomizedChannelRecyclerViewAdapter?=null
    lateinit var  back_icon: ImageView

    lateinit var userInfoPresenter: UserInfoPresenter

    var tagforUserBean : TagsForUserBean?=null
    var tabsOfBean : TagsForUserBean.Data?=null //每个tab条目

    /**
     * Receives each own tag id followed by a comma, e.g. "3,12,", in getTagsOfUser, and is read by
     * getTagsForUser to filter the full list.
     */
    var builder: StringBuilder = StringBuilder()

    override fun getContentViewByBase(savedInstanceState: Bundle?): Int {
        return R.layout.activity_customized_check_all_label
    }

    override fun createdViewByBase(savedInstanceState: Bundle?) {
        label_recyclerview = findViewById(R.id.label_recyclerview)
        more_recyclerview = findViewById(R.id.more_recyclerview)
        complete = findViewById(R.id.complete)
        back_icon = findViewById(R.id.back_icon)
        back_icon.setOnClickListener(this)
        complete.setOnClickListener(this)

        // Each grid shows five tags per row.
        var manager = GridLayoutManager(this, 5)
        label_recyclerview.setLayoutManager(manager)
        var manager_more = GridLayoutManager(this, 5)
        more_recyclerview.setLayoutManager(manager_more)

        // 获取用户自己的标签列表
        userInfoPresenter  = UserInfoPresenter(this)
        // Starts the chain: the reply arrives in getTagsOfUser below, which then requests
        // getTagsForUser.
        userInfoPresenter.getTagsOfUser()
    }

    override fun setServiceData(serviceData: ServiceCompanyBean?) {
    }

    override fun isHaveAgent(isHaveAgent: Int) {
    }

    override fun getUserInfoByUserId(bean: UserInfoBean?) {
    }

    override fun onClickTitleBack() {
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun setmPresenter(mPresenter: UserInfoContract.Presenter?) {
    }
    // 添加标签
    override fun onAdd(position: Int) {
        // Moves the tapped entry from the lower list to the end of the upper list; the entry is
        // read before removal because the index no longer points to it afterwards, and both lists
        // are cast to ArrayList, so they must be that type.
        this.tabsOfBean = channelforuseradapter!!.bean[position]
        //首先去另一个item中移除
        (channelforuseradapter!!.bean as ArrayList<TagsForUserBean.Data>).removeAt(position)
        channelforuseradapter!!.notifyDataSetChanged()
        //然后去另一个item中添加
        (channeladapter!!.bean as ArrayList<TagsForUserBean.Data>).add(this.tabsOfBean!!)
        channeladapter!!.notifyDataSetChanged()
    }
    // 删除标签
    override fun onDerease(position: Int) {
        // Ignores taps until the lower grid exists, because the removed tag is appended to its
        // list.
        if (channelforuseradapter == null) return
        this.tabsOfBean = channeladapter!!.bean[position]
        (channeladapter!!.bean as ArrayList<TagsForUserBean.Data>).removeAt(position)
        channeladapter!!.notifyDataSetChanged()
        (channelforuseradapter!!.bean as ArrayList<TagsForUserBean.Data>).add(this.tabsOfBean!!)
        channelforuseradapter!!.notifyDataSetChanged()
    }

    override fun addDynamicOfUser(bean: ResponseBean?) {
    }

    override fun getGiveLikes(bean: RecommendVideoBean?) {
    }

    override fun getCollections(bean: RecommendVideoBean?) {
    }

    override fun getBrowsingHistorys(bean: RecommendVideoBean?) {
    }

    override fun getInfoOfUser(bean: UserInfoBean?) {
    }

    override fun updateTagsoOfUser(bean: ResponseBean?) {
        // Only code 0 counts as success; any other code leaves the screen open with no message.
        if(bean!!.code == 0)
        {
            ToastUtil.showToastShort("更新成功")
            finish()
        }
    }

    override fun leaveMessage(response: ResponseBean?) {
    }

    override fun attention(bean: ResponseBean?) {
    }

    override fun getTagsForUser(bean: TagsForUserBean?) {
        // Keeps only tags whose id is absent from builder, then replaces bean.data with them; for
        // builder "3,12," the text searched is ",3,12,", so id 2 (",2,") is kept and id 12
        // (",12,") is dropped.
        var data  = ArrayList<TagsForUserBean.Data>()
        for (i in 0..bean!!.data.size-1) {
            // builder holds the user's own tag ids as "id1,id2,"; match whole ids only
            if(!("," + builder.toString()).contains(","+bean!!.data[i].informationTagId+","))
            {
                data.add(bean!!.data[i])
                Log.e("TAG", "===getTagsForUser===")
            }
        }
        bean!!.data = data
        channelforuseradapter = CustomizedChannelRecyclerViewAdapter(bean.data, this)
        channelforuseradapter!!.setUserType(1)
        channelforuseradapter!!.setICallBack(this)
        more_recyclerview.setAdapter(channelforuseradapter)
    }

    override fun addAdvertisingsOfSameCityUser(responseBean: ResponseBean?) {
        TODO("not implemented")
    }

    override fun modifyPhoneNo(bean: ModifyPhoneNoBean?) {
    }

    /**
     * Must finish before getTagsForUser is requested, since builder is filled here and read there.
     */
    override fun getTagsOfUser(bean: TagsForUserBean?) {
        Log.e("TAG", "==getTagsOfUser==" + bean!!.data.size)
        tagforUserBean = bean
        for (response in bean!!.data) {
            builder.append(response.informationTagId.toString() + ",")
        }
        channeladapter = CustomizedChannelRecyclerViewAdapter(bean!!.data, this)
        channeladapter!!.setUserType(0)
        channeladapter!!.setICallBack(this)
        label_recyclerview.setAdapter(channeladapter)
        // Requested only now, so that builder already holds every own id when the full list is
        // filtered.
        userInfoPresenter.getTagsForUser()
    }


    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.back_icon ->{
                finish()
            }
            R.id.complete ->{
                    // Joins the upper list's ids, so ids 3 and 12 give "3,12,", and the trailing
                    // comma is cut to "3,12" before sending.
                    var tagsoftag: StringBuilder = StringBuilder()
                    if(channeladapter!=null) {
                        if(channeladapter!!.bean!=null)
                        {
                            for (i in 0..channeladapter!!.bean.size-1) {
                                tagsoftag.append(""+channeladapter!!.bean[i].informationTagId+",")
                            }
                            // An empty list gives length 0 and sends nothing; a single id such as
                            // "5," has length 2 and is sent as "5".
                            if(tagsoftag.toString().length>1) {
                                userInfoPresenter.updateTagsoOfUser(tagsoftag.toString().substring(0,tagsoftag.toString().length-1))
                            }
                        }
                    }
            }
        }
    }
    override fun initView() {
    }

}
