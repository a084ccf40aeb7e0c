/*
 * Immutable, serializable record for one life-service listing: its phone, address, picture,
 * description, region fields and owning user id.
 */
package com.caldalio.countrymeet.common

import java.io.Serializable

data class LifeServiceListBean(
	val createAt: Long,
	val detailedAddress: String,
	val lifeModuleId: Int,
	val lifeServiceId: Int,
	val phone: String,
	val picture: String,
	val serviceDesc: String,
	val serviceRegion: String,
	val serviceRegionIds: String,
	val title: String,
	val userId: Int
):Serializable
