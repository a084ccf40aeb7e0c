/*
 * Callbacks that JsCallAndroid uses to hand payment requests and share results back to the screen
 * that hosts it.
 */
package com.caldalio.countrymeet.web

interface JsCallAndroidListener {
    /**
     * 前往支付
     * @param scene         支付场景
     * @param memberPriceId vip对应的id
     * @param money         金额
     */
    fun payOrder(scene: Int, memberPriceId: Int, money: String)
    /**
     * 分享成功
     */
    fun shareSuccess()

}
