/*
 * Binds comment rows showing the author's nickname and text, and caps the list at three rows.
 * Tapping a nickname opens that user's home page with userId as an extra.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.RecommendVideoBean

class CommentListAdapter(data: MutableList<RecommendVideoBean.Data.CommentOutResList>) :
    BaseQuickAdapter<RecommendVideoBean.Data.CommentOutResList, BaseViewHolder>(
        R.layout.item_moment_comment,
        data
    ) {


    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.Data.CommentOutResList) {
        helper.setText(R.id.txt_comment_name, item.nickname + ": ")
        helper.setText(R.id.txt_comment_detial, item.content)

        // Only the name view is clickable; the comment text has no click handler.
        helper.getView<View>(R.id.txt_comment_name).setOnClickListener {
            mContext.startActivity(Intent(mContext, UserHomePageActivity::class.java).putExtra("userId",item.userId))
        }
    }

    // Shows at most three comments
    override fun getItemCount(): Int {

        // With 5 comments the count is 3, so only the first three rows bind; with 2 comments the
        // real count is kept.
        return if (super.getItemCount() <= 3) super.getItemCount()
        else 3

    }
}
