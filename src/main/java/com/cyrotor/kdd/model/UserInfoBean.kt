/*
 * Holds a user profile response as a serializable envelope of a status code and message around a
 * nested record of profile fields. The nested record also chooses which name to show for that
 * user, preferring a remark stored in Utils over the nickname.
 */
package com.cyrotor.kdd.model

import android.text.TextUtils
import com.cyrotor.kdd.utils.Utils
import java.io.Serializable

data class UserInfoBean(
    var data: Data,
    var code: Int,
    var message: String
) : Serializable {
    data class Data(
        var age: Long,
        var attentionFlag: Int,
        var attentionNum: Int,
        var birthday: String,
        var byLikeNum: Int,
        var circleNum: Int,
        var createAt: Long,
        var createBy: String,
        var fansNum: Int,
        var friendNum: Int,
        var fromType: Int,
        var fromTypeDesc: String,
        var groupNum: Int,
        var header: String,
        var hometown: String,
        var hometownCityId: Int,
        var hometownId: String,
        var hometownProvinceId: Int,
        var individualitySignature: String,
        var informationTagsDesc: String,
        var locationCityId: Int,
        var locationCountyId: Int,
        var locationProvinceId: Int,
        var nickname: String,
        var phoneNo: String,
        var profession: String,
        var sex: Int,
        var sexDesc: String,
        var status: Int,
        var statusDesc: String,
        var updateAt: Long,
        var updateBy: String,
        var userId: Int,
        var blackFlag: Int,
        var remarkName: String,
        var cover: String
    ) : Serializable {
        /**
         * Reads the remark stored under userId; TextUtils.isEmpty treats both null and "" as
         * empty, so either case falls back to nickname.
         */
        fun displayName(): String {
            return if (!TextUtils.isEmpty(Utils.getFriendRemark()[userId])) {
                // The !! relies on this second lookup returning the same non-empty value that the
                // check above just saw.
                Utils.getFriendRemark()[userId]!!
            } else {
                nickname
            }
        }
    }
}
