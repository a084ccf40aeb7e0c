/*
 * Lists the entries of a TagsForUserBean's data list in the item_town_ship_label layout, each with
 * an icon decoded from its icon string by Utils.stringToBitmap and its name. Tapping a row opens
 * LabelDetailsActivity, carrying that entry as a Serializable extra under dynamicobject. The whole
 * bean is held, so counting and binding always read its current data list.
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
import com.cyrotor.kdd.model.TagsForUserBean
import com.cyrotor.kdd.ui.activity.LabelDetailsActivity
import com.cyrotor.kdd.utils.Utils
import java.io.Serializable

class CustomizedLabelRecyclerViewAdapter(
    var bean: TagsForUserBean,
    var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_town_ship_label, parent, false)
        return Holder(view)
    }


    override fun getItemCount(): Int {
        return bean.data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView.findViewById<ImageView>(R.id.channel_uicon)
            .setImageBitmap(Utils.stringToBitmap(bean.data[position].icon))

        viewHolder.itemView.findViewById<TextView>(R.id.channel_uname).text = bean.data[position].name


        // The cast needs TagsForUserBean.Data to implement Serializable. Otherwise the tap throws
        // ClassCastException before the activity starts.
        viewHolder.itemView.setOnClickListener {
            context.startActivity(
                Intent(context, LabelDetailsActivity::class.java)
                    .putExtra(
                        "dynamicobject",
                        bean.data[position] as Serializable
                    )
            )

        }

        // The tag is overwritten on each bind, so it holds the position this view was last bound
        // to.
        viewHolder.itemView.tag = position
    }


}
