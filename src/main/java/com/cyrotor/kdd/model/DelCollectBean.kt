/*
 * Holds a list of integer collection ids as one immutable value.
 */
package com.cyrotor.kdd.model

data class DelCollectBean(
    val collectionIds: List<Int>
)
