/*
 * Holds one red-packet entry: amount, creation time, and the sender's and recipient's ids,
 * nicknames and headers.
 */
package com.caldalio.countrymeet.common

/**
 * isLuckOne is the only mutable field and defaults to false when omitted.
 */
data class RedPackageListBean(
        val amount: Int,
        var isLuckOne: Boolean = false,
        val cashBonusDetailId: Int,
        val cashBonusOrderId: Int,
        val createTime: Long,
        val fromHeader: String,
        val fromNickname: String,
        val fromUserId: Int,
        val toHeader: String,
        val toNickname: String,
        val toUserId: Int
)
