/*
 * setGravity runs after super has applied the XML attributes, so any gravity set in a layout is
 * replaced by centre; later calls to setGravity still take effect.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A caption with its icon above it (the icon is the view's top drawable), centred.
 */
public class TextImageView extends AppCompatTextView {

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
