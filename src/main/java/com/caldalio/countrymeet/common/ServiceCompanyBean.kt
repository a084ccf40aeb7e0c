/*
 * Immutable record with a header string, nickname, phone number and numeric user id.
 */
package com.caldalio.countrymeet.common

data class ServiceCompanyBean(
    val header: String,
    val nickname: String,
    val phoneNo: String,
    val userId: Int
)
