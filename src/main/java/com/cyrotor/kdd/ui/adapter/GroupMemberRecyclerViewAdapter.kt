/*
 * Lists the members in a MemberOfGroupBean's data list, one item_memeber row each. Each row shows
 * the member's nickname in member_name and loads the header image through GlideImageLoader into
 * the circular member_icon view. Counting and binding both read bean.data directly, so the list
 * length sets the row count and each position indexes straight into it.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.MemberOfGroupBean
import com.dralenix.township.ui.widget.CircleImageView

class GroupMemberRecyclerViewAdapter(
    var bean: MemberOfGroupBean,
    var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_memeber, parent, false)
        return Holder(view)
    }


    override fun getItemCount(): Int {
        return bean.data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.member_name).text =
            bean.data[position].nickname


        // A new GlideImageLoader is created on every bind, and it puts the header at this position
        // into member_icon.
        GlideImageLoader().displayImageNormal(
            context,
            bean.data.get(position).header,
            viewHolder.itemView.findViewById<CircleImageView>(R.id.member_icon)
        )

        viewHolder.itemView.findViewById<ImageView>(R.id.more_icon).setOnClickListener {

        }


        viewHolder.itemView.setOnClickListener {

        }


        viewHolder.itemView.tag = position
    }


}
