/*
 * Holds profile fields as one Serializable object; only hometown and hometownId are var, so only
 * they can change after construction.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

data class InputUserRequestBean(
    val birthday: String,
    val header: String,
    var hometown: String,
    val nickname: String,
    val profession: String,
    val sex: Int,
    val individualitySignature: String,
    var hometownId: String
): Serializable
