/*
 * Holds a response made of an integer code, a message and a list of item records, with both
 * classes Serializable.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

/**
 * Java serialization of this object also writes each element of data, so Data must stay
 * Serializable.
 */
data class UserCollectBean(
    var data: List<Data>,
    var code: Int,
    var message: String
) : Serializable {
    /**
     * Every field is a mutable, non-null property, so each one must be given a value; createAt is
     * the only Long.
     */
    data class Data(
        var administrativeRegionId: Int,
        var attentionFlag: Int,
        var browsingHistoryId: Int,
        var collectionFlag: Int,
        var collectionId: Int,
        var commentNum: Int,
        var commonType: Int,
        var companyName: String,
        var content: String,
        var createAddress: String,
        var createAt: Long,
        var fromDesc: String,
        var fromType: Int,
        var header: String,
        var homtown: String,
        var htmlUrl: String,
        var informationTagId: Int,
        var likeFlag: Int,
        var likeNum: Int,
        var nickname: String,
        var sex: Int,
        var targetId: Int,
        var title: String,
        var transpondFlag: Int,
        var transpondNum: Int,
        var type: Int,
        var url: String,
        var userId: Int
    ) : Serializable
}
