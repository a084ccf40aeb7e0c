/*
 * Models a response that carries a code, a message and a Data payload describing one group, and
 * both classes implement Serializable so the whole object can be serialized.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

data class GroupInfoBean(
    val `data`: Data,
    val code: Int,
    val message: String
):Serializable{
    /**
     * Java serialization of the outer object also writes this nested value, so Data must stay
     * Serializable or it throws NotSerializableException. joinFlag is the only var, so it can
     * change after the object is built.
     */
    data class Data(
        val approval: String,
        val createAt: Long,
        val createBy: String,
        val creatorId: Int,
        val groupId: String,
        val groupTagIds: String,
        val groupTagNames: String,
        val header: String,
        val hometown: String,
        val hometownCityId: Int,
        val hometownId: Int,
        val hometownProvinceId: Int,
        var joinFlag: Int,
        val location: String,
        val locationCityId: Int,
        val locationCountyId: Int,
        val locationProvinceId: Int,
        val name: String,
        val newestMemberHeader: String,
        val remark: String,
        val total: Int,
        val updateAt: Long,
        val updateBy: String,
        val groupOwnerFlag: Int, //是否是群主
        val type: String
    ):Serializable
}
