/*
 * Shows a list of attention messages, one row per AttentionMessageBean.Data entry, each with its
 * display name, formatted creation time and header image loaded through GlideImageLoader. Tapping
 * a row's icon opens UserHomePageActivity for that entry's user. New pages of data are added with
 * addData, which refreshes every row.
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
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.AttentionMessageBean
import kotlinx.android.synthetic.main.item_message_attention.view.*

class MessageAttentionRecyclerViewAdapter(var bean: ArrayList<AttentionMessageBean.Data>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(LayoutInflater.from(context).inflate(R.layout.item_message_attention,parent, false));
    }

    // Appends to the same list passed to the constructor, so the caller's list grows too, and
    // notifyDataSetChanged rebinds every visible row, not only the new ones.
    fun addData(data: AttentionMessageBean){
        bean.addAll(data.data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bean.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.afriend_name.text=bean[position].displayName()
        viewHolder.itemView.acreate_at.text = TimeUtils.timeStamp2Date(bean[position].createAt)
        //关注消息
        GlideImageLoader().displayImageNormal(context,bean[position].header,viewHolder.itemView.afriend_icon)
        // Opens the profile of the user in this row, passing its userId under the "userId" extra.
        viewHolder.itemView.afriend_icon.setOnClickListener {
            context.startActivity(Intent(context, UserHomePageActivity::class.java).putExtra("userId",bean[position].userId))
        }
        // Stores the position the view was last bound to.
        viewHolder.itemView.tag = position
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
