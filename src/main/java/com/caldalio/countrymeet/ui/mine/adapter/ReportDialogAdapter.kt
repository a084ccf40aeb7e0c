/*
 * Shows one report-reason string per row: BaseQuickAdapter calls convert for each item, and
 * convert sets the item as the text of tv_report_content.
 */
package com.caldalio.countrymeet.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R

/**
 * 举报原因列表
 */
class ReportDialogAdapter(data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rv_report, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_report_content, item)
    }
}
