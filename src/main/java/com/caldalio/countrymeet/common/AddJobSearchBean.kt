/*
 * Holds one job-search entry, with every property defaulting to an empty string, including
 * regionId.
 */
package com.caldalio.countrymeet.common

/**
 * Because every property is a var with a default, an instance can be created with no arguments and
 * then filled in field by field.
 */
data class AddJobSearchBean(
    var age: String = "",
    var education: String = "",
    var experience: String = "",
    var header: String = "",
    var name: String = "",
    var phone: String = "",
    var profession: String = "",
    var regionId: String = "",
    var salary: String = "",
    var selfEvaluation: String = "",
    var sex: String = "",
    var workExperience: String = ""
)
