/*
 * Formats millisecond timestamps for display using the device's default locale and time zone.
 */
package com.base.core.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * PS: 时间工具类
 */
public class DateUtils {

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm，不是数字时原样返回
     */
    public static String timeStampMilliToDate(String timeStamp) {
        try {
            // Whitespace is trimmed first, so " 12 " parses while "abc" throws and is returned as
            // given.
            long millis = Long.parseLong(timeStamp.trim());
            // A new formatter is made per call because SimpleDateFormat is not safe to share
            // across threads.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
        } catch (NumberFormatException | NullPointerException e) {
            return timeStamp;
        }
    }
}
