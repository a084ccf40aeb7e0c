/*
 * Holds a group member list response with a mutable list and role; each member has its own role
 * and display name.
 */
package com.cyrotor.kdd.model

import android.text.TextUtils
import com.cyrotor.kdd.utils.Utils

data class MemberOfGroupBean(
    var data: List<Data>,
    val code: Int,
    val message: String,
    var role: Int = 0
) {
    data class Data(
        val header: String,
        val nickname: String,
        val userId: Int,
        var role: Int = 0  //群角色：4群主，3管理员，2普通群成员
    ) {
        fun displayName(): String {
            // An empty or missing remark for userId falls back to nickname.
            return if (!TextUtils.isEmpty(Utils.getFriendRemark()[userId])) {
                Utils.getFriendRemark()[userId]!!
            } else {
                nickname
            }
        }
    }
}
