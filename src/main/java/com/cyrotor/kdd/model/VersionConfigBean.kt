/*
 * Serializable response model for version checks: a code and message wrapping Data, which holds
 * separate Android and iOS flags, versions and messages plus an APK URL.
 */
package com.cyrotor.kdd.model

import java.io.Serializable

data class VersionConfigBean(val data: Data,
                         val code: Int,
                         val message: String
)  : Serializable {
    data class Data(val androidFlag: Int,
                    val androidVersion: String,
                    val apkUrl: String,
                    val iosFlag: Int,
                    val iosVersion: String,
    val androidMessage: String,
    val iosMessage: String) : Serializable
}
