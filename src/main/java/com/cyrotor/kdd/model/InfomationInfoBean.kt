/*
 * A response wrapper pairs a status code and message with one nested Data record of detail fields,
 * and both classes replace the generated toString with their own quoted format.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

/**
 * 资讯详情实体类
 */
data class InfomationInfoBean(
    var data: Data,
    var code: Int,
    var message: String
) {
    /**
     * Overrides the data-class toString so message appears in single quotes, while data is printed
     * through Data's own toString.
     */
    override fun toString(): String {
        return "InfomationInfoBean(data=$data, code=$code, message='$message')"
    }

    /**
     * Only Data implements Serializable, so the nested record can be serialized apart from the
     * wrapper, whose own class does not declare it.
     */
    data class Data(
        var attentionFlag: Int,//是否关注
        var collectionFlag: Int,//是否收藏
        var commentNum: Int,//评论数
        var content: String,//内容 
        var createAddress: String,//发布地点
        var createAt: Long,//发布时间
        var fromType: Int,//来源类型
        var header: String,//头像
        var hometown: String,//家乡
        var htmlUrl: String,//html地址
        var informationId: Int,//资讯id 
        var informationTagId: Int,//分类id
        var informationTagName: String,//分类名称
        var likeFlag: Int,//是否点赞
        var likeNum: Int,//点赞数 
        var nickname: String,//名字
        var title: String,//标题 
        var transpondFlag: String,//是否转发
        var transpondNum: Int,//转发数 
        var type: Int,//内容类型
        var url: String, //外链网址
        var userId: Int//用户id
    ) : Serializable {
        override fun toString(): String {
            // Fields appear in declaration order; text values are wrapped in quotes and counts are
            // not, e.g. title='News', likeNum=3.
            return "Data(attentionFlag=$attentionFlag, collectionFlag=$collectionFlag, commentNum=$commentNum, " +
                    "content='$content', createAddress='$createAddress', createAt=$createAt, fromType='$fromType', " +
                    "header='$header', hometown='$hometown', htmlUrl='$htmlUrl', informationId=$informationId, " +
                    "informationTagId=$informationTagId, informationTagName='$informationTagName', " +
                    "likeFlag=$likeFlag, likeNum=$likeNum, nickname='$nickname', title='$title', " +
                    "transpondFlag='$transpondFlag', transpondNum=$transpondNum, type='$type', url='$url', " +
                    "userId=$userId)"
        }
    }
}
