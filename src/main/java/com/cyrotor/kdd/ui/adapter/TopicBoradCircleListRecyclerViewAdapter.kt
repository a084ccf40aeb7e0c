/*
 * Binds circles from a TopicBoradCircleBean into item_topic_borad_cicle_list rows, each showing a
 * circle's name and describe text. Tapping any row opens TopicBoradDetailsActivity. The item count
 * and the binding both read bean.data[0].circles, so they agree as long as the bean isn't replaced
 * between the two calls.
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
import com.cyrotor.kdd.model.TopicBoradCircleBean
import com.cyrotor.kdd.ui.activity.TopicBoradDetailsActivity

/**
 * Lists the circles of the first DataBean only; an empty bean.data lists no items.
 */
class TopicBoradCircleListRecyclerViewAdapter(var bean:TopicBoradCircleBean, var context: Context)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v:View= LayoutInflater.from(context).inflate(R.layout.item_topic_borad_cicle_list,parent,false)
        return Holder(v)
    }

    override fun getItemCount(): Int {
        // Reports zero items when bean.data is empty.
        if (bean.data.isEmpty()) return 0
        // Entries after the first are ignored: for example, two entries holding 3 and 5 circles
        // give 3 rows.
        return bean.data[0].circles.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // position indexes the first entry's circles, and getItemCount keeps it below
        // circles.size, so 3 circles give positions 0 to 2.
        viewHolder.itemView.findViewById<TextView>(R.id.topic_borad_name).text=bean.data[0]
                .circles[position]
                .name
        viewHolder.itemView.findViewById<TextView>(R.id.topic_borad_intro).text=bean.data[0]
            .circles[position]
            .describe
        // Each bind sets a new listener, replacing the one left from the row's earlier use. Every
        // row starts the same plain intent with no extras.
        viewHolder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                context.startActivity(Intent(context, TopicBoradDetailsActivity::class.java))
            }
        })
        // Stores the position as the row's tag so code holding only the view can find its circle.
        viewHolder.itemView.tag=position
    }
}
