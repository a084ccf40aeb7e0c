/*
 * Shared build flag and media type keys.
 */
package com.dralenix.township.extension

const val DEBUG = true
const val IMAGE = "doudou_image"
const val VIDEO = "doudou_video"
