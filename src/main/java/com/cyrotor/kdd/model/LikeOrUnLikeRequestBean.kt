package com.cyrotor.kdd.model

/**
 * type	int		类型，100朋友圈，101文章
actionType	int		动作类型，200 点赞，201 取消点赞
targetId	int		动作目标ID，朋友圈则为朋友圈ID，文章为文章ID
 */
data class LikeOrUnLikeRequestBean(
    val actionType: Int,
    val targetId: Int,
    val type: Int
)
