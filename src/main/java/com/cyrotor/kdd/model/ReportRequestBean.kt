/*
 * Holds one report's text, type and target ids; only circleId can be reassigned after
 * construction.
 */
package com.cyrotor.kdd.model

data class ReportRequestBean(
    val content: String,
    val type: Int,
    val reportedUserId: Int,
    val sameCityAdvertisingId: Int = 0,
    var circleId: String=""
)
