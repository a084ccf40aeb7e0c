/*
 * Holds a job posting's fields as mutable values, each defaulting to an empty string or zero.
 */
package com.caldalio.countrymeet.common

data class AddJobsBean(
    var company: String = "",
    var describe: String = "",
    var monthlySalary: String = "",
    var phone: String = "",
    var position: String = "",
    var recruitNum: String = "",
    var regionId: Int = 0,
    var workingPlace: String = ""
)
