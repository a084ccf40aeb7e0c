/*
 * Adds nothing to XCRoundRectImageView: both constructors pass straight through, so it draws with
 * the same 6 dp corner clip.
 */
package com.dralenix.township.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dralenix.township.utils.XCRoundRectImageView;

/**
 * A cover picture with rounded corners.
 */
public class CustomRoundAngleImageView extends XCRoundRectImageView {

    public CustomRoundAngleImageView(Context context) {
        super(context);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
