/*
 * Models a response envelope: status code, message and a list of flag, name and type entries.
 */
package com.cyrotor.kdd.model

data class AllMessageSetResultBean(
    val data: List<Data>,
    val code: Int,
    val message: String
) {
    data class Data(
        val flag: Int,
        val name: String,
        val type: Int
    )
}
