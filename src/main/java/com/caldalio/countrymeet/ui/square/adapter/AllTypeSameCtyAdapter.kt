/*
 * Binds a mixed feed in which each item's view type picks both a layout and a text format. Types
 * 1, 2, 3, 4, 12 and 10001 share the single-image layout, 10002 uses a three-image layout, 10003
 * hosts an express native ad and 10004 shows a local ad card with a close button. Every branch
 * reads the item's entity, so an item without one is not bound at all. Cover images come from the
 * first comma-separated URL, taken from the url field or from header for types 4 and 12, and the
 * cover is hidden when that field is empty. Both ad rows remove themselves from the adapter's data
 * when dismissed.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.AllTypeServerBean
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.caldalio.countrymeet.ui.square.DislikeDialog

class AllTypeSameCtyAdapter(data: MutableList<AllTypeServerBean>) :
    BaseMultiItemQuickAdapter<AllTypeServerBean, BaseViewHolder>(data)
 {

     /**
      * Registers every view type the data may carry; several numbers share one layout, so convert
      * alone decides what text each row shows.
      */
     init {
         addItemType(1, R.layout.item_square_single_type)
         addItemType(2, R.layout.item_square_single_type)
         addItemType(3, R.layout.item_square_single_type)
         addItemType(4, R.layout.item_square_single_type)
         addItemType(12, R.layout.item_square_single_type)
         addItemType(10001, R.layout.item_square_single_type)
         addItemType(10002, R.layout.item_square_multiple_type)
         addItemType(10003, R.layout.item_square_ad)
         addItemType(10004, R.layout.item_local_ad)
     }

     override fun convert(helper: BaseViewHolder, item: AllTypeServerBean?) {
         val type = helper.itemViewType
         println("" + type)
         // A null item or entity returns before any view is set, so the recycled row keeps
         // whatever it showed before.
         item ?: return
         val entity = item.entity ?: return
         if (helper.itemViewType == 1) {
             if (!TextUtils.isEmpty(entity.url)) {
                 // Only the first URL is shown: "a.jpg,b.jpg" splits into two parts and a.jpg
                 // loads with corner value 2. setGone with true shows the cover and with false
                 // hides it.
                 GlideImageLoader.displayImageFillet(entity.url.split(",")[0], helper.getView(R.id.iv_cover), 2)
                 helper.setGone(R.id.iv_cover, true)
             } else {
                 helper.setGone(R.id.iv_cover, false)
             }

             helper.setText(R.id.txt_title, entity.name)


             helper.setText(R.id.txt_create_time, TimeUtils.getTimeAgo(entity.createAt))
             helper.setText(R.id.txt_from, item.moduleName)
         } else if (helper.itemViewType == 2) {


             if (!TextUtils.isEmpty(entity.url)) {
                 GlideImageLoader.displayImageFillet(entity.url.split(",")[0], helper.getView(R.id.iv_cover), 2)
                 helper.setGone(R.id.iv_cover, true)
             } else {
                 helper.setGone(R.id.iv_cover, false)
             }

             // Joins type, commodity name and price; the purchase address is appended only when
             // entity.type is "出售", otherwise an empty string is added.
             helper.setText(
                 R.id.txt_title,
                 entity.type + " " + entity.commodityName + " 价格¥" + entity.price + " " + if (entity.type == "出售") "购买地址：" + entity.address else ""
             )
             helper.setText(R.id.txt_from, item.moduleName)

         } else if (helper.itemViewType == 3) {

             if (!TextUtils.isEmpty(entity.url)) {
                 GlideImageLoader.displayImageFillet(entity.url.split(",")[0], helper.getView(R.id.iv_cover), 2)
                 helper.setGone(R.id.iv_cover, true)
             } else {
                 helper.setGone(R.id.iv_cover, false)
             }


             // entity.type "售房" picks the sale label and sale price unit; any other type picks the
             // rental label and monthly unit, and the address always follows.
             helper.setText(
                 R.id.txt_title,
                 (if (entity.type == "售房") "出售" else "出租") + entity.communityName + "价格¥" + entity.price + (if (entity.type == "售房") "/万元" else "元/月") + "地址:" + entity.address
             )
             helper.setText(R.id.txt_from, item.moduleName)
         } else if (helper.itemViewType == 4) {


             // Job rows take their cover from header rather than url, as carpool rows below do.
             if (!TextUtils.isEmpty(entity.header)) {
                 GlideImageLoader.displayImageFillet(entity.header.split(",")[0], helper.getView(R.id.iv_cover), 2)
                 helper.setGone(R.id.iv_cover, true)
             } else {
                 helper.setGone(R.id.iv_cover, false)
             }
             // Builds one line from company, position, number of hires, monthly salary and work
             // place.
             helper.setText(
                 R.id.txt_title,
                 "${entity.company} 招聘${entity.position}${entity.recruitNum}人 月薪¥${entity.monthlySalary}/月 工作地址${entity.workingPlace}"
             )

             helper.setText(R.id.txt_from, item.moduleName)
         } else if (helper.itemViewType == 12) {

             if (!TextUtils.isEmpty(entity.header)) {
                 GlideImageLoader.displayImageFillet(entity.header.split(",")[0], helper.getView(R.id.iv_cover), 2)
                 helper.setGone(R.id.iv_cover, true)
             } else {
                 helper.setGone(R.id.iv_cover, false)
             }

             // Builds the carpool line from departure, destination and passenger count.
             helper.setText(
                 R.id.txt_title,
                 "顺风车 出发地:${entity.departName} 目的地: ${entity.destinationName} 乘坐人数:${entity.personNum}"
             )

             helper.setText(R.id.txt_from, item.moduleName)
         } else if (helper.itemViewType == 10001) {
             if (!TextUtils.isEmpty(entity.url)) {
                 GlideImageLoader.displayImageFillet(entity.url.split(",")[0], helper.getView(R.id.iv_cover), 2)
                 helper.setGone(R.id.iv_cover, true)
             } else {
                 helper.setGone(R.id.iv_cover, false)
             }
             // The video mark shows only when entity.type is "1".
             helper.setGone(R.id.iv_video, entity.type == "1")
             // Carriage returns and line feeds are removed so a multi-line title renders as one
             // run of text.
             helper.setText(R.id.txt_title, entity.title.replace("[\r\n]".toRegex(), ""))
             helper.setText(R.id.txt_like, entity.getCommentNumAndLikeNum())
             helper.setText(R.id.txt_create_time, TimeUtils.getTimeAgo(entity.createAt))
             helper.setText(R.id.txt_from, item.moduleName)
         } else if (helper.itemViewType == 10002) {
             // Loads the first three URLs into the three image slots; for "a,b,c" the split gives
             // indexes 0 to 2.
             val urls = entity.url.split(",")
             if (!urls.isEmpty()) {
                 GlideImageLoader.displayImageFillet(urls[0], helper.getView(R.id.iv_cover_one), 2)
                 GlideImageLoader.displayImageFillet(urls[1], helper.getView(R.id.iv_cover_two), 2)
                 GlideImageLoader.displayImageFillet(urls[2], helper.getView(R.id.iv_cover_thr), 2)
             }
             helper.setText(R.id.txt_like, entity.getCommentNumAndLikeNum())
             helper.setText(R.id.txt_create_time, TimeUtils.getTimeAgo(entity.createAt))
             helper.setText(R.id.txt_title, entity.title.replace("[\r\n]".toRegex(), ""))
             helper.setText(R.id.txt_from, item.moduleName)

         } else if (helper.itemViewType == 10003) {
             val container = helper.getView<FrameLayout>(R.id.cv_root)
             item?.let {
                 // Only the first child ad of the entity is used, cast to an express ad.
                 val ad = it.entity!!.adListChild[0] as TTNativeExpressAd?
                 if (ad!!.expressAdView != null) {
                     // The ad view is attached only while it has no parent, since adding a view
                     // that already has one is rejected; clearing first drops any ad left by a
                     // recycled holder.
                     if (ad.expressAdView.parent == null) {
                         container.removeAllViews()
                         container.addView(ad.expressAdView)
                     }
                 }
                 val filterWords = ad!!.filterWords
                 // Without filter words no dislike dialog is set, and this return ends convert for
                 // the row.
                 if (filterWords == null || filterWords.isEmpty()) {
                     return
                 }
                 val dislikeDialog = DislikeDialog(mContext, filterWords)
                 dislikeDialog.setOnDislikeItemClick(object : DislikeDialog.OnDislikeItemClick {
                     override fun onItemClick(filterWord: FilterWord) {
                         // Picking any dislike reason removes this row from the adapter's data at
                         // its current layout position.
                         remove(helper.layoutPosition)
                     }
                 })
                 ad.setDislikeDialog(dislikeDialog) //设置不喜欢原因列表
             }
         } else if (helper.itemViewType == 10004) {

             helper.setText(R.id.txt_ad_title, entity.title.replace("[\r\n]".toRegex(), ""))

             if (!TextUtils.isEmpty(entity.url)) {
                 GlideImageLoader.displayImage(entity.url.split(",")[0], helper.getView(R.id.iv_ad_face))
                 helper.setGone(R.id.iv_ad_face, true)
             } else {
                 helper.setGone(R.id.iv_ad_face, false)
             }

             // The close button removes the local ad row at the holder's adapter position.
             helper.getView<View>(R.id.iv_close_ad).setOnClickListener {
                 remove(helper.adapterPosition)
             }


         }

     }


 }
