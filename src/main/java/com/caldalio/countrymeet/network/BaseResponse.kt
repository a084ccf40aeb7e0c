/*
 * Generic response envelope pairing a numeric code and message with an optional payload.
 */
package com.caldalio.countrymeet.network

data class BaseResponse<T>(
    var code: Int = 0,
    var info: String = "",
    var errorDetails: Any? = null,
    var data: T? = null
)
