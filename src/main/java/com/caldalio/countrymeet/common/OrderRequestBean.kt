/*
 * Immutable request payload holding an order's amount, remark, num and type.
 */
package com.caldalio.countrymeet.common

data class OrderRequestBean(val amount: Int, val remark: String, val num: Int, val type:Int)
