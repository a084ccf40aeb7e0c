/*
 * Immutable pair of integers, collectTargetId and type, compared by value.
 */
package com.cyrotor.kdd.model

data class CollectRequestBean(val collectTargetId : Int, val type : Int)
