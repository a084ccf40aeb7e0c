/*
 * Binds each SameCityDetialBean to an item_business row. The first comma-separated entry of url
 * becomes the cover, price gets a yen prefix, and the address line shows only when mType is 0.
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

class BusinessAdapter(var mType:Int=0) : BaseQuickAdapter<SameCityDetialBean, BaseViewHolder>(R.layout.item_business) {


    override fun convert(helper: BaseViewHolder, item: SameCityDetialBean) {
        if (!TextUtils.isEmpty(item.url)) {
            // For url "a.jpg,b.jpg" only "a.jpg" is loaded as the cover, passed to
            // displayImageFillet with 3.
            val split = item.url.split(",")
            if (split.isNotEmpty())
                GlideImageLoader.displayImageFillet(split[0], helper.getView(R.id.iv_cove), 3)
        } else {
            // Clearing through Glide also drops a load still running for the row's last item.
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.iv_cove))
        }
        helper.setText(R.id.txt_price,"¥"+item.price)
        helper.setText(R.id.txt_price_unit,item.commodityName)
        helper.setText(R.id.txt_address,"购买地址："+item.address)
        // In this BaseViewHolder, setGone(id, true) makes the view visible, so any mType other
        // than 0 removes the address line from the layout.
        helper.setGone(R.id.txt_address,mType==0)
    }
}
