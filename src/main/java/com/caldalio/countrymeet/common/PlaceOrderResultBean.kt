package com.caldalio.countrymeet.common

/**
 * 下单请求返回bean
 */
data class PlaceOrderResultBean(
    val payOrderNo: String,

    val weixin: Weixin,

    val zhifubao: String
)
