/*
 * Holds a phone-code login reply: a status code and message wrapping a payload of Easemob ID and
 * password, first-login flag and token.
 */
package com.cyrotor.kdd.model

data class PhoneCodeLoginResponseBean(
    val data: Data,
    val code: Int,
    val message: String
) {
    data class Data(
        val easemobId: String,
        val easemobPass: String,
        val firstLoginFlag: Int,
        val token: String
    )
}
