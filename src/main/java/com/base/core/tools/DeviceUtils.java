/*
 * Reads build and locale details, and checks for an su binary in a fixed set of system
 * directories.
 */
package com.base.core.tools;

import android.os.Build;

import java.io.File;
import java.util.Locale;

/**
 * PS: 设备信息
 */
public class DeviceUtils {

    public static int getBuildVersionSDK() {
        return Build.VERSION.SDK_INT;
    }

    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 设备是否已root(存在su)
     */
    public static boolean isAppRoot() {
        // Only file existence is tested; the first directory holding a file named su returns true.
        String[] dirs = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/vendor/bin/"};
        for (String dir : dirs) {
            if (new File(dir + "su").exists()) return true;
        }
        return false;
    }
}
