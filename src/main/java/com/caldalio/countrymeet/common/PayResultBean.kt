package com.caldalio.countrymeet.common

/**
 * 支付结果bean
 */
data class PayResultBean(
    val desc: String,

    val payStatus: Int
)
