/*
 * Builds the editable list of news parts on a publish screen, where each item's type picks its row
 * layout. Types 0 and 1 share a media row that shows the picked file or a placeholder, with a
 * video marker for ".mp4" content. Type 2 is a text row whose EditText writes each edit back into
 * the item's cont. Every row's delete button removes its item, except that the last text item is
 * kept.
 */
package com.caldalio.countrymeet.ui.samecity.publish.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.NewDetialBean
import com.caldalio.countrymeet.common.SimpleTextWatcher
import com.caldalio.countrymeet.common.ToastUtils

class PublishNewsAdapter(data: MutableList<NewDetialBean>) : BaseMultiItemQuickAdapter<NewDetialBean, BaseViewHolder>(data) {

    override fun convert(helper: BaseViewHolder, item: NewDetialBean) {
        helper.getView<View>(R.id.iv_delete).setOnClickListener {
            // adapterPosition is -1 while the holder is detached or its item was just removed, so
            // the click is ignored rather than indexing data with -1.
            if (helper.adapterPosition < 0) return@setOnClickListener
            if (data.get(helper.adapterPosition).type == 2) { //text 文本
                // Counts text items across the whole list: with two text rows count is 2 and the
                // delete goes ahead; with one, the row stays and a toast is shown.
                var count = 0
                data.forEach {
                    if (it.type == 2) {
                        count++
                    }
                }
                if (count > 1) {
                    remove(helper.adapterPosition)
                } else {
                    ToastUtils.showShort("新闻至少需要一条内容!")
                }
            } else {
                remove(helper.adapterPosition)
            }
        }
        when (helper.itemViewType) {
            0, 1 -> {
                // Taps on the media slot go to the adapter's child click listener, so the screen
                // that owns this adapter handles picking media.
                helper.addOnClickListener(R.id.iv_add_media)
                if (item.cont.isNotEmpty()) {
                    Glide.with(mContext).load(item.cont).into(helper.getView<ImageView>(R.id.iv_add_media))
                } else {
                    Glide.with(mContext).load(R.mipmap.publish_add).into(helper.getView<ImageView>(R.id.iv_add_media))
                }
                helper.setGone(R.id.iv_video, item.cont.endsWith(".mp4"))
            }
            2 -> {
                val et = helper.getView<EditText>(R.id.et_content)
                // Rows are recycled, so the tag may hold the watcher of the item bound before;
                // removing it first keeps setText from writing this item's text into that older
                // item.
                if (et.tag is TextWatcher) {
                    et.removeTextChangedListener((et.tag as TextWatcher))
                }
                et.setText(item.cont)
                val watcher = object : SimpleTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        // Clearing the field clears cont too, so an emptied box is not
                        // published with its old text.
                        item.cont = s.toString()
                    }
                }
                et.addTextChangedListener(watcher)
                // Keeping the watcher in the tag lets the next bind of this view find and remove
                // it.
                et.tag = watcher
            }
        }

    }

    init {
        addItemType(2, R.layout.item_new_add_text)
        addItemType(1, R.layout.item_new_add_media)
        addItemType(0, R.layout.item_new_add_media)
    }

}
