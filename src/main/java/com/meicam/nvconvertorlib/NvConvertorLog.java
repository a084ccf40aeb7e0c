/*
 * Writes each message to Android's error log, only while the static enabled flag is true.
 */
package com.meicam.nvconvertorlib;

import android.util.Log;

public class NvConvertorLog {

    private static boolean enabled = false;

    public static void log(String TAG, Object msg) {
        if (enabled) {
            Log.e(TAG, msg+"");
        }
    }
}
