/*
 * Renders each label string as a SuperButton, styled as selected or unselected. The style depends
 * on whether the row's position equals selectIndex, which the owner sets. The owner must also
 * refresh the adapter, because rows only restyle when they are rebound.
 */
package com.caldalio.countrymeet.ui.release.adapter

import androidx.core.content.ContextCompat
import com.allen.library.SuperButton
import com.base.core.tools.DisplayUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R

class StrategyLableAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_strategy_lable) {

    /**
     * This holds the position of the selected row, and -1 means none. Nothing in this adapter
     * changes it.
     */
    var selectIndex: Int = -1
    override fun convert(helper: BaseViewHolder, item: String) {
        var lableTv = helper.getView<SuperButton>(R.id.sb_lable)
        // When selectIndex is 2, only the third row gets the red style.
        if (selectIndex == helper.adapterPosition) {
            // The selected style is red text, a light red fill, a red 1 px stroke and 2f corner
            // radius.
            lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.redF74545))
            //背景颜色
            lableTv.setShapeSolidColor(ContextCompat.getColor(mContext, R.color.redFFEBEB))
                .setShapeStrokeColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.redF74545
                    )
                ) //描边颜色
                .setShapeCornersRadius(2f).setShapeStrokeWidth(1).setUseShape()
        } else {
            // The unselected style is dark text, a grey fill and a transparent stroke with zero
            // width, so no border shows.
            lableTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_33))
            //背景颜色
            lableTv.setShapeSolidColor(ContextCompat.getColor(mContext, R.color.gray_F5))
                .setShapeStrokeColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.transparent
                    )
                ) //描边颜色
                .setShapeStrokeWidth(DisplayUtils.dip2px(mContext, 0f))
                .setShapeCornersRadius(2f).setUseShape()
        }
        lableTv.text=item
    }

}
