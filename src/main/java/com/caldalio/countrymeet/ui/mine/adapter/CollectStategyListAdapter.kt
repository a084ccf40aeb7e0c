/*
 * Binds collected RecommendVideoBean.Data items into a list with two row layouts: type 0 shows a
 * single rounded cover and type 1 shows three. The base multi-item adapter picks the layout from
 * each item's type. convert then fills the shared title, relative time, first label and
 * comment/like text before branching on that type. The url field holds comma-separated image
 * addresses, which are split once and used by both branches.
 */
package com.caldalio.countrymeet.ui.mine.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.RecommendVideoBean

class CollectStategyListAdapter(data: List<RecommendVideoBean.Data>) : BaseMultiItemQuickAdapter<RecommendVideoBean.Data, BaseViewHolder>(data) {

    /**
     * Decides whether the label view is shown. It is read on every bind, so a change only reaches
     * rows as they rebind.
     */
    var mShowLable = true

    init {
        // 0: single cover, 1: three covers
        addItemType(0, R.layout.item_stategy_single)
        addItemType(1, R.layout.item_stategy_multiple)
        mShowLable = true
    }

    override fun convert(helper: BaseViewHolder, item: RecommendVideoBean.Data) {
        helper.setText(R.id.txt_title, item.title)
        helper.setText(R.id.txt_create_time, TimeUtils.getTimeAgo(item.createAt))

        // For example, "a,b,c" gives [a, b, c], and "a" gives [a].
        val urlList = item.url.split(",")

        if (!TextUtils.isEmpty(item.label)) {
            // Only the first label is shown, so "news,farm" displays "news".
            helper.setText(R.id.txt_from, item.label.split(",")[0])
        }
        helper.setGone(R.id.txt_from, mShowLable)
        helper.setText(R.id.txt_like, item.getCommentNumAndLikeNum())
        when (helper.itemViewType) {

            0 -> {
                // The cover is made visible first and hidden again below when url is empty, so a
                // recycled row does not keep another item's visibility.
                helper.setGone(R.id.iv_cover, true)
                if (TextUtils.isEmpty(item.url)){
                    helper.setGone(R.id.iv_cover,false)
                }
                if (urlList.isNotEmpty()){
                    GlideImageLoader.displayImageFillet(urlList[0], helper.getView<ImageView>(R.id.iv_cover),5)
                }

            }
            1 -> {
                // All three covers need three addresses. With fewer, the three image views keep
                // whatever they showed before.
                if (urlList.size >= 3) {
                    GlideImageLoader.displayImageFillet(urlList[0], helper.getView<ImageView>(R.id.iv_cover_one),5)
                    GlideImageLoader.displayImageFillet(urlList[1], helper.getView<ImageView>(R.id.iv_cover_two),5)
                    GlideImageLoader.displayImageFillet(urlList[2], helper.getView<ImageView>(R.id.iv_cover_thr),5)
                }
            }
        }
    }
}
