/*
 * Models a response listing group message records plus a code and message; each record picks the
 * name shown for its sender.
 */
package com.cyrotor.kdd.model

import android.text.TextUtils
import com.cyrotor.kdd.utils.Utils

data class GroupMessageBean(
    val `data`: List<Data>,
    val code: Int,
    val message: String
) {
    data class Data(
        val createAt: Long,
        val groupId: String,
        val groupMessageId: Int,
        val groupName: String,
        val header: String,
        val nickname: String,
        val status: Int,
        val targetUserId: Int,
        val type: Int,
        val updateAt: Long,
        val userId: Int
    ){
        /*
       Friend remark for the user if one is set, otherwise the nickname
        */
        fun displayName(): String {
         // A null remark and an empty remark for userId both count as unset; the !! below relies
         // on the second lookup returning that same entry.
         return   if (!TextUtils.isEmpty(Utils.getFriendRemark()[userId])) {
              Utils.getFriendRemark()[userId]!!
            } else nickname

        }

    }
}
