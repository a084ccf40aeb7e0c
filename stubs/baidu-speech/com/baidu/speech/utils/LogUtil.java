// Stand-in for Baidu speech SDK: its logger, writing through android.util.Log
package com.baidu.speech.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String... messages) {
        Log.e(tag, messages == null ? "null" : String.join(" ", messages));
    }
}
