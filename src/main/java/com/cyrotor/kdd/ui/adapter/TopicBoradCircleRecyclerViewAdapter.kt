/*
 * Shows the circles of a TopicBoradCircleBean as item_topic_borad rows, with each circle's name in
 * circle_name. Tapping a row opens TopicBoradDetailsActivity. It reads the bean in the same way as
 * the list adapter, so both count rows from bean.data[0].circles and return to that same list when
 * binding.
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
 * Same data shape as the list variant, bound into the item_topic_borad layout; an empty bean.data
 * lists no items.
 */
class TopicBoradCircleRecyclerViewAdapter(var bean:TopicBoradCircleBean, var context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v:View= LayoutInflater.from(context).inflate(R.layout.item_topic_borad,parent,false)
        return Holder(v)
    }

    override fun getItemCount(): Int {
        // Reports zero items when bean.data is empty.
        if (bean.data.isEmpty()) return 0
        // Only the first entry's circles are counted: data whose two entries hold 4 and 6 circles
        // gives 4 rows, not 10.
        return bean.data[0].circles.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Both text lookups index circles by position, which getItemCount keeps in range while the
        // bean is unchanged.
        viewHolder.itemView.findViewById<TextView>(R.id.circle_name).text= bean.data[0]
        .circles[position]
                .name
        // The describe text goes to the intro view.
        viewHolder.itemView.findViewById<TextView>(R.id.recomm_circle_intro).text= bean.data[0]
            .circles[position]
            .describe
        // A fresh listener replaces any listener from the row's earlier use, and every row
        // launches the same activity without saying which circle was tapped.
        viewHolder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                context.startActivity(Intent(context,TopicBoradDetailsActivity::class.java))
            }
        })
        // The tag records the bound position so code holding only the view can tell which circle
        // it shows.
        viewHolder.itemView.tag=position

    }

}
