/*
 * Fills a video list with two kinds of rows: video rows (types 0 and 1 share one layout) and type
 * 3 rows that host a prebuilt express ad view. convert picks the branch from the holder's view
 * type. Taps on the author, comment, like and more controls are only registered here, and the
 * adapter's item-child click listener handles them.
 */
package com.caldalio.countrymeet.ui.video.adapter

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils

class TikTokVideoAdapter(var list: ArrayList<RecommendVideoBean.Data>):BaseMultiItemQuickAdapter<RecommendVideoBean.Data,BaseViewHolder>(list){

    init {
        addItemType(0,R.layout.item_tiktok_video)
        addItemType(1,R.layout.item_tiktok_video)
        addItemType(3,R.layout.item_video_ad)//广告模式类型
    }


    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.Data) {
        when(helper.itemViewType){
            3->{
                val _root=helper.getView<FrameLayout>(R.id.cv_root)
                // Only the first ad in adList is shown. An Android View can have only one parent,
                // so the ad is added only while it is detached; otherwise the container keeps its
                // current children.
                val ad=item.adList[0]
                if (ad.expressAdView!=null&&ad.expressAdView!!.parent==null){
                    _root.removeAllViews()
                    _root.addView(ad.expressAdView)
                }
            }
            else->{
                // The cover URL is the video URL with Utils.VIDEO_PIC appended, and black is used
                // as both placeholder and error color.
                GlideImageLoader.displayImage(item.url+Utils.VIDEO_PIC,helper.getView(R.id.iv_video_cover),R.color.black,R.color.black)
                GlideImageLoader.displayHeader(item.header,helper.getView(R.id.civ_user_head))
                helper.setText(R.id.tv_user_name,"@"+item.nickname)
                helper.setText(R.id.txt_content,item.title)
                helper.setText(R.id.txt_address,if (TextUtils.isEmpty(item.createAddress)) mContext.getString(R.string.no_address) else item.createAddress)
                helper.setText(R.id.txt_talk,item.commentNum.toString())
                helper.setText(R.id.txt_like,item.likeNum.toString())
                val txt_like=helper.getView<TextView>(R.id.txt_like)
                // likeFlag 0 means liked, so the like counter is drawn selected.
                txt_like.isSelected=item.likeFlag==0
                helper.addOnClickListener(R.id.civ_user_head)
                helper.addOnClickListener(R.id.tv_user_name)
                helper.addOnClickListener(R.id.home_item_comment_attention)
                helper.addOnClickListener(R.id.txt_talk)
                helper.addOnClickListener(R.id.txt_like)
                helper.addOnClickListener(R.id.txt_more)
            }
        }
    }
}
