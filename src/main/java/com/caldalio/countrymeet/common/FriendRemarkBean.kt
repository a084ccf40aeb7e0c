/*
 * Pairs a friend id with a remark name; equality compares both fields.
 */
package com.caldalio.countrymeet.common

data class FriendRemarkBean(
    val friendsId: Int,
    val remarkName: String
)
