/*
 * Holds a response code, a message and module entries; moduleType defaults to 0 when omitted.
 */
package com.cyrotor.kdd.model

data class SameCityMoudleByRegionBean(
  var data: List<Data>,
  var code: Int,
  var message: String
) {
  data class Data(
    var `public`: Int,
    var icon: String,
    var name: String,
    var sameCityModuleId: Int,
      var moduleType: Int = 0
  )
}
