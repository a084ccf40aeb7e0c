/*
 * Serializable model of the region-tree reply: a status code, a message and a list of provinces,
 * each holding cities that hold counties. Defaults on every field let any level be built with no
 * arguments, and Serializable on each nested class lets the whole tree travel as one serialized
 * value.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

/**
 * The region tree: provinces (Data) hold cities, cities hold counties. Every level is mutable, as
 * the pickers patch entries and the region filter marks counties as selected.
 */
data class AdministrativeRegionTreeBean(
    var data: List<Data> = ArrayList(),
    var code: Int = 0,
    var message: String = ""
) : Serializable {
    data class Data(
        var administrativeRegionId: String? = null,
        var name: String = "",
        var cityList: List<CityList> = ArrayList()
    ) : Serializable

    data class CityList(
        var administrativeRegionId: String? = null,
        var name: String = "",
        var countryList: List<CountryList> = ArrayList()
    ) : Serializable

    data class CountryList(
        var administrativeRegionId: String? = null,
        var name: String = "",
        var businessLevel: Int = 0,
        var isSelected: Boolean = false,
        var cityCode: String = ""
    ) : Serializable
}
