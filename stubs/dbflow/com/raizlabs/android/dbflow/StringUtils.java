// Stand-in for DBFlow 4: string helper.
package com.raizlabs.android.dbflow;

public final class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
