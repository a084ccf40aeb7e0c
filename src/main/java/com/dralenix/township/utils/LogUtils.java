/*
 * Writes to Logcat. i and e use the fixed tag, d takes the caller's tag, and String.valueOf turns
 * a null message into "null".
 */
package com.dralenix.township.utils;

import android.util.Log;

/**
 * Log lines under the app's tag.
 */
public class LogUtils {
    private static final String TAG = "township";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
