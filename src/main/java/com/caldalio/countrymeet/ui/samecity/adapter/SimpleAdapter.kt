/*
 * Binds SameCityDetialBean rows into one of two square layouts, picked for each item by its view
 * type. The multi-item base adapter maps each item's type to a layout registered in init, then
 * calls convert with a recycled holder. convert fills the title, counters and time the same way
 * for both types, then loads one or three covers from the comma-separated url field.
 */
package com.caldalio.countrymeet.ui.samecity.adapter

import android.text.TextUtils
import android.util.Log

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader

class SimpleAdapter(data: MutableList<SameCityDetialBean>, val mModuleId: Int = 0) :
    BaseMultiItemQuickAdapter<SameCityDetialBean, BaseViewHolder>(data) {
    init {
        // Type 10001 uses the single-image layout and type 10002 uses the three-image layout.
        addItemType(10001, R.layout.item_square_single_type)
        addItemType(10002, R.layout.item_square_multiple_type)
    }

    override fun convert(helper: BaseViewHolder, item: SameCityDetialBean?) {
        item?.let {
            //隐藏换行符等特殊字符
            helper.setText(R.id.txt_nick_name, it.title.replace(Regex("[\r\n　]"), ""))
            Log.d("SimpleAdapter","-------->"+it.title.replace(Regex("[\r\n]"), ""))
           // Module 23 labels its counts as answers and likes; every other module uses the text
           // the bean builds.
           if (mModuleId != 23) {
               helper.setText(R.id.txt_like, it.getCommentNumAndLikeNum())
           } else {
               helper.setText(R.id.txt_like, "回答${it.commentNum} · 点赞${it.likeNum}")
           }
            helper.setText(R.id.txt_create_time, TimeUtils.getTimeAgo(it.createAt))
            // The second argument is the visible flag, so the source label is hidden and the time
            // label is shown on every row.
            helper.setGone(R.id.txt_from, false)
            helper.setGone(R.id.txt_create_time, true)
            if (helper.itemViewType == 10001) {

                // For url "a.jpg,b.jpg" only "a.jpg" becomes the cover, and an empty url hides the
                // cover view.
                if (!TextUtils.isEmpty(it.url)) {
                    GlideImageLoader.displayImageFillet(
                        it.url.split(",")[0],
                        helper.getView(R.id.iv_cover),
                        3
                    )
                    helper.setGone(R.id.iv_cover, true)
                } else {
                    helper.setGone(R.id.iv_cover, false)
                }
                // The play icon is shown only when type is "1".
                helper.setGone(R.id.iv_video, it.type == "1")
            } else if (helper.itemViewType == 10002) {
                // Each entry of the comma-separated list feeds one cover view, in order from index
                // 0 to 2.
                val url = it.url.split(",")
                if (url.size > 0) {
                    GlideImageLoader.displayImageFillet(url[0], helper.getView(R.id.iv_cover_one), 3)
                    GlideImageLoader.displayImageFillet(url[1], helper.getView(R.id.iv_cover_two), 3)
                    GlideImageLoader.displayImageFillet(url[2], helper.getView(R.id.iv_cover_thr), 3)
                }
            }
        }

    }
}
