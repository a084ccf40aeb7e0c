/*
 * Holds a same-city post's fields as mutable values; each defaults to an empty string or zero, so
 * an empty instance can be filled in later.
 */
package com.caldalio.countrymeet.common

data class AddSameCityBean(
    var sameCityModuleId: Int = 0,
    var title: String = "",
    var type: Int = 0,
    var url: String = "",
    var displayAddressFlag: Int = 0,
    var coverUrl: String = "",
    var musicUrl: String = "",
    var createAddress: String = "",
    var administrativeRegionId: String = "",
    var content: String = "",
    var label: String = "",
    var circleId: String = ""
)
