/*
 * Response holding a status code, a message and a data object with one string groupId.
 */
package com.cyrotor.kdd.model

data class CreateGroupBean(
        val `data`: Data,
        val code: Int,
        val message: String
) {
    data class Data(
            val groupId: String
    )
}
