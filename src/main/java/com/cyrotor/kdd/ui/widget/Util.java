/*
 * Static helpers that read the current window size in pixels and the device identifier from the
 * telephony service.
 */
package com.cyrotor.kdd.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Static helpers for window size and device information.
 */
public class Util {
    /**
     * Must point to a live activity before either size method is called, since both use it without
     * a null check.
     */
    public static Activity currentActivity;

    public static int getWindowWidthPix() {
        int sdkVersion = Build.VERSION.SDK_INT;
        int width = 0;
        Display display = currentActivity.getWindowManager().getDefaultDisplay();
        // Below API 13 the size comes from the display metrics; from 13 on, Display.getSize fills
        // a Point.
        if (sdkVersion < 13) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            width = metrics.widthPixels;
        } else {
            Point point = new Point();
            display.getSize(point);
            width = point.x;
        }
        return width;
    }

    public static int getWindowHeightPix() {
        int sdkVersion = Build.VERSION.SDK_INT;
        int height = 0;
        Display display = currentActivity.getWindowManager().getDefaultDisplay();

        if (sdkVersion < 13) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            height = metrics.heightPixels;
        } else {
            Point point = new Point();
            display.getSize(point);
            height = point.y;
        }
        return height;
    }

    public static String getIMEI(Context context) {

        String imei = "";
        // Any exception, such as a SecurityException when the phone-state permission is missing,
        // is printed and the initial empty string is returned; a null from getDeviceId is returned
        // as is.
        try {
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }
}
