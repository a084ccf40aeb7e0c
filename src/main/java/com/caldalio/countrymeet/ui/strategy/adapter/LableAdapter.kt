/*
 * Renders strategy labels as SuperButton chips. The chip whose position equals mSelectLable is
 * drawn with the red colors, and every other chip with gray text on a white fill.
 */
package com.caldalio.countrymeet.ui.strategy.adapter

import androidx.core.content.ContextCompat
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R

class LableAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_stategy_lable) {
    /**
     * Adapter position of the highlighted chip, 0 by default. Changing it repaints nothing until
     * the rows are bound again.
     */
    var mSelectLable = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val tv = helper.getView<SuperButton>(R.id.sb_txt_lable)
        // The same position test picks the text, fill and stroke colors. With mSelectLable = 2,
        // row 2 gets the three red colors and all other rows get gray text, a white fill and a
        // gray stroke.
        tv.setTextColor(when (helper.adapterPosition == mSelectLable) {
            true -> ContextCompat.getColor(mContext, R.color.redF74545)
            false -> ContextCompat.getColor(mContext, R.color.gray_66)
        })

        tv.setShapeCornersRadius(3f)
            .setShapeSolidColor(
                when (helper.adapterPosition == mSelectLable) {
                    true -> ContextCompat.getColor(mContext, R.color.redFFE5E5)
                    false -> ContextCompat.getColor(mContext, R.color.white)
                }
            )
            .setShapeStrokeWidth(1)
            .setShapeStrokeColor(
                when (helper.adapterPosition == mSelectLable) {
                    true -> ContextCompat.getColor(mContext, R.color.redFACFCF)
                    false -> ContextCompat.getColor(mContext, R.color.grayE6E6E6)
                }
            )
            .setUseShape()

        helper.setText(R.id.sb_txt_lable, item)

    }

}
