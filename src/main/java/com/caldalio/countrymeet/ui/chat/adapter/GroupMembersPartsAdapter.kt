/*
 * Binds group member entries into item_group_member_part rows that show only a head image. Entries
 * with role 3 or 4 act as placeholder cells with fixed add and remove icons, while every other
 * entry loads its own header picture.
 */
package com.caldalio.countrymeet.ui.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.imageloader.GlideImageLoader
import com.cyrotor.kdd.model.MemberOfGroupBean

class GroupMembersPartsAdapter(data: MutableList<MemberOfGroupBean.Data>) :
    BaseQuickAdapter<MemberOfGroupBean.Data, BaseViewHolder>(R.layout.item_group_member_part, data) {
    override fun convert(helper: BaseViewHolder, item: MemberOfGroupBean.Data) {
        // Role 3 ignores item.header and draws the add icon; role 4 does the same with the remove
        // icon.
        when (item.role) {
            3 -> {
                GlideImageLoader.displayImage(R.drawable.ic_group_add, helper.getView(R.id.iv_head))
            }
            4 -> {
                GlideImageLoader.displayImage(R.drawable.ic_group_cut, helper.getView(R.id.iv_head))
            }
            else -> {
                // Any other role, ordinary members included, loads item.header through the
                // filleted loader with 3 as its extra argument.
                GlideImageLoader.displayImageFillet(
                    item.header, helper.getView(R.id.iv_head), 3
                )
            }
        }

    }
}
