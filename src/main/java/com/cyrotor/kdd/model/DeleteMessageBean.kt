/*
 * Pairs a list of integer ids with one integer type value.
 */
package com.cyrotor.kdd.model

data class DeleteMessageBean(
    val ids: List<Int>,
    val type: Int
)
