/*
 * Static helpers read sizes from display metrics and from framework dimen and bool resources
 * looked up by name. Bar heights fall back to 0 when the framework resource is absent.
 * checkDeviceHasNavigationBar uses the framework config flag if present, and otherwise compares
 * the real display height with the usable one. isNavBarShowing measures the laid-out content view
 * instead, once it has a height.
 */
package com.dralenix.township.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen sizes in pixels, dp conversion and the status and navigation bars.
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The real screen height, the virtual key bar included. */
    public static int getHasVirtualKey(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the whole display, bars included, unlike the resource metrics
        // used by getScreenHeight.
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        // Looked up by name in the android package; an id of 0 means the device has no such
        // resource.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        // Fallback: a real height above the usable height means some of the screen is taken, and
        // that is read as a navigation bar.
        return real.heightPixels > res.getDisplayMetrics().heightPixels;
    }

    /** Whether the navigation bar is on screen now (the content is shorter than the real screen). */
    public static boolean isNavBarShowing(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Before layout the content view has height 0, so the device-level check is used instead.
        if (content == null || content.getHeight() == 0) {
            return checkDeviceHasNavigationBar(activity);
        }
        // Showing means the gap below the content is at least the bar height: real 2400, content
        // bottom 2274 and bar 126 give 126 >= 126. A bar height of 0 always answers false.
        return getHasVirtualKey(activity) - content.getBottom() >= getNavigationBarHeight(activity) && getNavigationBarHeight(activity) > 0;
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getDimensionPixelSize converts the dimension to whole pixels for this device.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
