/*
 * Holds a response envelope: a status code, a message and a list of circle entries.
 */
package com.cyrotor.kdd.model

data class MineCircleRequestBean(
    val code: Int,
    val data: List<DataBean>,
    val message: String
) {
    /**
     * Each circle entry keeps every field, counts such as total included, as text.
     */
    data class DataBean(
        val circleId: String,
        val photoUrl: String,
        val backgroundUrl: String,
        val name: String,
        val describe: String,
        val type: String,
        val total: String
    )
}
