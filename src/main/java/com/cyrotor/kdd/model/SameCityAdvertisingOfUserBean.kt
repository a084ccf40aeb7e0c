/*
 * Holds a result made of a list of per-entry records, an integer code and a message, with a nested
 * record type for each entry. The outer toString renders the list through each nested record's own
 * toString.
 */
package com.cyrotor.kdd.model

/**
 * 获取同城模块某个用户的同城信息
 */
data class SameCityAdvertisingOfUserBean(
    var data: List<Data>,
    var code: Int,
    var message: String
) {
    /**
     * Replaces the generated toString. Text fields are wrapped in single quotes and numbers are
     * not, so code 0 with message "ok" and no entries prints data=[], code=0, message='ok'.
     */
    override fun toString(): String {
        return "SameCityAdvertisingOfUserBean(data=$data, code=$code, message='$message')"
    }

    /**
     * All 28 properties are mutable vars and take part in the generated equals and hashCode, so
     * changing one alters the hash of an instance already stored in a set or map.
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
    ) {
        override fun toString(): String {
            // Fields appear in declaration order, written out by hand, so a newly added property
            // is left out of this text until it is added here.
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
