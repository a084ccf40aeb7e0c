/*
 * Keeps its own copy of the comments and hands the marquee one reused row view per comment, filled
 * from that comment's display name and content.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.RecommendVideoBean

/**
 * Feeds the comment marquee (VerticalScrollLayout) one "name: text" row per comment.
 */
class MarqueeTalkAdapter : BaseAdapter() {
    private val mList = ArrayList<RecommendVideoBean.Data.CommentOutResList>()

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to that list show
     * only after setList runs again; null leaves the marquee empty.
     */
    fun setList(list: List<RecommendVideoBean.Data.CommentOutResList>?) {
        mList.clear()
        if (list != null) mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = mList.size

    override fun getItem(position: Int): Any = mList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when there is one and otherwise inflates item_moment_comment; both
        // text views are rewritten every time, so no earlier comment stays visible.
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_moment_comment, parent, false)
        val item = mList[position]
        view.findViewById<TextView>(R.id.txt_comment_name).text = item.displayName() + ": "
        view.findViewById<TextView>(R.id.txt_comment_detial).text = item.content
        return view
    }
}
