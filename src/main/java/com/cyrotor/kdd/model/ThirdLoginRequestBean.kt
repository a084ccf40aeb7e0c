/*
 * Carries an openId, registrationId and numeric type for a third-party login request.
 */
package com.cyrotor.kdd.model

data class ThirdLoginRequestBean (
    val openId:String,
    val registrationId:String,
    val type:Int,
)
