/*
 * Holds a response made of an integer code, a message and a list of DataBean entries; instances
 * compare by field values.
 */
package com.cyrotor.kdd.model

data class CityAdBean(
    val code: Int,
    val data: List<DataBean>,
    val message: String
) {
    /**
     * All eleven fields of each entry are Strings.
     */
    data class DataBean(
        val userId: String,
        val nickname: String,
        val header: String,
        val title: String,
        val url: String,
        val prefectureLevel: String,
        val countyLevel: String,
        val commentNum: String,
        val likeNum: String,
        val transpond: String,
        val createAt: String
    )
}
