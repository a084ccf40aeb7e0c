/*
 * Opens PhotoViewActivity with the photo list as a Serializable extra. The start position is added
 * only when it is zero or greater, so a negative position leaves that extra out.
 */
package com.caldalio.countrymeet.extension

import android.content.Context
import android.content.Intent
import com.caldalio.countrymeet.ui.photo.PhotoViewActivity
import com.dralenix.township.utils.Constans
import java.io.Serializable

/***
 * 预览
 */
fun Context.photoGalleryLook(position: Int, photos: List<String>) {
    val intent = Intent(this, PhotoViewActivity::class.java)
    if (position > -1) {
        intent.putExtra(Constans.KEY_FLAG, position)
    }

    intent.putExtra(Constans.KEY_DATA, photos as Serializable)
    startActivity(intent)
}
