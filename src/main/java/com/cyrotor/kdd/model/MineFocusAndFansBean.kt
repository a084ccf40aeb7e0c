/*
 * Holds a response envelope of users, each with header, nickname, numeric id and signature.
 */
package com.cyrotor.kdd.model

data class MineFocusAndFansBean(
    val data: List<Data>,
    val code: Int,
    val message: String
) {
    data class Data(
        val header: String,
        val nickname: String,
        val userId: Int,
        val individualitySignature: String
    )
}
