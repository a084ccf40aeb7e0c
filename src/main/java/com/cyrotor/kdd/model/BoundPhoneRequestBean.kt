/*
 * Request body carrying a phone number with a code, openId and registration id.
 */
package com.cyrotor.kdd.model

data class BoundPhoneRequestBean(
        val code: String,
        val fromType: Int,
        val openId: String,
        val phoneNo: String,
        val registrationId: String,
        val type: Int
)
