/*
 * Binds a two-column waterfall feed in which each row is either an express ad or a content card,
 * depending on whether adList has entries. Content cards get alternating cover heights, the
 * author, the title, the like state and clickable like controls. A "like" payload sent through
 * convertPayloads refreshes only the count and the heart. Ad rows attach the ad view and a dislike
 * dialog that removes the row.
 */
package com.caldalio.countrymeet.ui.strategy.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.base.core.tools.DisplayUtils
import com.bytedance.sdk.openadsdk.FilterWord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.square.DislikeDialog
import com.cyrotor.kdd.model.RecommendVideoBean

class WaterFallStategyAdapter :
    BaseQuickAdapter<RecommendVideoBean.Data, BaseViewHolder>(R.layout.item_falls_stategy_list) {

    override fun convertPayloads(helper: BaseViewHolder, item: RecommendVideoBean.Data?, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
        // Partial refresh: the first payload is cast to String. Only "like" updates the count and
        // the heart icon, and a likeFlag of 0 shows the default heart.
        if (payloads.isNotEmpty()) {
            val payload = payloads[0] as String
            when (payload) {
                "like" -> {
                    helper.setText(R.id.txt_like_num, item?.likeNum.toString())
                    helper.setImageResource(R.id.iv_like_state, if (item?.likeFlag == 0) R.drawable.ic_heart_def_mini else R.drawable.ic_heart_mini)
                }
                else -> {
                }
            }

        }
    }

    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.Data) {
        helper.setGone(R.id.fl_ad_content, item.adList.size > 0)
        helper.setGone(R.id.ll_content, item.adList.size <= 0)
        if (item.adList.size > 0) {
            println("加载广告了" + helper.adapterPosition)
            var adContainerView = helper.getView<FrameLayout>(R.id.fl_ad_content)
            var mAdItem = item.adList.get(0)
            if (mAdItem.expressAdView != null) {
                var iexpressAdView = mAdItem.expressAdView
                if (iexpressAdView != null) {
                    // A View can have only one parent, so the ad view is attached only when it is
                    // not already in a container. The container is cleared first so that it holds
                    // just this ad.
                    if (iexpressAdView.parent == null) {
                        adContainerView.removeAllViews()
                        adContainerView.addView(mAdItem.expressAdView)
                    }
                }
            }
            var mdata = mAdItem.filterWords
            // Without filter words, no dislike dialog is built and binding ends here.
            if (mdata == null || mdata.isEmpty()) {
                return
            }
            var dislikeDialog = DislikeDialog(mContext, mdata)

            dislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                override fun onItemClick(word: FilterWord?) {
                    // Reads the row's layout position at click time, so the item removed is the
                    // one this holder currently shows.
                    remove(helper.layoutPosition)
                }

            })
            mAdItem.setDislikeDialog(dislikeDialog)

        } else {
            //按位置交替设置高度
            var mImageView = helper.getView<ImageView>(R.id.iv_cover)
            val linearParams = mImageView.layoutParams
            // Even positions get 216dp covers and odd positions get 160dp; for example, positions
            // 0, 1 and 2 get 216, 160 and 216, which staggers the columns.
            if (helper.getLayoutPosition() % 2 == 0) {
                linearParams.height = DisplayUtils.dip2px(mContext, 216f)
            } else {
                linearParams.height = DisplayUtils.dip2px(mContext, 160f)
            }
            mImageView.layoutParams = linearParams

            var mImgUrls = item.url.split(",")
            if (mImgUrls.isNotEmpty()) {
                GlideImageLoader.displayImage(mImgUrls[0], helper.getView(R.id.iv_cover))
            }
            helper.setText(R.id.txt_author_name, item.nickname)
            GlideImageLoader.displayHeader(item.header, helper.getView(R.id.iv_author_header))
            val mTitle = item.title
            helper.setText(R.id.text_content, mTitle.replace("[\r\n]".toRegex(), ""))
            helper.setText(R.id.txt_like_num, item.likeNum.toString())
            helper.setImageResource(R.id.iv_like_state, if (item.likeFlag == 0) R.drawable.ic_heart_def_mini else R.drawable.ic_heart_mini)
            helper.setGone(R.id.iv_is_video, item.type == "1")
            // Taps on the heart or the count go to the adapter's child-click listener instead of
            // the row click.
            helper.addOnClickListener(R.id.iv_like_state)
            helper.addOnClickListener(R.id.txt_like_num)
        }
    }
}
