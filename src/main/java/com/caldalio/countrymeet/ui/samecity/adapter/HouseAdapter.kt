/*
 * Binds a housing listing to an item_house row. It shows title, address, a price whose unit
 * depends on mType, a cover from the first comma-separated url entry, a call button, and tag chips
 * in a TagFlowLayout. Both the cover and the tag adapter are set whether or not data is present,
 * so a recycled row does not keep an earlier listing's image or tags.
 */
package com.caldalio.countrymeet.ui.samecity.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.CallDialog
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.zhy.view.flowlayout.TagFlowLayout

class HouseAdapter(var mType:Int=0) : BaseQuickAdapter<SameCityDetialBean, BaseViewHolder>(R.layout.item_house) {


    override fun convert(helper: BaseViewHolder, item: SameCityDetialBean?) {
        helper.setText(R.id.txt_house_title, item?.communityName)
        helper.setText(R.id.txt_house_address, item?.address)
        helper.setText(R.id.txt_house_price, "${item?.price}")
        // mType 0 labels the price in 万元; any other value labels it in 元 per month.
        helper.setText(R.id.txt_house_unit, if (mType == 0) "/万元" else "元/月")
        if (!TextUtils.isEmpty(item?.url)) {
            val split = item?.url?.split(",")
            if (split!!.isNotEmpty())
                GlideImageLoader.displayImageFillet(split[0], helper.getView(R.id.iv_house_cover), 3)
        } else {
            // Clearing through Glide also drops a load still running for the row's last item.
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.iv_house_cover))
        }
        // The listener is set again on each bind, so the dialog calls the phone of the listing now
        // shown.
        helper.getView<View>(R.id.sb_house_call).setOnClickListener {
            CallDialog(mContext).MakePhoneCall(item?.phone)
        }
        if (!TextUtils.isEmpty(item?.labels)) {
            var tags=item?.labels?.split(",")!!
            // Show at most two labels followed by an ellipsis
            if(tags.size>=3){
                // For labels "a,b,c,d" this yields [a, b, ...], while labels "a,b" are shown
                // unchanged.
                tags=tags.subList(0,2) as MutableList<String>
                tags.add("...")
            }
            val flowlayout = helper.getView<View>(R.id.tfl_house_tag) as TagFlowLayout
            flowlayout.adapter = EvaluateTagAdapter(tags)
        } else {
            (helper.getView<View>(R.id.tfl_house_tag) as TagFlowLayout).adapter = EvaluateTagAdapter(emptyList<String>())
        }
    }
}
