/*
 * Models a coded reply whose payload is a list of tags; only data can be reassigned.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

data class TagsForUserBean(
        var data: List<Data>,
        val code: Int,
        val message: String
) : Serializable {
    data class Data(
            val icon: String,
            val informationTagId: Int,
            val name: String
    ) : Serializable
}
