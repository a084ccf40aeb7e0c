/*
 * Binds friend entries into avatar-and-name rows. The last position never shows its own item; it
 * shows a fixed "more" icon and label instead. themeType chooses the colours.
 */
package com.caldalio.countrymeet.widget

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.FriendsOfUserBean
import com.dralenix.township.ui.widget.CircleImageView

class PrivateLetterAdapter(
    data: List<FriendsOfUserBean.Data>,
    var themeType: Int = 0
) : BaseQuickAdapter<FriendsOfUserBean.Data, BaseViewHolder>(R.layout.item_privite_letter, data) {

    override fun convert(helper: BaseViewHolder, item: FriendsOfUserBean.Data) {
        // The last row ignores its item's data and shows the "more" icon with its outer border
        // colour set to 0.
        if (helper.layoutPosition == mData.size - 1) {
            helper.getView<CircleImageView>(R.id.friend_icon)
                .setImageResource(R.drawable.ic_letter_more)
            helper.getView<CircleImageView>(R.id.friend_icon)
                .setOutBorderColor(0)
            helper.setText(R.id.txt_name, "更多")
        } else {
            // Names longer than four characters become the first three plus "...", so "Alexander"
            // becomes "Ale...". A name of exactly four characters is shown whole.
            GlideImageLoader.displayImage(item.header, helper.getView(R.id.friend_icon))
            helper.setText(
                R.id.txt_name,
                if (item.displayName().length > 4) item.displayName()
                    .substring(0, 3) + "..." else item.displayName()
            )
        }
        // Only theme 1 changes colours, to a black avatar border and a white name. Any other value
        // leaves the layout's own colours.
        when (themeType) {
            1 -> {
                (helper.getView<View>(R.id.friend_icon) as CircleImageView).setBorderColor(
                    Color.BLACK
                )
                helper.setTextColor(R.id.txt_name, Color.WHITE)
            }
        }
    }
}
