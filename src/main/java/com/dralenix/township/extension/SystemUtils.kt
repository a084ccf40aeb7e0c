/*
 * Reads the app's version name. Returns an empty string if the lookup throws.
 */
package com.dralenix.township.extension

import android.content.Context

fun Context.getVersion(): String {
    return try {
        packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
