/*
 * Holds one integer flag; equality and hashing compare that value.
 */
package com.caldalio.countrymeet.common

data class FollowBean(
    val flag: Int
)
