/*
 * Converts between dp and pixels using the display density, and reads screen size, density and the
 * system status bar height.
 */
package com.base.core.tools;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * PS: 屏幕尺寸和单位换算
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 10dp at density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, int pxValue) {
        // Same rounding in reverse; for example, 1080px at density 2.75 gives about 392.7 + 0.5,
        // so 393.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; 0 means no such resource.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reports 0 when the resource is missing.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        // Rounded through px2dip, so the result is a whole dp count.
        return px2dip(context, getScreenWidth(context));
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenDensityDPI(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.densityDpi;
    }
}
