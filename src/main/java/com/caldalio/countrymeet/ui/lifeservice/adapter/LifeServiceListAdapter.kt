/*
 * Binds one life service list row per item, showing the first image named in the item's
 * comma-separated picture string along with its title and detailed address.
 */
package com.caldalio.countrymeet.ui.lifeservice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.LifeServiceListBean
import com.caldalio.countrymeet.imageloader.GlideImageLoader

class LifeServiceListAdapter : BaseQuickAdapter<LifeServiceListBean, BaseViewHolder>(R.layout.item_life_service) {
    override fun convert(helper: BaseViewHolder, item: LifeServiceListBean?) {
        if (item == null) return
        // For "a.jpg,b.jpg" list[0] is "a.jpg"; a picture with no comma gives a one-element list
        // holding the whole string.
        val list = item.picture.split(",")
        if (list.isNotEmpty()) {
            GlideImageLoader.displayImageFillet(list[0], helper.getView(R.id.iv_life_list_face), 3)
        }
        helper.setText(R.id.txt_life_list_title, item.title)
        helper.setText(R.id.txt_life_list_address, item.detailedAddress)
    }
}
