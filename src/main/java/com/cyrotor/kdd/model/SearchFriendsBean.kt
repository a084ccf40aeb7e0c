/*
 * Holds a user search response made of a code, a message and user entries, where each entry picks
 * its shown name from a stored remark or falls back to its nickname.
 */
package com.cyrotor.kdd.model

import android.text.TextUtils
import com.cyrotor.kdd.utils.Utils

data class SearchFriendsBean(
        var `data`: List<Data>,
        var code: Int,
        var message: String
) {
    override fun toString(): String {
        return "SearchFriendsBean(data=$data, code=$code, message='$message')"
    }

    data class Data(
            var age: String,
            var countrymenFlag: String,
            var header: String,
            var individualitySignature: String,
            var nickname: String,
            var sex: String,
            var userId: Int,
            var attentionFlag: Int
    ){
        fun displayName():String{
            // TextUtils.isEmpty treats null and empty alike, so a userId with no remark, or an
            // empty one, shows nickname instead.
            return if (!TextUtils.isEmpty(Utils.getFriendRemark()[userId]))
                Utils.getFriendRemark()[userId]!!
            else nickname
        }

        override fun toString(): String {
            return "Data(age='$age', countrymenFlag='$countrymenFlag', header='$header', individualitySignature='$individualitySignature', nickname='$nickname', sex='$sex', userId=$userId, attentionFlag=$attentionFlag)"
        }
    }
}
