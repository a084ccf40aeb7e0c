/*
 * Binds recommended-feed items into full-screen video pages or ad pages, depending on each item's
 * view type. For video items, the adapter loads the cover and avatar images, fills the text fields
 * and registers child click targets. It also queues a preload of the video so playback can start
 * from cache. For ad items, it moves the express ad view held in the item's ad list into the page
 * container.
 */
package com.caldalio.countrymeet.ui.video.adapter

import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.player.cache.PreloadManager
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils

/**
 * 推荐视频列表
 */
class TikTokVideoAdapter2 : BaseMultiItemQuickAdapter<RecommendVideoBean.Data, BaseViewHolder> {

    var list: ArrayList<RecommendVideoBean.Data>


    /**
     * Item types 0 and 1 share the same video layout and type 3 uses the ad layout, so the type
     * reported by each Data item decides which branch convert takes.
     */
    constructor(list: ArrayList<RecommendVideoBean.Data>) : super(list) {
        this.list = list
        addItemType(0, R.layout.item_tiktok_video)
        addItemType(1, R.layout.item_tiktok_video)
        addItemType(3, R.layout.item_video_ad)
    }

    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.Data) {
        Log.d("TikTokVideoAdapter2", "onbindHolder---->" + helper.adapterPosition)
        // Any type other than 3 is treated as a video item, so types 0 and 1 bind identically.
        if (helper.itemViewType != 3) {
            // The cover is the video URL with a fixed suffix appended, and black is used both as
            // placeholder and as error image.
            GlideImageLoader.displayImage(
                item.url + Utils.VIDEO_PIC,
                helper.getView(R.id.iv_video_cover),
                R.color.black,
                R.color.black
            )
            GlideImageLoader.displayHeader(
                item.header,
                helper.getView(R.id.civ_user_head)
            )
            helper.setText(R.id.txt_author_name, "@" + item.nickname)
            helper.setText(R.id.txt_content, item.title)
            // An empty or null createAddress shows the no_address string instead, so the field is
            // never blank.
            helper.setText(
                R.id.txt_address,
                if (TextUtils.isEmpty(item.createAddress)) mContext.getString(R.string.no_address) else item.createAddress
            )
            helper.setText(R.id.txt_talk, item.commentNum.toString())
            helper.setText(R.id.txt_like, item.likeNum.toString())
            // The like view is selected when likeFlag is 0; for example, likeFlag 1 leaves it
            // unselected.
            helper.getView<TextView>(R.id.txt_like).isSelected =
                if (item.likeFlag == 0) true else false

            // These ids are registered so taps on them reach the adapter's item-child click
            // listener rather than the whole-item click.
            helper.addOnClickListener(R.id.civ_user_head)
            helper.addOnClickListener(R.id.txt_author_name)
            helper.addOnClickListener(R.id.home_item_comment_attention)
            helper.addOnClickListener(R.id.txt_talk)
            helper.addOnClickListener(R.id.txt_like)
            helper.addOnClickListener(R.id.txt_more)

            // Preloading is keyed by URL and adapter position, so every bind queues the video for
            // that page.
            PreloadManager.getInstance(mContext).addPreloadTask(item.url, helper.adapterPosition)

        } else {
            val container = helper.getView<FrameLayout>(R.id.cv_root)
            //拿到广告对象
            val ad = item.adList[0] as TTNativeExpressAd
            //获取广告View
            if (ad.expressAdView != null && ad.expressAdView.parent == null) {
                container.removeAllViews()
                //添加到该容器
                container.addView(ad.expressAdView)
            }
        }

    }

}
