/*
 * Holds a response with a code, a message and a list of items carrying counts, flags, media URLs
 * and a creation time.
 */
package com.cyrotor.kdd.model

data class ChoicenessDealsBean(
    val data: List<Data>,
    val code: Int,
    val message: String
) {
    /**
     * Its flags are strings, while its counts are integers.
     */
    data class Data(
        val attentionFlag: String,
        val collectionFlag: String,
        val commentNum: Int,
        val createAddress: String,
        val createAt: Long,
        val dealId: Int,
        val likeFlag: String,
        val likeNum: Int,
        val musicUrl: String,
        val title: String,
        val transpond: Int,
        val type: String,
        val url: String,
        val videoCoverUrl: String,
        val widthAndHeight: String
    )
}
