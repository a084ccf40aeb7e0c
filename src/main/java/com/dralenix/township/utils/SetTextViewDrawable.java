/*
 * Loads a drawable, sizes it to its minimum width and height, and sets it on one side of a text
 * view while clearing the other three sides.
 */
package com.dralenix.township.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Puts one compound drawable (a resource id; 0 for none) beside a text view's text.
 */
public class SetTextViewDrawable {

    public static void setLeftView(TextView view, int resId) {
        // setCompoundDrawables draws with the bounds already set on the drawable, which is why
        // drawable sets them.
        view.setCompoundDrawables(drawable(view, resId), null, null, null);
    }

    public static void setTopView(TextView view, int resId) {
        view.setCompoundDrawables(null, drawable(view, resId), null, null);
    }

    public static void setRightView(TextView view, int resId) {
        view.setCompoundDrawables(null, null, drawable(view, resId), null);
    }

    public static void claearView(TextView view) {
        view.setCompoundDrawables(null, null, null, null);
    }

    private static Drawable drawable(TextView view, int resId) {
        // 0 is never a valid resource id, so it stands for no drawable and clears that side as
        // well.
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);
        if (drawable != null) {
            // Without bounds, setCompoundDrawables would draw the drawable at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }
}
