/*
 * Holds one house listing as a mutable data class, with every property defaulting to an empty
 * string except regionId, which defaults to 0.
 */
package com.caldalio.countrymeet.common

/**
 * Data-class equality, hashCode and copy use all fourteen properties, so two listings with equal
 * field values compare equal.
 */
data class AddHouseBean(
        var address: String = "",
        var apartmentLayout: String = "",
        var area: String = "",
        var collectingRentWay: String = "",
        var communityName: String = "",
        var describe: String = "",
        var floor: String = "",
        var phone: String = "",
        var price: String = "",
        var regionId: Int = 0,
        var rentalMode: String = "",
        var type: String = "",
        var url: String = "",
        var labels: String = ""
)
