/*
 * Carries a same-city advertising entry as mutable properties, each defaulting to zero or an empty
 * string.
 */
package com.cyrotor.kdd.model

data class AddAdvertisingOfSameCityUserRequestBean(
    var sameCityModuleId: Int=0,
    var title: String="",
    var type: Int=0,
    var url: String="",
    var displayAddressFlag: Int=0,
    var coverUrl: String="",
    var musicUrl: String="",
    var createAddress: String="",
    var circleId: String="",
    var content: String="",
    var administrativeRegionId:String="",




)
