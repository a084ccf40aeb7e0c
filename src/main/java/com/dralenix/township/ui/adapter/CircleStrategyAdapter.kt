/*
 * Binds a list of strategy entries into rows, showing each entry's title and summary, and forwards
 * row taps to a single listener as the row position. The adapter reads the list it was given on
 * each count and bind. The owner therefore changes that same list and then calls
 * notifyDataSetChanged to refresh the rows.
 */
package com.dralenix.township.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldalio.countrymeet.R
import com.dralenix.township.http.bean.CircleStrategyInfo

class CircleStrategyAdapter(val context: Context, val list: List<CircleStrategyInfo>) :
        RecyclerView.Adapter<CircleStrategyAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return MyViewHolder(inflater.inflate(R.layout.circle_strategy_item_list, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val info = list[position]
        viewHolder.appName.text = info.title
        viewHolder.appDeatil.text = info.summary
        // The handler keeps the position from bind time and reads mItemClickListener only when
        // tapped, so a listener set after binding is still used; with no listener set, the tap
        // does nothing.
        viewHolder.appToNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onImageItemClick(position)
                }
            }
        })
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appImg: ImageView = itemView.findViewById(R.id.circle_item_iv)
        var appName: TextView = itemView.findViewById(R.id.circle_item_title)
        var appDeatil: TextView = itemView.findViewById(R.id.circle_item_detail)
        var appToNext: ConstraintLayout = itemView.findViewById(R.id.parent_view)
    }

    /**
     * Holds at most one listener; each setOnChildItemClickListener call replaces the previous one.
     */
    private var mItemClickListener: OnChildItemClickListener? = null
    fun setOnChildItemClickListener(listener: OnChildItemClickListener) {
        this.mItemClickListener = listener
    }

    interface OnChildItemClickListener {
        fun onImageItemClick(position: Int)
    }
}
