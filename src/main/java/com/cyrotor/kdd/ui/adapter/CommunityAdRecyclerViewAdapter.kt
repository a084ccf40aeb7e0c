/*
 * Shows each entry of an AdversitingBySpaceBean's data list as an image, loading its coverUrl into
 * the channel_icon view of the item_main_home_channel layout. Counting and binding read bean.data
 * directly, so a changed list shows only after the adapter is notified. Taps go to an
 * OnItemListener along with the entry and its position.
 */
package com.cyrotor.kdd.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.AdversitingBySpaceBean

class CommunityAdRecyclerViewAdapter(
    var bean: AdversitingBySpaceBean,
    var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Set through setOnItemListener, and it has to be in place before any row is tapped.
     */
    private var mOnItemListener: OnItemListener? = null

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_main_home_channel, parent, false)
        return Holder(view)
    }


    override fun getItemCount(): Int {
        return bean.data.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The index wraps by the list size, and getItemCount returns that same size, so position 2
        // of 3 entries stays 2.
        GlideImageLoader().displayImageNormal(
            context,
            bean.data.get(position % bean.data.size).coverUrl,
            viewHolder.itemView.findViewById<ImageView>(R.id.channel_icon)
        )
        viewHolder.itemView.setOnClickListener {
            // The listener is dereferenced with !!, so a tap before setOnItemListener has run
            // throws.
            mOnItemListener!!.onItemClick(bean.data[position % bean.data.size], position)
        }

        viewHolder.itemView.tag = position
    }

    interface OnItemListener {
        fun onItemClick(feed: AdversitingBySpaceBean.Data, position: Int)
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }


}
