/*
 * Immutable WeChat Pay app fields, all strings; `package` needs backticks because it is a Kotlin
 * keyword.
 */
package com.caldalio.countrymeet.common

data class Weixin(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
