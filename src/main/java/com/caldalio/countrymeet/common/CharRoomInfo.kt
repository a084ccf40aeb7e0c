/*
 * Immutable record of a chat room's id, its city and hometown ids and names, createAt, num and
 * name.
 */
package com.caldalio.countrymeet.common

data class CharRoomInfo (
        val chatRoomId: String,
        val cityId: Int,
        val cityName: String,
        val createAt: Long,
        val hometownId: Int,
        val hometownName: String,
        val num: Int,
        val name: String
)
