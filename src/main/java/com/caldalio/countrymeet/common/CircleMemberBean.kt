/*
 * Circle member whose displayName shows the friend remark stored under userId when there is one,
 * otherwise the nickname.
 */
package com.caldalio.countrymeet.common

import android.text.TextUtils
import com.cyrotor.kdd.utils.Utils

data class CircleMemberBean(
    var header: String,
    var nickname: String,
    var userId: Int
) {
    fun displayName():String{
        // A null or empty remark falls back to the nickname.
        return if(!TextUtils.isEmpty(Utils.getFriendRemark().get(userId))){
            Utils.getFriendRemark().get(userId)!!
        }else{
            nickname
        }
    }
}
