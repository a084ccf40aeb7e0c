/*
 * Wraps a SameCityDetialBean with its module id and name as a multi-type list item whose view type
 * is chosen in getItemType.
 */
package com.caldalio.countrymeet.common

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AllTypeServerBean(var entity: SameCityDetialBean, val moduleId: Int, val moduleName: String):
    MultiItemEntity {
    override fun getItemType(): Int {
        var type = 10001
        if (StaticFun.mModuleIds.contains(moduleId)) {
            type = moduleId
        } else if (moduleId == 10003) {
            type = 10003
        } else if (moduleId == 10004) {
            type = 10004
        } else if (entity.url.contains(",")) {
            val splitList = entity.url.split(",")
            if (splitList.size >= 3) {
                type = 10002
            }
        }
        return type
    }

}
