/*
 * Order response holder whose fields all default to zero or an empty string. Only code can be
 * reassigned.
 */
package com.caldalio.countrymeet.common

data class OrderResponseBean
(var code : Int = 0,
 val sign: String = "",
 val cashBonusOrderId: String = "",
 val status: Int = 0,
 val amount: Int = 0)
