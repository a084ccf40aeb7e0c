/*
 * Lists a user's friends, one row each, showing name, avatar and personal signature, with a string
 * resource used when the signature is empty. Tapping a row opens ChatActivity, passing the current
 * user's header and name along with the friend's nickname, header and id. Tapping the avatar opens
 * UserHomePageActivity instead. getData returns the adapter's own list, and addData appends to
 * that same list, so callers share one backing ArrayList.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.chat.ChatActivity
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.FriendsOfUserBean
import com.cyrotor.kdd.utils.Utils
import com.dralenix.township.utils.Constans
import kotlinx.android.synthetic.main.item_message_manager.view.*

class MessageMineFocusRecyclerViewAdapter(var bean:ArrayList<FriendsOfUserBean.Data>, var context: Context, var type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_message_manager, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return bean.size
    }

    fun getData():ArrayList<FriendsOfUserBean.Data>{
        return bean
    }
    // Appends the new items to the existing list and then redraws every row, even when the given
    // list is empty.
    fun addData(data:ArrayList<FriendsOfUserBean.Data>){
        bean.addAll(data)
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        viewHolder.itemView.friend_name.text=bean[position].displayName()
        // TextUtils.isEmpty is true for both null and "", so either case shows
        // R.string.person_no_mood.
        viewHolder.itemView.content.text=if (TextUtils.isEmpty(bean.get(position).individualitySignature)) this.context.getString(R.string.person_no_mood)  else bean.get(position).individualitySignature
        GlideImageLoader().displayImageNormal(this.context, bean.get(position).header, viewHolder.itemView.friend_icon)
        viewHolder.itemView.setOnClickListener {
            val intent = Intent(this.context, ChatActivity::class.java)
            intent.putExtra("from_headportrait", Utils.getUserHeader())
            intent.putExtra("from_username", Utils.getUserName())

            intent.putExtra("chatType", 1)
            intent.putExtra(Constans.HuanXinExtAttribute_NickName, bean.get(position).nickname)
            intent.putExtra(Constans.HuanXinExtAttribute_HeardImage, bean.get(position).header)
            // Here userId is sent as a String. The avatar tap below sends it under the same key in
            // its original type, so each receiving screen must read the matching type.
            intent.putExtra("userId", bean.get(position).userId.toString() + "")
            this.context.startActivity(intent)
        }
        // The avatar has its own click listener, so it takes the tap and the row's chat listener
        // does not fire.
        viewHolder.itemView.friend_icon.setOnClickListener {
            this.context.startActivity(Intent(this.context, UserHomePageActivity::class.java).putExtra("userId",bean.get(position).userId))
        }


        viewHolder.itemView.tag = position
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
