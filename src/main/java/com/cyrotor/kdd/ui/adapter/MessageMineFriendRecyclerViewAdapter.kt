/*
 * Shows a friend list from a mutable list of FriendsOfUserBean.Data, one row each with avatar,
 * display name and signature, and sends a row tap either to ChatActivity or to a group invitation
 * depending on isInvate. Callers set up invite mode with setFlag, setId and setP; the row click
 * handler reads isInvate, groupId and presenter when the tap happens, not at bind time. addData
 * appends to the same list that getData returns and redraws every row. Avatar taps open
 * UserHomePageActivity and the btn_more view opens FriendMoreDialog in either mode.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperButton
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.message.FriendMoreDialog
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.FriendsOfUserBean
import com.cyrotor.kdd.presenter.InvateUserToGroupPresenter
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.ui.widget.CircleImageView
import com.dralenix.township.utils.Constans

/**
 * 好友列表、邀请入组
 */
class MessageMineFriendRecyclerViewAdapter constructor(
        var bean: ArrayList<FriendsOfUserBean.Data>,
        var context: Context
):
        RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Checked twice: at bind time to relabel add_btn, and at click time to choose between opening
     * chat and sending an invitation.
     */
    var isInvate:Boolean = false
    /**
     * Passed to inviteJoinGroup in invite mode; it stays 0 until setId is called.
     */
    var groupId:Long = 0

    /**
     * Must be set through setP before any row tap in invite mode, because the click handler
     * dereferences it with !!, which throws NullPointerException when it is null.
     */
    var presenter: InvateUserToGroupPresenter? = null

    class Holder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView = LayoutInflater.from(context).inflate(R.layout.item_message_manager, parent, false)
        return Holder(holderView)
    }

    override fun getItemCount(): Int {
        return bean.size
    }

    /**
     * Returns the adapter's own list reference, so edits to it show on screen only after a notify
     * call.
     */
    fun getData(): ArrayList<FriendsOfUserBean.Data>{
        return bean
    }

    /**
     * notifyDataSetChanged rebinds every row, even when the appended list is empty.
     */
    fun addData(data: ArrayList<FriendsOfUserBean.Data>){
        bean.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The Holder caches no views, so each bind looks them up by id again and replaces all three
     * click listeners.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        GlideImageLoader().displayImageNormal(context,bean[position].header,viewHolder.itemView.findViewById<CircleImageView>(R.id.friend_icon))

        viewHolder.itemView.findViewById<TextView>(R.id.friend_name).setText(bean[position].displayName())
        // TextUtils.isEmpty is true for both null and "", and either one shows the person_no_mood
        // string.
        viewHolder.itemView.findViewById<TextView>(R.id.content).text =
            if(TextUtils.isEmpty(bean[position].individualitySignature)) context.getString(R.string.person_no_mood)
            else bean[position].individualitySignature
        if(isInvate)  viewHolder.itemView.findViewById<SuperButton>(R.id.add_btn).text = "邀请"
        viewHolder.itemView.findViewById<CircleImageView>(R.id.friend_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses the position captured when the row was bound; the raw userId goes into the
                // extra.
                context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId",bean[position].userId))
            }
        })
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Log.e("TAG","===chat===")
                (if(!isInvate) Intent(context, ChatActivity::class.java).apply {
                    putExtra("from_headportrait", Utils.getUserHeader())
                    putExtra("from_username", Utils.getUserName())
                    putExtra("chatType", 1)
                    putExtra(Constans.HuanXinExtAttribute_NickName, bean.get(position).nickname)
                    putExtra(Constans.HuanXinExtAttribute_HeardImage, bean.get(position).header)
                    // Concatenation with "" makes the userId extra a String here, while the avatar
                    // click passes it unconverted.
                    putExtra("userId", "" + bean.get(position).userId)
                    context.startActivity(this)
                } else {
                    viewHolder.itemView.findViewById<SuperButton>(R.id.add_btn).text = "邀请"
                    presenter!!.inviteJoinGroup(groupId,bean[position].userId)
                })
            }

        })
        viewHolder.itemView.findViewById<ImageView>(R.id.btn_more).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                FriendMoreDialog(context).show()
            }
        })

        // The tag holds the bound position; the listeners in this adapter capture position
        // directly instead of reading the tag.
        viewHolder.itemView.tag = position
    }

    fun setFlag(mIsflag: Boolean){
        isInvate = mIsflag
    }

    fun setId(mgroupId:Long){
        groupId = mgroupId
    }

    fun setP(mPresenter:InvateUserToGroupPresenter){
        presenter = mPresenter
    }

}
