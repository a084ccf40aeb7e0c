/*
 * Shows recommended entries from bean.data in item_recomm_circle rows with name, follower line and
 * describe, and opens CircleDetailsActivity with no extras on any row tap. It reads the same
 * MineCircleRequestBean shape as MineCircleRecyclerViewAdapter and differs only in layout ids and
 * the text suffix. getItemCount follows bean.data.size, so changes need a notify call.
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

class RecommendCircleRecyclerViewAdapter  constructor(
        var bean: MineCircleRequestBean,
        var context: Context
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class Holder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView = LayoutInflater.from(context).inflate(R.layout.item_recomm_circle, parent, false)
        return Holder(holderView)
    }

    override fun getItemCount(): Int {
        return bean.data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.circle_name).text = bean.data[position].name
        // String concatenation appends the fixed "人关注" suffix to total, so a total of "12" shows
        // as "12人关注".
        viewHolder.itemView.findViewById<TextView>(R.id.circle_member_num).text = bean.data[position].total + "人关注"
        viewHolder.itemView.findViewById<TextView>(R.id.recomm_circle_intro).text = bean.data[position].describe
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // No extra is added, so every row opens the same details screen whatever its
                // position.
                context.startActivity(Intent(context, CircleDetailsActivity::class.java))

            }

        })

        // Stores the bound position as the view tag; the listener above does not use it.
        viewHolder.itemView.tag = position
    }
}
