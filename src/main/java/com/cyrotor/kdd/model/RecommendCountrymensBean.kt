package com.cyrotor.kdd.model

import android.text.TextUtils
import com.cyrotor.kdd.utils.Utils

data class RecommendCountrymensBean(
    var data: List<Data>,
    var code: Int,
    var message: String
) {
    data class Data(
        var attentionFlag: Int,
        var commonFriendsNum: Int,
        var header: String,
        var nickname: String,
        var userId: Int
    ){
        // Uses the friend remark for this user if one is set, otherwise the nickname
        fun displayName():String{
            var displayName = nickname
            // TextUtils.isEmpty treats a missing key (null) and an empty remark alike, so either
            // falls back to the nickname.
            if(!TextUtils.isEmpty(Utils.getFriendRemark()[userId])){
                // The remark map is read a second time here; the non-null assertion relies on it
                // still holding a value for this userId.
                displayName = Utils.getFriendRemark()[userId]!!
            }
            return displayName
        }
    }
}
