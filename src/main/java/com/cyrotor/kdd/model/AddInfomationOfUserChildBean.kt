/*
 * Pairs content with a type string; its toString quotes content but leaves type unquoted.
 */
package com.cyrotor.kdd.model

data class AddInfomationOfUserChildBean(
    val content: String,
    val type: String
) {
    override fun toString(): String {
        return "AddInfomationOfUserChildBean(content='$content', type=$type)"
    }
}
