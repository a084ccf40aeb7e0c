/*
 * Rewrites the density values of the application's and an activity's DisplayMetrics so that
 * layouts in dp fit a screen 360 dp wide. The first call records the system density and font
 * density, and registers a callback that keeps the font value current. Each call then applies the
 * derived values to both metrics objects, since the activity's metrics are separate from the
 * application's.
 */
package com.dralenix.township.widget;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: scales the density so that the screen is 360 dp wide on every phone, for
 * the application and the given activity, and keeps the user's font scale.
 */
public class ScreenUtil {
    private static final float DESIGN_WIDTH_DP = 360f;
    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    public static void seCustomDensity(Activity activity, final Application application) {
        final DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // Zero marks the first call; later calls keep the recorded system values instead of
        // reading back the ones this method has already overwritten.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appMetrics.density;
            sNoncompatScaledDensity = appMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Re-read after the user changes the font size, so the next call uses the
                        // new scale.
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // Example: a screen 1080 px wide gives density 3.0 and densityDpi 480. With recorded
        // values of 2.75 and 3.1625 (font scale 1.15), the scaled density becomes 3.45.
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH_DP;
        float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        int targetDensityDpi = (int) (160 * targetDensity);
        appMetrics.density = targetDensity;
        appMetrics.scaledDensity = targetScaledDensity;
        appMetrics.densityDpi = targetDensityDpi;
        final DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = targetDensityDpi;
    }
}
