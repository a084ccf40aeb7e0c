/*
 * Binds each life service menu cell by setting its name text and loading its icon into the cell's
 * image view through GlideImageLoader.
 */
package com.caldalio.countrymeet.ui.lifeservice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.common.LifeServiceeMenuBean
import com.caldalio.countrymeet.imageloader.GlideImageLoader

class LifeServiceMenuAdapter : BaseQuickAdapter<LifeServiceeMenuBean, BaseViewHolder>(R.layout.item_life_service_menu) {
    override fun convert(helper: BaseViewHolder, item: LifeServiceeMenuBean?) {
        // A null item returns early, so the reused cell keeps whatever it last showed.
        if (item == null) return
        helper.setText(R.id.txt_name, item.name)
        GlideImageLoader.displayImage(item.icon, helper.getView(R.id.iv_icon))

    }
}
