/*
 * Holds a response: a code, a message and nested data with one integer flag.
 */
package com.cyrotor.kdd.model

data class CheckNickNameBean(
    val data: Data,
    val code: Int,
    val message: String
) {
    data class Data(
        val existsFlag: Int
    )
}
