/*
 * Request payload of five string fields, where groupTagIds is a single string rather than a list.
 */
package com.cyrotor.kdd.model

data class CreateGroupRequestBean(
    val remark: String,
    val groupTagIds: String,
    val header: String,
    val location: String,
    val name: String
)
