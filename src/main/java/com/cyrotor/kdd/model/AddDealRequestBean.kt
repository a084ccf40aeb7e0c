/*
 * Holds nine required read-only strings; even type and widthAndHeight are strings rather than
 * numbers.
 */
package com.cyrotor.kdd.model

data class AddDealRequestBean(
    val circleId: String,
    val countyLevel: String,
    val coverUrl: String,
    val musicUrl: String,
    val prefectureLevel: String,
    val title: String,
    val type: String,
    val url: String,
    val widthAndHeight: String
)
