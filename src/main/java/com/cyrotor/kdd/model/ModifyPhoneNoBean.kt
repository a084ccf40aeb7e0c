package com.cyrotor.kdd.model

/**
 * Reply to a change of the bound phone number: a status code (0 is success) and its message.
 */
data class ModifyPhoneNoBean(
    val code: Int,
    val message: String
)
