/*
 * Binds one red package record to a list row, showing the recipient's avatar with rounded corners,
 * their nickname, the creation time formatted as a date, the amount with the 元 suffix, and a luck
 * label.
 */
package com.caldalio.countrymeet.ui.redpackage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.RedPackageListBean
import com.caldalio.countrymeet.common.TimeUtils
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import java.math.BigDecimal

class RpAdapter : BaseQuickAdapter<RedPackageListBean, BaseViewHolder>(R.layout.item_rp_detial) {
    override fun convert(helper: BaseViewHolder, item: RedPackageListBean) {
        GlideImageLoader.displayImageFillet(
            item.toHeader,
            helper.getView(R.id.iv_user_header),
            3
        );
        helper.setText(R.id.txt_name, item.toNickname)
        helper.setText(R.id.txt_date, TimeUtils.timeStamp2Date(item.createTime))
        var etPrice: String?
        etPrice = BigDecimal(item.amount).divide(BigDecimal(100)).toFloat().toString()
        etPrice += "元"
        helper.setText(R.id.txt_amount, etPrice)
        // The luck label is visible only when isLuckOne is true, and gone otherwise.
        helper.setGone(R.id.txt_luck, item.isLuckOne)
    }
}
