/*
 * Holds a code, a message and a list of Data entries, each bundling one item's author, counters,
 * flags, creation time and links.
 */
package com.cyrotor.kdd.model

data class InfomationsOfTagBean(
    val `data`: List<Data>,
    val code: Int,
    val message: String
) {
    /**
     * Flags such as likeFlag and attentionFlag are stored as Int rather than Boolean, and createAt
     * is stored as a Long.
     */
    data class Data(
        val attentionFlag: Int,
        val collectionFlag: Int,
        val commentNum: Int,
        val companyName: String,
        val createAddress: String,
        val createAt: Long,
        val fromType: Int,
        val header: String,
        val htmlUrl: String,
        val informationId: Int,
        val likeFlag: Int,
        val likeNum: Int,
        val nickname: String,
        val title: String,
        val transpond: Int,
        val type: Int,
        val url: String,
        val userId: Int
    )
}
