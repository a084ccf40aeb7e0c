package com.cyrotor.kdd.model

/**
 * The server's plain reply: only a status code (0 is success) and its message.
 */
data class ResponseBean(
    val code: Int,
    val message: String
)
