/*
 * Holds a response envelope of a status code, a message and a list of same-city advertising
 * records, each record carrying ids, author profile fields, region names, flags, counters and
 * timestamps.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

/**
 * Only the nested Data implements Serializable, so single records can go through Java
 * serialization while the envelope itself cannot.
 */
data class SameCityAdvertisingListBean(
    var data: List<Data>,
    var code: Int,
    var message: String
) {
    /**
     * This replaces the generated toString; data prints through List.toString, which calls each
     * record's toString below.
     */
    override fun toString(): String {
        return "SameCityAdvertisingListBean(data=$data, code=$code, message='$message')"
    }

    /**
     * Because every field is a constructor var, equals and hashCode cover all of them, and
     * changing a record kept in a hash set or map key breaks its lookup.
     */
    data class Data(
        var administrativeRegionId: Int,
        var agentUserId: Int,
        var attentionFlag: Int,
        var collectionFlag: Int,
        var commentNum: Int,
        var companyName: String,
        var countyLevel: String,
        var createAddress: String,
        var createAt: Long,
        var createBy: String,
        var fromType: Int,
        var header: String,
        var hometown: String,
        var likeFlag: Int,
        var likeNum: Int,
        var nickname: String,
        var prefectureLevel: String,
        var sameCityAdvertisingId: Int,
        var sameCityModuleId: Int,
        var sameCityModuleName: String,
        var sex: Int,
        var status: Int,
        var title: String,
        var type: Int,
        var updateAt: Long,
        var updateBy: String,
        var url: String,
        var userId: Int
    ) : Serializable {
        /**
         * A field added to the constructor will not show here until it is added to this string by
         * hand.
         */
        override fun toString(): String {
            return "Data(administrativeRegionId=$administrativeRegionId, agentUserId=$agentUserId, " +
                    "attentionFlag=$attentionFlag, collectionFlag=$collectionFlag, commentNum=$commentNum, " +
                    "companyName='$companyName', countyLevel='$countyLevel', createAddress='$createAddress', " +
                    "createAt=$createAt, createBy='$createBy', fromType=$fromType, header='$header', " +
                    "hometown='$hometown', likeFlag=$likeFlag, likeNum=$likeNum, nickname='$nickname', " +
                    "prefectureLevel='$prefectureLevel', sameCityAdvertisingId=$sameCityAdvertisingId, " +
                    "sameCityModuleId=$sameCityModuleId, sameCityModuleName='$sameCityModuleName', sex=$sex, " +
                    "status=$status, title='$title', type=$type, updateAt=$updateAt, updateBy='$updateBy', " +
                    "url='$url', userId=$userId)"
        }
    }
}
