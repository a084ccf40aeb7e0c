package com.caldalio.countrymeet.common

/**
 * 微信支付结果，code 为 0 表示支付成功
 */
class WeChatPayEvent(var code: Int) {
}
