/*
 * Binds the header list of circles with a full cover image, the name and the introduction. It
 * shows the master badge only for circles where isOwner() is true.
 */
package com.caldalio.countrymeet.ui.socialcircle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.imageloader.GlideImageLoader

class MyCircleHeadAdapter : BaseQuickAdapter<CircleDataBean, BaseViewHolder>(R.layout.item_circle_head) {
    override fun convert(helper: BaseViewHolder, item: CircleDataBean) {
        GlideImageLoader.displayImage(item.picture, helper.getView(R.id.iv_circle_cover));
        helper.setText(R.id.txt_circle_name, item.name)
        helper.setText(R.id.txt_circle_desc, item.introduce)
        // In this adapter version, setGone(true) makes the view visible.
        helper.setGone(R.id.is_circle_master,item.isOwner())
    }
}
