/*
 * Shows advertising cover images in a RecyclerView, one item per entry of bean, each inflated from
 * the home channel layout and loaded through GlideImageLoader. A tap hands the entry and its
 * adapter position to the OnItemListener stored by setOnItemListener, so that setter must be
 * called before any item is clicked.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.AdversitingBySpaceBean

class RecommendAdapter (var bean:List<AdversitingBySpaceBean.Data>, var context: Context):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var mOnItemListener: RecommendAdapter.OnItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_main_home_channel, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int {
      return    bean.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        // Because getItemCount returns bean.size, the remainder equals position: position 3 of 5
        // items gives index 3.
        val index = position % bean.size
        val item = bean[index]
        val coverUrl = item.coverUrl
        GlideImageLoader.displayImage(coverUrl,viewHolder.itemView.findViewById<ImageView>(R.id.channel_icon))

        viewHolder?.itemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                    // With no listener set, a tap throws NullPointerException.
                    val listener = mOnItemListener ?: throw NullPointerException()
                    listener.onItemClick(bean[position.rem(bean.size)],position)

            }

        })
        // Stores the bound position on the view as its tag.
        viewHolder.itemView.tag=position
    }

    public interface OnItemListener {
        fun onItemClick(feed: AdversitingBySpaceBean.Data?, position: Int)
    }

    fun setOnItemListener(onItemListener: OnItemListener) {
        mOnItemListener = onItemListener
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
