/*
 * Carries four required, read-only values for logging in with a phone code.
 */
package com.cyrotor.kdd.model

data class PhoneCodeLoginRequestBean(
        val code: String,
        val fromType: Int,
        val phoneNo: String,
        val registrationId: String
)
