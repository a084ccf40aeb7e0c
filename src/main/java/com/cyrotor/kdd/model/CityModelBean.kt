/*
 * Holds a response made of an integer code, a message and a list of DataBean entries with four
 * String fields.
 */
package com.cyrotor.kdd.model

data class CityModelBean(
    val code: Int,
    val data: List<DataBean>,
    val message: String
) {
    data class DataBean(
        val prefectureLevel: String,
        val countyLevel: String,
        val name: String,
        val icon: String
    )
}
