/*
 * Shows each of the user's videos as a cell with its cover image loaded from url and its like
 * count as text.
 */
package com.caldalio.countrymeet.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.RecommendVideoBean

class MyVideoAdapter : BaseQuickAdapter<RecommendVideoBean.Data, BaseViewHolder>(R.layout.item_my_video) {

    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.Data) {
        // url is passed whole here, with no comma splitting.
        GlideImageLoader.displayImage(item.url, helper.getView<ImageView>(R.id.iv_video_cover))
        helper.setText(R.id.txt_like_num,item.likeNum.toString())
    }

}
