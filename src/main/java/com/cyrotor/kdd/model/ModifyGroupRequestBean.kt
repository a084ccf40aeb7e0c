/*
 * Holds fields for modifying a group; every field has a default, so any may be omitted.
 */
package com.cyrotor.kdd.model

data class ModifyGroupRequestBean(
        var approval: String = "",
        var groupId: String = "",
        var header: String = "",
        var name: String = "",
        var remark: String = "",
        var type: String = ""
)
