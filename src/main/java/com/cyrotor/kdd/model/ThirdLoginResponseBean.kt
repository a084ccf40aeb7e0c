/*
 * Models the third-party login reply: a code, message and Data holding flags, Easemob credentials
 * and a token.
 */
package com.cyrotor.kdd.model

data class ThirdLoginResponseBean(
    val `data`: Data,
    val code: Int,
    val message: String
) {
    data class Data(
        val boundFlag: Int,//是否已绑定
        val easemobAppKey: String,//环信 appKey
        val easemobId: String,//环信id
        val easemobPass:String,//环信密码
        val firstLoginFlag: Int,//是否首次登录
        val token: String
    )
}
