/*
 * Models a response that carries a list of Data records with a numeric code and a message, both
 * levels being Serializable so the whole object graph can be serialized together.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or changing properties breaks reading previously serialized instances.
 */
data class ChoicenessInfomationsBean(var data: List<Data>,
                                     var code: Int,
                                     var message: String) : Serializable {

    /**
     * Replaces the generated toString; equals, hashCode and copy are still generated from all
     * three constructor properties.
     */
    override fun toString(): String {
        return "ChoicenessInfomationsBean(data=$data, code=$code, message='$message')"
    }

    /**
     * Must stay Serializable, since serializing the outer bean also serializes every element of
     * its data list.
     */
    data class Data(var attentionFlag: Int,
                    var collectionFlag: Int,
                    var commentNum: Int,
                    var content: String,
                    var createAddress: String,
                    var createAt: Long,
                    var fromType: Int,
                    var header: String,
                    var hometown: String,
                    var htmlUrl: String,
                    var informationId: Int,
                    var informationTagId: Int,
                    var informationTagName: String,
                    var likeFlag: Int,
                    var likeNum: Int,
                    var nickname: String,
                    var sex: Int,
                    var title: String,
                    var transpondFlag: Int,
                    var transpondNum: Int,
                    var type: Int,
                    var url: String,
                    var userId: Int) : Serializable {

        /**
         * Prints all 23 properties in constructor order; string values are quoted except content.
         */
        override fun toString(): String {
            return "Data(attentionFlag=$attentionFlag, collectionFlag=$collectionFlag, commentNum=$commentNum, " +
                    "content=$content, createAddress='$createAddress', createAt=$createAt, fromType=$fromType, " +
                    "header='$header', hometown='$hometown', htmlUrl='$htmlUrl', informationId=$informationId, " +
                    "informationTagId=$informationTagId, informationTagName='$informationTagName', " +
                    "likeFlag=$likeFlag, likeNum=$likeNum, nickname='$nickname', sex=$sex, title='$title', " +
                    "transpondFlag=$transpondFlag, transpondNum=$transpondNum, type=$type, url='$url', " +
                    "userId=$userId)"
        }
    }
}
