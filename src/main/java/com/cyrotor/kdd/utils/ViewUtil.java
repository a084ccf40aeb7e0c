/*
 * A single static helper that measures a ViewGroup off-screen and returns the height it asks for.
 */
package com.cyrotor.kdd.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View measuring helpers.
 */
public class ViewUtil {

    /** The height the view needs for all its content at its current width. */
    public static int getLayoutParamsHeight(ViewGroup view) {
        int width = view.getWidth();
        // A laid-out view is held to its real width; when the width is 0, the width is left
        // unconstrained as well, and the height is always unconstrained.
        view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
