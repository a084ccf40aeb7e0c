/*
 * Immutable holder pairing a code and message with a list of group entries.
 */
package com.cyrotor.kdd.model

data class RecommendGroupsBean(
    val data: List<Data>,
    val code: String,
    val message: String
) {
    /**
     * Each entry keeps every field, even total, as a String.
     */
    data class Data(
        val remark: String,
        val groupId: String,
        val name: String,
        val groupTagNames: String,
        val header: String,
        val hometown: String,
        val total: String
    )
}
