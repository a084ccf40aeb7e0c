/*
 * Binds one row of a region picker: the region's name, plus a selected or unselected drawable
 * chosen from the item's isSelected flag.
 */
package com.caldalio.countrymeet.ui.lifeservice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean

class RegionSelectAdapter : BaseQuickAdapter<AdministrativeRegionTreeBean.CountryList, BaseViewHolder>(R.layout.item_select_region) {
    override fun convert(helper: BaseViewHolder, item: AdministrativeRegionTreeBean.CountryList?) {
        if(item == null) return
        helper.setText(R.id.txt_name, item.name)
        // Both branches set a drawable, so a recycled row never keeps the selection icon of the
        // region it showed before.
        helper.setImageResource(R.id.iv_selected, if (item.isSelected) R.drawable.ic_regin_selected else  R.drawable.ic_regin_not_selected)
    }

}
