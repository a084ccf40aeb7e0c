/*
 * Adds nothing to AppCompatTextView; its three constructors pass straight to the parent, so it
 * behaves as a plain AppCompatTextView under its own name in layouts.
 */
package com.caldalio.countrymeet.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 说明：带图标的文字（图标由 drawableLeft 等给出）
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
