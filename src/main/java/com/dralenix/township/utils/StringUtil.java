/*
 * Stateless static helpers for strings. Date parsing and formatting use one SimpleDateFormat per
 * thread, because that class holds mutable state and must not be shared across threads. Number and
 * date helpers swallow bad input and return 0, empty text or the input itself rather than
 * throwing. The install checks ask the package manager about a package name.
 */
package com.dralenix.township.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String helpers: empty checks, lenient number parsing, phone checks, date texts and installed-app checks.
 */
public class StringUtil {

    /**
     * Each thread gets its own formatter on its first get(); toDateByMMddHHmm also uses this
     * pattern to parse text dates.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
    };

    /**
     * The same pattern without seconds, also one instance per thread.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormater5 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        }
    };

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more, matching the whole string.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Matches http, https or file addresses up to the first whitespace, quote, angle bracket or
     * comma.
     */
    private static final Pattern URL = Pattern.compile("(https?|file)://[^\\s\"'<>,]+");

    public static boolean isEmpty(CharSequence str) {
        // Whitespace-only text and the literal text "null" both count as empty.
        return str == null || str.toString().trim().length() == 0 || "null".equals(str.toString());
    }

    /** Parses an int; null or bad input gives 0. */
    public static int stringToInt(String str) {
        try {
            // trim on null throws, and the catch turns that into 0 like any bad number; values
            // beyond int range also give 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Parses a long; null or bad input gives 0. */
    public static long stringToLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isMobile(String phone) {
        // Surrounding spaces are ignored before matching.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /** The phone number with its middle four digits masked, e.g. 138****1234. */
    public static String getCodePhone(String phone) {
        // Shorter input comes back unchanged; otherwise characters 3 to 6 are replaced, so
        // 13912345678 gives 139****5678.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** A millisecond time stamp given as text, formatted with the given format; bad input gives "". */
    public static String friendly_time_IM(String msTime, SimpleDateFormat format) {
        try {
            return format.format(new Date(Long.parseLong(msTime.trim())));
        } catch (Exception e) {
            return "";
        }
    }

    /** A date ("yyyy-MM-dd HH:mm:ss" or a millisecond time stamp) as "MM-dd HH:mm". */
    public static String toDateByMMddHHmm(String date) {
        if (isEmpty(date)) {
            return "";
        }
        Date d;
        try {
            // The input is first tried as a millisecond stamp of digits; anything else falls
            // through to the text pattern.
            d = new Date(Long.parseLong(date.trim()));
        } catch (NumberFormatException e) {
            try {
                d = dateFormater.get().parse(date);
            } catch (Exception e1) {
                // Text that parses neither way is returned as given, not blanked.
                return date;
            }
        }
        // A new formatter is made on each call, so nothing is shared between threads.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(d);
    }

    public static String toDateByMMddHHmm(long time) {
        // The number goes through its text form and is read back as a millisecond stamp.
        return toDateByMMddHHmm(String.valueOf(time));
    }

    /** The image addresses found in the text. */
    public static List handleImg(String content) {
        List<String> list = new ArrayList<>();
        if (content == null) {
            return list;
        }
        Matcher m = URL.matcher(content);
        while (m.find()) {
            list.add(m.group());
        }
        return list;
    }

    public static boolean isInstall(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra data, since only whether the package exists matters,
            // signalled by NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQClientAvailable(Context context) {
        // True if either of the two packages is installed.
        return isInstall(context, "com.tencent.mobileqq") || isInstall(context, "com.tencent.tim");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstall(context, "com.tencent.mm");
    }
}
