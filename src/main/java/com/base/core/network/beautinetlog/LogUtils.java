/*
 * Single debug-log sink for the network logging interceptors.
 */
package com.base.core.network.beautinetlog;

import android.util.Log;

/**
 * PS: 网络日志输出
 */
public class LogUtils {

    private static final String TAG = "NetLog";

    public static void debugInfo(String msg) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.d(TAG, String.valueOf(msg));
    }
}
