package com.caldalio.countrymeet.common

/**
 * 下单相关入参
 */
data class PlaceOrderBean(
    val memberPriceId: Int, //- 会员价格ID
    val payWay: Int,
    val scene: Int
)
