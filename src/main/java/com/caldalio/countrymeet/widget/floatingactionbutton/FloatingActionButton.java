/*
 * Provides a round image button. Unless the caller's XML sets its own background, the constructor
 * paints a filled oval in DEFAULT_COLOR, and setColorNormal replaces the background with a new
 * oval of any color.
 */
package com.caldalio.countrymeet.widget.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 说明：圆形悬浮按钮
 */
public class FloatingActionButton extends AppCompatImageButton {
    private static final int DEFAULT_COLOR = 0xFFFF5A5F;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the android:background attribute by its namespace. A style attribute also counts
        // as setting one, so styled buttons keep their own background, while buttons built in code
        // always get the oval.
        if (getBackground() == null || attrs == null
                || (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null
                && attrs.getStyleAttribute() == 0)) {
            setColorNormal(DEFAULT_COLOR);
        }
        setScaleType(ScaleType.CENTER);
    }

    public void setIcon(int resId) {
        setImageResource(resId);
    }

    public void setColorNormal(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        setBackground(circle);
    }
}
