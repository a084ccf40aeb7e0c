package com.caldalio.countrymeet.common

/**
 * 红包礼物
 */
data class RedPackageBean(
    val redPackageId: String,

    var status: String,

    val title: String,

    val type: String,
    var fromUserId:String,
    var fromUserName:String,
    var fromUserHeader:String
)
