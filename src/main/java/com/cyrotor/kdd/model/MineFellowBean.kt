/*
 * Holds a response envelope whose entries pair a user with a mutual-friend count.
 */
package com.cyrotor.kdd.model

data class MineFellowBean(
    val code: Int,
    val data: List<DataBean>,
    var message: Any?
) {
    data class DataBean(
        val id: String,
        val nickname: String,
        val portrait: String,
        val mutualFriendsCount: String
    )
}
