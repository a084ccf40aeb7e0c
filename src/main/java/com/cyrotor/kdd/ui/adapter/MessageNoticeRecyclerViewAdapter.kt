/*
 * Binds one summary row per LastMessagesCollectBean.Data, showing its title, its description, an
 * icon picked from its type, and a badge with its new-item count. A row tap opens
 * MessageCommentsLikeActivity with the row's type in the "type" extra, so the target screen
 * receives the same code that chose the icon. The list is read only through mList, and
 * getItemCount follows its size.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.message.MessageCommentsLikeActivity
import com.cyrotor.kdd.model.LastMessagesCollectBean

/**
 * 评论、点赞、提醒Item
 */
class MessageNoticeRecyclerViewAdapter  constructor(
        var mList:ArrayList<LastMessagesCollectBean.Data>,
        var context: Context
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class Holder constructor(itemView: View):RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView = LayoutInflater.from(context).inflate(R.layout.item_main_message_notice, parent, false)
        return Holder(holderView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.message_type_txt).text = mList[position].title
        viewHolder.itemView.findViewById<TextView>(R.id.message_type_detail).text = mList[position].desc
        // Types 0 to 3 each map to one mipmap. Any other value skips setImageResource, so the view
        // keeps whatever image it already had.
        when(mList[position].type){
            0 ->viewHolder.itemView.findViewById<ImageView>(R.id.message_type_img).setImageResource(R.mipmap.notice_comment)
            1 -> viewHolder.itemView.findViewById<ImageView>(R.id.message_type_img).setImageResource(R.mipmap.notice_like)
            2 -> viewHolder.itemView.findViewById<ImageView>(R.id.message_type_img).setImageResource(R.mipmap.notice_alarm)
            3 -> viewHolder.itemView.findViewById<ImageView>(R.id.message_type_img).setImageResource(R.mipmap.notice_group)
        }
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                context.startActivity(Intent(context, MessageCommentsLikeActivity::class.java).putExtra("type",mList[position].type))
            }
        })
        // The badge appears only for a count above zero, so newNum 3 shows "3". Zero or a negative
        // count uses GONE, which also frees the badge's layout space.
        if(mList[position].newNum > 0){
            viewHolder.itemView.findViewById<TextView>(R.id.notice_num).visibility = View.VISIBLE
            // The "" + prefix turns the number into text. Passing an Int to setText would make
            // Android treat it as a string resource id.
            viewHolder.itemView.findViewById<TextView>(R.id.notice_num).setText(""+mList[position].newNum)
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.notice_num).visibility = View.GONE
        }

        // The tag stores the bound position, but the click listener uses the captured position
        // instead.
        viewHolder.itemView.tag = position
    }
}
