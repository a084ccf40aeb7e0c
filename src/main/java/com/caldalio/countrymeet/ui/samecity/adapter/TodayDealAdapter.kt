/*
 * Binds each deal item into one fixed row layout, showing its name, end date, purchase address,
 * price and the first image from its comma-separated url field.
 */
package com.caldalio.countrymeet.ui.samecity.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.imageloader.GlideImageLoader

class TodayDealAdapter : BaseQuickAdapter<SameCityDetialBean, BaseViewHolder>(R.layout.item_today_deal) {
    override fun convert(helper: BaseViewHolder, item: SameCityDetialBean?) {
        // The apply receiver is the non-null item, so a null item leaves the row unbound.
        item?.apply {
            helper.setText(R.id.txt_nick_name, item.name)
            helper.setText(R.id.sb_time, "截止：${item.endDate}")
            helper.setText(R.id.txt_sell_address, "购买地址: ${item.address}")
            helper.setText(R.id.txt_price, item.price)
            if (!TextUtils.isEmpty(item.url)) {
                // For url "x.png,y.png" only "x.png" is shown as the cover.
                val split = item.url.split(",")
                if (split.isNotEmpty()) {
                    GlideImageLoader.displayImageFillet(split[0], helper.getView(R.id.iv_cove), 3)
                }

            } else {
                // Rows are recycled, so without this clear a deal with no url would still show the
                // previous row's image.
                Glide.with(mContext).clear(helper.getView<ImageView>(R.id.iv_cove))
            }
        }


    }
}
