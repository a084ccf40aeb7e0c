/*
 * Shows group members with avatar, display name and role title, and can also show a remove marker
 * on each row. showMore is read at bind time, so toggling it takes effect only once rows are bound
 * again, for example after notifyDataSetChanged. Remove-marker taps go to the item-child click
 * listener the owner registers.
 */
package com.caldalio.countrymeet.ui.message.adapter

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity
import com.cyrotor.kdd.model.MemberOfGroupBean

class GroupMemberWardenAdapter(data: MutableList<MemberOfGroupBean.Data>?,var showMore:Boolean = false) :
    BaseQuickAdapter<MemberOfGroupBean.Data, BaseViewHolder>(R.layout.item_memeber_warden, data) {
    override fun convert(helper: BaseViewHolder, item: MemberOfGroupBean.Data) {
        helper.setText(R.id.txt_name, item.displayName())
        GlideImageLoader().displayImageNormal(mContext, item.header, helper.getView(R.id.civ_group))
        // Role 0 is owner and 1 is admin; other roles clear txt_position, so a recycled
        // row does not keep a previous member's title.
        when (item.role) {
            0 -> {
                helper.setText(R.id.txt_position, "群主")
            }
            1 -> {
                helper.setText(R.id.txt_position, "管理员")
            }
            else -> {
                helper.setText(R.id.txt_position, "")

            }
        }
        // setGone makes the remove marker visible only when showMore is true. Its taps are
        // forwarded by the addOnClickListener call below.
        helper.setGone(R.id.img_rm_flag,showMore)
        // Tapping the avatar opens that member's home page, passing the member's userId.
        helper.getView<View>(R.id.civ_group).setOnClickListener {
            val intent = Intent(mContext, UserHomePageActivity::class.java)
            intent.putExtra("userId", item.userId)
            mContext.startActivity(intent)
        }
        helper.addOnClickListener(R.id.img_rm_flag)
    }
}
