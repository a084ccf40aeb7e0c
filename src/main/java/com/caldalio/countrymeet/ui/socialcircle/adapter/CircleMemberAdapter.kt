/*
 * Binds one circle member row: it shows the member's name and avatar, an owner label and a kick
 * button, and a tap on the avatar opens that member's home page. The two constructor flags pick
 * which of the label and the kick button appear, so set them before the list binds.
 */
package com.caldalio.countrymeet.ui.socialcircle.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CircleMemberBean
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity

class CircleMemberAdapter(var showOwen: Boolean = false, var isOwen: Boolean = false) :
    BaseQuickAdapter<CircleMemberBean, BaseViewHolder>(R.layout.item_memeber_circle) {
    override fun convert(helper: BaseViewHolder, item: CircleMemberBean) {
        helper.setText(R.id.txt_circle_group, item.displayName());
        GlideImageLoader().displayImageNormal(mContext, item.header, helper.getView(R.id.iv_circle_member_header));
        // In this adapter version, setGone shows the view when the flag is true and removes it
        // from layout when false.
        helper.setGone(R.id.txt_position, showOwen)
        helper.setText(R.id.txt_position, "圈主")
        helper.addOnClickListener(R.id.tv_circle_user_kick);
        // The kick button shows only when showOwen is false and isOwen is true; taps reach the
        // adapter's child-click listener.
        helper.setGone(R.id.tv_circle_user_kick, showOwen.not() and isOwen)
        // This is a plain listener, not a child click, so the adapter's click callbacks never see
        // avatar taps.
        helper.getView<View>(R.id.iv_circle_member_header).setOnClickListener {
            val intent = Intent(mContext, UserHomePageActivity::class.java)
            intent.putExtra("userId", item.userId)
            mContext.startActivity(intent)
        }
    }
}
