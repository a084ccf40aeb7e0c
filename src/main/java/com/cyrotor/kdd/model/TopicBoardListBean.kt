/*
 * Models a coded reply listing topic boards, each with a string id, title and icon.
 */
package com.cyrotor.kdd.model

data class TopicBoardListBean(
    val code: Int,
    val `data`: List<DataBean>,
    val message: String
) {


    data class DataBean(
        val topicBoardId:String,
        val title:String,
        val icon:String,
    )
}
