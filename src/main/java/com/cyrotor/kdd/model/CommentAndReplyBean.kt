/*
 * Models a comment-thread response: a status code and message around a list of top-level comments,
 * each holding its own reply list and like state. Every level implements Serializable, and each
 * level overrides toString so that nested items print through their own formats.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

data class CommentAndReplyBean(
    var `data`: List<Data>,
    var code: Int,
    var message: String
) : Serializable {
    /**
     * Puts message in single quotes, and data prints each Data through that class's own toString.
     */
    override fun toString(): String {
        return "CommentAndReplyBean(data=$data, code=$code, message='$message')"
    }

    data class Data(
        var commentId: Int,
        var commentReplyList: List<CommentReply>,
        var createAt: Long,
        var content: String,
        var header: String,
        var nickname: String,
        var userId: Int,
        var likeFlag: Int,
        var likeNum: Int
    ) : Serializable {
        override fun toString(): String {
            // Leaves out likeNum and prints likeFlag under the label likeFlagL.
            return "Data(commentId=$commentId, commentReplyList=$commentReplyList, createAt=$createAt, content='$content', header='$header', nickname='$nickname', userId=$userId, likeFlagL=$likeFlag)"
        }

        data class CommentReply(
            var commentReplyId: Int,
            var createAt: Long,
            var header: String,
            var nickname: String,
            var content: String,
            var targetNickName: String,
            var targetUserId: Int,
            var type: Int,
            var userId: Int,
            var likeFlag: Int,
            var likeNum: Int
        ) : Serializable {
            override fun toString(): String {
                // Like Data's text, this omits likeNum and labels likeFlag as likeFlagL.
                return "CommentReply(commentReplyId=$commentReplyId, createAt=$createAt, header='$header', nickname='$nickname', content='$content', targetNickName='$targetNickName', targetUserId=$targetUserId, type=$type, userId=$userId, likeFlagL=$likeFlag)"
            }
        }
    }
}
