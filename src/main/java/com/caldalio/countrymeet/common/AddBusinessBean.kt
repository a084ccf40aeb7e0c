/*
 * Holds a business listing's details in mutable fields that default to empty text or zero, so they
 * can be filled one by one.
 */
package com.caldalio.countrymeet.common

data class AddBusinessBean(
        var address: String = "",
        var commodityName: String = "",
        var describe: String = "",
        var phone: String = "",
        var price: String = "",
        var regionId: Int = 0,
        var type: String = "",
        var url: String = ""
)
