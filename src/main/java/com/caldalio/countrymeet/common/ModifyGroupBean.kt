/*
 * Mutable holder for group fields. Every property defaults to an empty string, so callers can set
 * only the fields they need.
 */
package com.caldalio.countrymeet.common

data class ModifyGroupBean(var approval: String = "",
                           var groupId: String = "",
                           var header:String = "",
                           var name:String = "",
                           var remark:String = "",
                           var type:String = "")
