/*
 * Binds the user's own circles: a rounded cover with radius 2, the name and the introduction, and
 * a modify button shown only when isOwner() is true.
 */
package com.caldalio.countrymeet.ui.socialcircle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.imageloader.GlideImageLoader

class MyCircleAdapter : BaseQuickAdapter<CircleDataBean, BaseViewHolder>(R.layout.item_my_circle) {
    override fun convert(helper: BaseViewHolder, item: CircleDataBean) {
        GlideImageLoader.displayImageFillet(item.picture, helper.getView(R.id.iv_circle_header), 2);
        helper.setText(R.id.tv_circle_name, item.name)
        helper.setText(R.id.tv_circle_desc, item.introduce)
        helper.setGone(R.id.sb_modify_circle,item.isOwner())
        // Registered on every bind, even when the button is gone; taps reach the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.sb_modify_circle)
    }
}
