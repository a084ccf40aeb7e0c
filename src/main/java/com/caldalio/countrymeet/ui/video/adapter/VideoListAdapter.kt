/*
 * Binds recommended videos into a staggered waterfall grid showing avatar, cover, author name and
 * title. Cards get alternating fixed heights so neighbouring columns stay offset.
 */
package com.caldalio.countrymeet.ui.video.adapter

import androidx.cardview.widget.CardView
import com.base.core.tools.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils

class VideoListAdapter :
    BaseQuickAdapter<RecommendVideoBean.Data, BaseViewHolder>(R.layout.item_falls_video_list) {


    /**
     * 创建瀑布流结果Item
     */
    override fun convert(holder: BaseViewHolder, item: RecommendVideoBean.Data) {
        GlideImageLoader.displayHeader(
            item.header,
            holder.getView(R.id.iv_author_header)
        )
        val cardView = holder.getView<CardView>(R.id.card_content)
        val layoutParams = cardView.layoutParams
        // Even layout positions get 216dp and odd ones 160dp: position 0 is 216, 1 is 160, 2 is
        // 216 again.
        if (holder.layoutPosition % 2 == 0) {
            layoutParams.height = DisplayUtils.dip2px(mContext, 216f)
        } else {
            layoutParams.height = DisplayUtils.dip2px(mContext, 160f)
        }
        // Reassigning the layout params makes the card request a new layout with the changed
        // height.
        cardView.layoutParams = layoutParams
        GlideImageLoader.displayImage(
            item.url + Utils.VIDEO_PIC,
            holder.getView(R.id.iv_video_cover)
        )
        holder.setText(R.id.txt_author_name, item.nickname)
        holder.setText(R.id.txt_video_content, item.title)
    }


}
