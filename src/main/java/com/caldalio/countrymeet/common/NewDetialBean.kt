/*
 * Text entry for a BaseRecyclerViewAdapter multi-type list. Its type field is returned unchanged
 * as the item view type.
 */
package com.caldalio.countrymeet.common

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NewDetialBean(var cont:String,
                         var type:Int) : MultiItemEntity {
    override fun getItemType(): Int
        = type

}
