/*
 * Immutable user record; unlike ServiceCompanyBean, userId here is a String.
 */
package com.caldalio.countrymeet.common

data class UserRelaBean(
        val header: String,
        val nickname: String,
        val userId: String
)
