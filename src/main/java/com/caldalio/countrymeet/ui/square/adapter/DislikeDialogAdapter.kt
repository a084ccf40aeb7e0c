/*
 * Renders each FilterWord as one item_dislike row: BaseQuickAdapter inflates the row and calls
 * convert with the item for that position.
 */
package com.caldalio.countrymeet.ui.square.adapter

import com.bytedance.sdk.openadsdk.FilterWord
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R

/**
 * 不感兴趣原因列表
 */
class DislikeDialogAdapter(data: List<FilterWord>?) : BaseQuickAdapter<FilterWord, BaseViewHolder>(R.layout.item_dislike, data) {
    override fun convert(helper: BaseViewHolder, item: FilterWord) {
        helper.setText(R.id.tv_dislike_content, item.name)
    }
}
