/*
 * Holds a response envelope of users with numeric ids, each carrying a remark name beside the
 * nickname.
 */
package com.cyrotor.kdd.model

data class MineFriendBean(
    val `data`: List<Data>,
    val code: Int,
    val message: String
) {
    data class Data(
        val header: String,
        val nickname: String,
        val remarkName: String,
        val userId: Int
    )
}
