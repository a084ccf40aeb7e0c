/*
 * Binds recommended circles with a rounded cover, name and introduction, plus a join icon. The
 * icon's picture depends on the joined flag, and its taps reach the adapter's child-click
 * listener.
 */
package com.caldalio.countrymeet.ui.socialcircle.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.imageloader.GlideImageLoader

class RecommendCircleAdapter : BaseQuickAdapter<CircleDataBean, BaseViewHolder>(R.layout.item_recommend_circle) {
    override fun convert(helper: BaseViewHolder, item: CircleDataBean) {
        GlideImageLoader.displayImageFillet(item.picture, helper.getView(R.id.iv_circle_header), 2);
        helper.setText(R.id.tv_circle_name, item.name)
        helper.setText(R.id.tv_circle_desc, item.introduce)
        // Any nonzero haseJoined, such as 1, shows the add drawable; only 0 shows the added
        // drawable.
        if (item.haseJoined != 0) {
            helper.setImageResource(R.id.iv_join_circle, R.drawable.ic_circle_list_add)
        } else {
            helper.setImageResource(R.id.iv_join_circle, R.drawable.ic_circle_list_added)
        }
        helper.addOnClickListener(R.id.iv_join_circle)
    }
}
