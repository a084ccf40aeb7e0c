/*
 * Response holding a code, a message and user entries that each pick a display name.
 */
package com.cyrotor.kdd.model

import android.text.TextUtils
import com.cyrotor.kdd.utils.Utils

//关注你的人 和 你关注的人的信息
data class AttentionMessageBean(
        val data: List<Data>,
        val code: Int,
        val message: String
) {
        data class Data(
                val attentionId: Int,
                val createAt: Long,
                val header: String,
                val nickname: String,
                val status: Int,
                val userId: Int
        ){
                fun displayName():String{
                        // Prefers the remark stored for userId in Utils.getFriendRemark(); a null
                        // or empty remark falls back to nickname.
                        return if (TextUtils.isEmpty(Utils.getFriendRemark()[userId])) nickname else Utils.getFriendRemark()[userId]!!
                }
        }
}
