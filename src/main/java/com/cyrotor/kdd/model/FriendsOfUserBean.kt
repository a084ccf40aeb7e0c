/*
 * Holds a friend-list reply whose entries are Serializable and pick a display name, preferring a
 * remark found by userId over the nickname.
 */
package com.cyrotor.kdd.model

import android.text.TextUtils
import com.cyrotor.kdd.utils.Utils
import java.io.Serializable

data class FriendsOfUserBean(
    val data: List<Data>,
    val code: Int,
    val message: String
) :Serializable{
    data class Data(
        val header: String,
        val nickname: String,
        val remarkName: String,
        val userId: Int,
        val individualitySignature: String,
        val attentionFlag: Int
    ) :Serializable{
        //有备注时显示备注，否则显示昵称
        fun displayName(): String {
            // A missing or empty remark for this userId counts as absent, so the nickname is shown
            // instead.
            return if (!TextUtils.isEmpty(Utils.getFriendRemark()[userId])) {
                Utils.getFriendRemark()[userId]!!
            } else {
                nickname
            }
        }
    }
}
