/*
 * Closes every given stream in turn, each inside its own try block.
 */
package com.dralenix.township.install

import java.io.Closeable
import java.io.IOException

/**
 * Closes streams, ignoring nulls and errors on close.
 */
object CloseIoUtils {
    fun closeIO(vararg closeables: Closeable?) {
        for (closeable in closeables) {
            try {
                // Only IOException is caught, so an unchecked exception from close() still escapes
                // and skips the remaining closeables.
                closeable?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
