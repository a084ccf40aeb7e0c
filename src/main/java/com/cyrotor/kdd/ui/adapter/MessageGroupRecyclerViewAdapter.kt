/*
 * Lists group messages, which are either invitations into a group (type 0) or requests to join one
 * (any other type), and shows an Agree button only on pending entries. The adapter is also its own
 * DealMessageContract.View, so the Agree click goes to DealMessagePresenter and the result comes
 * back through dealGroupMessage. On success that method calls ICallBackRefreshMessage so the owner
 * can reload the list. A row tap opens a group chat when status is 1, or the group details screen
 * when status is 0.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.extension.setUnderLineAndColor
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.chat.GroupDetailsActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.hyphenate.easeui.EaseConstant
import com.cyrotor.kdd.model.GroupMessageBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.presenter.DealMessageContract
import com.cyrotor.kdd.presenter.DealMessagePresenter
import com.cyrotor.kdd.ui.widget.ICallBackRefreshMessage
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.utils.Constans
import com.dralenix.township.utils.ToastUtil
import kotlinx.android.synthetic.main.item_message_group.view.*

class MessageGroupRecyclerViewAdapter(var bean: ArrayList<GroupMessageBean.Data>, var context: Context, var call:ICallBackRefreshMessage) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DealMessageContract.View {
    // Replaces the list reference with data.data instead of copying it; the cast throws
    // ClassCastException if that list is not an ArrayList.
    fun setData(data: GroupMessageBean){
        bean = data.data as ArrayList<GroupMessageBean.Data>
        notifyDataSetChanged()
    }
    // Appends to the current list, which setData may have swapped for the response's own list.
    fun addData(data: GroupMessageBean){
        bean.addAll(data.data)
        notifyDataSetChanged()
    }
    override fun setmPresenter(mPresenter: DealMessageContract.Presenter?) {

    }

    // Only code 0 gets a toast and a refresh request; any other code is ignored, and a null
    // response throws at the !! check.
    override fun dealGroupMessage(responseBean: ResponseBean?) {
        if (responseBean!!.code==0){
            ToastUtil.showToastShort("已同意")
            call.onCallBackRefreshGroupMessage()
        }
    }

    override fun catchApiSubscriberError(error: ErrorResponse?) {

    }

    override fun initView() {

    }

    // Always reports the view as inactive.
    override fun isActive(): Boolean {
        return false
    }

    override fun showLoadingDialog(b: Boolean) {

    }

    // Assigned in onCreateViewHolder; reading it before the first holder is created throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: DealMessagePresenter
    override fun showLoadingDialog(b: Boolean, msg: String?) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each new holder replaces the presenter with a fresh one bound to this adapter, so clicks
        // use whichever presenter was created last.
        presenter = DealMessagePresenter(this)
        return Holder(LayoutInflater.from(context).inflate(R.layout.item_message_group, parent, false));
    }

    override fun getItemCount(): Int {
        return bean.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.gfriend_name.text=bean[position].displayName()
        viewHolder.itemView.gcreate_at.text = TimeUtils.timeStamp2Date(bean[position].createAt)
        GlideImageLoader().displayImageNormal(context,bean[position].header,viewHolder.itemView.gfriend_icon)

        if (bean[position].type==0){//拉你进群
            viewHolder.itemView.gcomment_content.text=bean[position].displayName()+"邀请您进入【"+bean[position].groupName+"】群"
            // The underline runs from the first match of groupName in the shown text to that index
            // plus its length. With name "Li" and group "AB", "Li" + 5 characters + "【" puts "AB"
            // at 8 to 10.
            viewHolder.itemView.gcomment_content.setUnderLineAndColor(viewHolder.itemView.gcomment_content.text.indexOf(bean[position].groupName),
                    viewHolder.itemView.gcomment_content.text.indexOf(bean[position].groupName)+bean[position].groupName.length,
            com.cy.cyrvadapter.R.color.red)
        }else{//申请加入群
            viewHolder.itemView.gcomment_content.text=bean[position].displayName()+"申请加入【"+bean[position].groupName+"】群"
            viewHolder.itemView.gcomment_content.setUnderLineAndColor(viewHolder.itemView.gcomment_content.text.indexOf(bean[position].groupName),
                    viewHolder.itemView.gcomment_content.text.indexOf(bean[position].groupName)+bean[position].groupName.length,
                    com.cy.cyrvadapter.R.color.red)
        }
        // Only statuses 0 and 1 set the button's visibility; for other values a recycled view
        // keeps whatever visibility it had before.
        if (bean[position].status==1){
            viewHolder.itemView.agree.visibility=View.GONE
        }else if (bean[position].status==0){
            viewHolder.itemView.agree.visibility=View.VISIBLE
        }

        viewHolder.itemView.gfriend_icon.setOnClickListener {
            context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId",bean[position].userId))
        }
        viewHolder.itemView.gfriend_name.setOnClickListener {
            context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId",bean[position].userId))
        }
        // The response arrives through dealGroupMessage, which refreshes the list only on success.
        viewHolder.itemView.agree.setOnClickListener {
            presenter.dealGroupMessage(bean[position].groupMessageId)
        }
        // Status 1 opens group chat (chatType 2) with the groupId as a string under "userId";
        // status 0 opens group details with the groupId under "dynamicobject"; other statuses do
        // nothing.
        viewHolder.itemView.setOnClickListener {
            if (bean[position].status==1){
                var intent = Intent(context, ChatActivity::class.java)
                intent.putExtra(EaseConstant.from_headportrait, Utils.getUserHeader())
                intent.putExtra(EaseConstant.from_username, Utils.getUserName())
                intent.putExtra("chatType", 2)
                intent.putExtra(Constans.HuanXinExtAttribute_GroupNickName, bean[position].groupName)
                intent.putExtra(Constans.HuanXinExtAttribute_GroupHeardImage, bean[position].header)
                intent.putExtra("userId", "" + bean[position].groupId)
                context.startActivity(intent)
            }else if (bean[position].status==0){
                context.startActivity(Intent(context, GroupDetailsActivity::class.java).putExtra("dynamicobject", bean[position].groupId))
            }
        }
        // Stores the position this row view was last bound to.
        viewHolder.itemView.tag = position
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
