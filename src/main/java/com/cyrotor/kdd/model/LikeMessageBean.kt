/*
 * Holds a like-record list response with its code and message; each record picks its display name
 * from friend remarks, else its nickname.
 */
package com.cyrotor.kdd.model

import android.text.TextUtils
import com.cyrotor.kdd.utils.Utils

data class LikeMessageBean(
    val data: List<Data>,
    val code: Int,
    val message: String
) {
    data class Data(
        val content: String,
        val createAt: Long,
        val giveLikeId: Int,
        val header: String,
        val nickname: String,
        val status: String,
        val targetId: Int,
        val title: String,
        val type: Int,
        val url: String,
        val urlType: Int,
        val userId: Int
    ) {
        fun displayName(): String {
            // A null or empty remark for userId falls back to nickname.
            return if (!TextUtils.isEmpty(Utils.getFriendRemark()[userId])) {
                Utils.getFriendRemark()[userId]!!
            } else {
                nickname
            }
        }
    }
}
