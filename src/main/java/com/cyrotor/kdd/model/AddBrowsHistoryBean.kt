/*
 * Pairs an integer target id with a type; neither has a default.
 */
package com.cyrotor.kdd.model

data class AddBrowsHistoryBean(
    val targetId: Int,
    val type: Int
)
