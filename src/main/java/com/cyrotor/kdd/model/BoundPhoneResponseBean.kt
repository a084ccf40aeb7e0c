/*
 * Response with a code, a message and data holding a token, a first-login flag and easemob
 * credentials.
 */
package com.cyrotor.kdd.model

data class BoundPhoneResponseBean(
        val data: Data,
        val code: Int,
        val message: String
) {
    data class Data(
            val easemobAppKey: String,
            val easemobId: String,
            val easemobPass: String,
            val firstLoginFlag: Int,
            val token: String
    )
}
