/*
 * Response pairing a code and message with a list of integer ids.
 */
package com.cyrotor.kdd.model

data class BlackUserOfUser(
        val data: List<Int>,
        val code: Int,
        val message: String
)
