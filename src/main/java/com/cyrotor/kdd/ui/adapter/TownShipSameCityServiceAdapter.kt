/*
 * Binds a list of same-city module entries to item views, each showing an icon and a name. The
 * entry at position 0 acts as a contact-agent shortcut with a fixed bundled icon. Every other
 * entry shows an icon built by Utils.stringToBitmap from its icon string. Tapping a row starts
 * ContactAgentActivity for position 0, or SameCityServiceActivity carrying that module's id and
 * name for any other position.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.agent.ContactAgentActivity
import com.caldalio.countrymeet.ui.samecity.SameCityServiceActivity
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.utils.Utils

class TownShipSameCityServiceAdapter (var bean: ArrayList<SameCityMoudleByRegionBean.Data>, var context:Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Points at the same list as bean once the first view holder is created, and stays null before
     * that.
     */
    var mList: ArrayList<SameCityMoudleByRegionBean.Data>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mList = bean
        return Holder(
            LayoutInflater.from(context).inflate(
                R.layout.item_same_city_service_moudle,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return bean.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 always gets the bundled contact_agent image instead of an icon built from its
        // icon string.
        if (position == 0 || position >= bean.size) {
            viewHolder.itemView.findViewById<ImageView>(R.id.same_city_channel_icon)
                .setImageResource(R.mipmap.contact_agent)
        } else {
            viewHolder.itemView.findViewById<ImageView>(R.id.same_city_channel_icon)
                .setImageBitmap(Utils.stringToBitmap(bean[position].icon))
        }
        viewHolder.itemView.findViewById<TextView>(R.id.channel_name).text = bean[position].name
        // The listener captures the position of this bind, so binding the view again for another
        // position replaces it.
        viewHolder.itemView.setOnClickListener {
            if (position == 0) {
                context.startActivity(
                    Intent(
                        context,
                        ContactAgentActivity::class.java
                    )
                )
            } else {
                var bundle = Bundle()
                // Passes the module id and name as extras under the keys moudle_id and
                // moudle_name.
                bundle.putInt("moudle_id", bean.get(position).sameCityModuleId)
                bundle.putString("moudle_name", bean.get(position).name)
                context.startActivity(
                    Intent(
                        context,
                        SameCityServiceActivity::class.java
                    ).putExtras(bundle)
                )
            }
        }
        viewHolder.itemView.setTag(position)
    }

    override fun getItemId(position: Int): Long {
        return bean[position].hashCode().toLong()
    }

    class Holder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    }
}
