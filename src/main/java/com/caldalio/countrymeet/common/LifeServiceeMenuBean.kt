/*
 * Serializable record that pairs a display name and an icon string with a lifeModuleId.
 */
package com.caldalio.countrymeet.common

import java.io.Serializable

data class LifeServiceeMenuBean(
	val name: String,
	val lifeModuleId: Int,
	val icon: String
):Serializable
