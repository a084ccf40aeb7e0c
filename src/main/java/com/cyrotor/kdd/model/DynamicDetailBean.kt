/*
 * Models a dynamic's detail response, where code and message wrap a nested Data record of counts,
 * flags, user fields and media links, and both levels are Serializable.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

data class DynamicDetailBean(
    var data: Data,
    var code:Int,
    var message:String
) : Serializable {
    /**
     * Replaces the data-class default output and spells the label DynamicdetailBean; data prints
     * through the nested override.
     */
    override fun toString(): String {
        return "DynamicdetailBean(data=$data, code=$code, message='$message')"
    }

    /**
     * Every property is mutable, and only fromDesc has a default, so callers may omit it.
     */
    data class Data(
        var attentionFlag: Int,
        var collectionFlag: Int,
        var commentNum: Int, //评论数量
        var createAddress: String,
        var createAt: Long, //创建时间
        var dynamicId: Int, //动态id
        var header: String, //头像
        var homtown: String, //家乡
        var htmlUrl: String,
        var likeFlag: Int,
        var likeNum: Int, //点赞数量
        var musicUrl: String, //背景音乐链接
        var nickname: String, //昵称
        var sex: Int,
        var title: String, //标题
        var transpondFlag: Int,
        var transpondNum: Int, //转发数量
        var type: Int,
        var url: String,
        var userId: Int, //用户id
        var fromDesc: String = ""
    ) : Serializable {
        /**
         * Prints every property except fromDesc, which the data-class default would include.
         */
        override fun toString(): String {
            return "Data(attentionFlag=$attentionFlag, collectionFlag=$collectionFlag, commentNum=$commentNum, createAddress='$createAddress', createAt=$createAt, dynamicId=$dynamicId, header='$header', homtown='$homtown', htmlUrl='$htmlUrl', likeFlag=$likeFlag, likeNum=$likeNum, musicUrl='$musicUrl', nickname='$nickname', sex=$sex, title='$title', transpondFlag=$transpondFlag, transpondNum=$transpondNum, type=$type, url='$url', userId=$userId)"
        }
    }

}
