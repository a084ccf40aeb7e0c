/*
 * Holds a response of a status code, a message and categories, each naming itself and listing its
 * circles.
 */
package com.cyrotor.kdd.model

data class TopicBoradCircleBean(
    val code: Int,
    val data: List<DataBean>,
    val message: String
) {
    data class DataBean(
        val categoryName: String,
        val circles: List<CirclesBean>
    ) {
        /**
         * Every field here is a non-null String, createAt and type included.
         */
        data class CirclesBean(
            val circleId: String,
            val photoUrl: String,
            val name: String,
            val describe: String,
            val backgroundUrl: String,
            val createAt: String,
            val type: String
        )
    }
}
