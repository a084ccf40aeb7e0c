/*
 * Holds a code, a message and a list of entries, each with a title, desc, type and newNum count.
 */
package com.cyrotor.kdd.model

data class LastMessagesCollectBean(
    val `data`: List<Data>,
    val code: Int,
    val message: String
) {
    data class Data(
        val desc: String,
        val newNum: Int,
        val title: String,
        val type: Int
    )
}
