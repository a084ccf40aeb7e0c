/*
 * Sets an Activity's status bar to a colour, optionally darkened by a black overlay of a given
 * strength.
 */
package com.base.core.tools;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/**
 * PS: 状态栏颜色
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色，alpha(0-255)为叠加的黑色透明度，0即原色
     */
    public static void setColor(Activity activity, int color, int alpha) {
        // The system only draws setStatusBarColor when this flag is on and the translucent flag is
        // off.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(calculateStatusColor(color, alpha));
    }

    private static int calculateStatusColor(int color, int alpha) {
        // With alpha 0 the colour passes through unchanged, its own alpha included.
        if (alpha == 0) return color;
        // Each channel is scaled by 1 - alpha/255 and rounded; for example, channel 255 with alpha
        // 102 gives a factor of 0.6, so 153.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        // The darkened result is always fully opaque.
        return Color.argb(255, red, green, blue);
    }
}
