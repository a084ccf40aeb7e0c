/*
 * Binds strategy articles in two layouts chosen by item type: 10001 shows one cover and 10002
 * shows three images. Each row gets a one-line title, a relative time, an optional first label and
 * a like/comment text. Images are then filled in from the comma-separated url field.
 */
package com.caldalio.countrymeet.ui.strategy.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.RecommendVideoBean

class StategyListAdapter(data: List<RecommendVideoBean.Data>) : BaseMultiItemQuickAdapter<RecommendVideoBean.Data, BaseViewHolder>(data) {

    /**
     * When false, the source label is hidden on every row, even if the item has one. The change
     * takes effect when rows are bound again.
     */
    var mShowLable: Boolean = true

    init {
        //10001 单图，10002 多图
        addItemType(10001, R.layout.item_stategy_single)
        addItemType(10002, R.layout.item_stategy_multiple)
        mShowLable = true
    }

    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.Data) {
        val mTitle = item.title
        // Carriage returns and line feeds are stripped so the title stays on one line; for
        // example, "A\nB" becomes "AB".
        helper.setText(R.id.txt_title, mTitle.replace("[\r\n]".toRegex(), ""))
        helper.setText(R.id.txt_create_time, TimeUtils.getTimeAgo(item.createAt))
        val mImgUrls = item.url.split(",")
        if (!TextUtils.isEmpty(item.label))
            // Only the first comma-separated label is shown: "food,travel" displays "food".
            helper.setText(R.id.txt_from, item.label.split(",")[0])
        // Runs after the text is set; the label view is shown only when a label exists and
        // mShowLable is on.
        helper.setGone(R.id.txt_from, mShowLable && !TextUtils.isEmpty(item.label))
        helper.setText(R.id.txt_like, item.getCommentNumAndLikeNum())
        when (helper.itemViewType) {
            10001 -> {
                // The video marker shows only when type is "1". The cover is shown by default and
                // hidden when url is empty.
                helper.setGone(R.id.iv_video, item.type == "1")
                helper.setGone(R.id.iv_cover, true)
                if (TextUtils.isEmpty(item.url)) {
                    helper.setGone(R.id.iv_cover, false)
                }
                if (mImgUrls.isNotEmpty())
                    GlideImageLoader.displayImageFillet(
                        mImgUrls[0],
                        helper.getView(R.id.iv_cover),
                        5
                    )
            }
            10002 -> {
                // Images load only when there are at least three URLs. For "a,b", none of the
                // three views is loaded here, and any URLs after the third are ignored.
                if (mImgUrls.size >= 3) {
                    GlideImageLoader.displayImageFillet(
                        mImgUrls[0],
                        helper.getView(R.id.iv_cover_one),
                        5
                    )
                    GlideImageLoader.displayImageFillet(
                        mImgUrls[1],
                        helper.getView(R.id.iv_cover_two),
                        5
                    )
                    GlideImageLoader.displayImageFillet(
                        mImgUrls[2],
                        helper.getView(R.id.iv_cover_thr),
                        5
                    )
                }
            }
        }
    }
}
