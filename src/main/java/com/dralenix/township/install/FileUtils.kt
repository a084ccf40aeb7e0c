/*
 * Gives the folder path that downloads are written to, and creates the folder on every read.
 */
package com.dralenix.township.install

import android.os.Environment
import com.cyrotor.kdd.application.MyApplication
import java.io.File

/**
 * The folder downloads go to (the app's external download folder; the path ends with "/").
 */
object FileUtils {
    val FILE_PATH: String
        get() {
            // getExternalFilesDir returns null when external storage is unavailable, so a download
            // folder under the app's internal files dir is used instead.
            val dir = MyApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: File(MyApplication.getContext().filesDir, "download")
            dir.mkdirs()
            return dir.absolutePath + "/"
        }
}
