/*
 * Lists the entries of bean.data, filling each row with the entry's name, total and describe.
 * Every row tap opens CircleDetailsActivity with no extras, so the opened screen is not told which
 * entry was tapped. getItemCount reads bean.data.size on each call, so swapping bean or editing
 * its data needs a notify call before the list redraws.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.MineCircleRequestBean
import com.cyrotor.kdd.ui.activity.CircleDetailsActivity

class MineCircleRecyclerViewAdapter   constructor(
    var bean: MineCircleRequestBean,
    var context: Context

):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class Holder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView = LayoutInflater.from(context).inflate(R.layout.item_mine_circle, parent, false)
        return Holder(holderView)
    }

    override fun getItemCount(): Int {
        return bean.data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.friend_name).text = bean.data[position].name
        // total goes into the TextView as is, with no suffix, unlike the recommend adapter.
        viewHolder.itemView.findViewById<TextView>(R.id.member_num).text = bean.data[position].total
        viewHolder.itemView.findViewById<TextView>(R.id.topic_borad_time).text = bean.data[position].describe
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The intent is the same for every position because nothing from bean.data is
                // attached.
                context.startActivity(Intent(context, CircleDetailsActivity::class.java))

            }

        })

        // Records the bound position on the row view, and no code here reads it back.
        viewHolder.itemView.tag = position
    }
}
