/*
 * Holds a reply listing recommended users with profile fields, alongside a status code and
 * message.
 */
package com.cyrotor.kdd.model

data class RecommendFriendsBean(
    val data: List<Data>,
    val code: Int,
    val message: String
) {
    /**
     * Every field is a String, age and userId included, so numeric use needs parsing first.
     */
    data class Data(
        val age: String,
        val countrymenFlag: String,
        val header: String,
        val individualitySignature: String,
        val nickname: String,
        val sex: String,
        val userId: String
    )
}
