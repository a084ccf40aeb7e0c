/*
 * Serializable circle record whose isOwner checks whether its userId matches the current user id
 * from Utils.
 */
package com.caldalio.countrymeet.common

import com.cyrotor.kdd.utils.Utils
import java.io.Serializable

data class CircleDataBean(
    var haseJoined: Int,
    val circleId: String,
    val header: String,
    var introduce: String,
    var name: String,
    val nickname: String,
    val picture: String,
    val total: Int,
    val userId: Int
) : Serializable {
    fun isOwner(): Boolean {
        return userId == Utils.getUserId()
    }
}
