/*
 * Holds a grid entry: a video path, an integer type and an optional bitmap.
 */
package com.cyrotor.kdd.model

import android.graphics.Bitmap

data class InfomationGridBean(
    val videopath: String,
    val type: Int,
    val bitmap: Bitmap?
)
