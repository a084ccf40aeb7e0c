/*
 * Response with a code, a message and blocked-user entries, each tied to an owning userId.
 */
package com.cyrotor.kdd.model

data class BlackUserBean(
        val data: List<Data>,
        val code: Int,
        val message: String
) {
    data class Data(
            val blackHeader: String,
            val blackId: Int,
            val blackNickname: String,
            val createAt: String,
            val userId: Int
    )
}
