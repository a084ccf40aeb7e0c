/*
 * The constructor inflates the shared title-bar layout into this frame and keeps the centre and
 * right text views for the setters. Taps on the left, centre and right views are routed to a
 * single OnTitleBarClickListener that is set later.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.OnTitleBarClickListener;

/**
 * The shared title bar (back, centre title, right text) as one view, reporting taps on its three
 * areas.
 */
public class CustomTitleBar extends FrameLayout {
    private final TextView mTextCenter;
    private final TextView mTextRight;
    private OnTitleBarClickListener mOnTitleBarClickListener;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this frame makes the layout's views reachable through this view's own
        // findViewById just below.
        LayoutInflater.from(context).inflate(R.layout.include_title_bar, this, true);
        mTextCenter = findViewById(R.id.title_name);
        mTextRight = findViewById(R.id.toolbar_right_tv);
        // Each handler reads the listener at tap time, so a listener set or replaced after
        // construction is used, and taps before any listener is set do nothing.
        findViewById(R.id.toolbar_left_tv).setOnClickListener(v -> {
            if (mOnTitleBarClickListener != null) mOnTitleBarClickListener.OnBackImageClick();
        });
        mTextCenter.setOnClickListener(v -> {
            if (mOnTitleBarClickListener != null) mOnTitleBarClickListener.OnCenterTextClick();
        });
        mTextRight.setOnClickListener(v -> {
            if (mOnTitleBarClickListener != null) mOnTitleBarClickListener.OnRightTextClick();
        });
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        mOnTitleBarClickListener = listener;
    }

    /**
     * Takes a string resource id, whereas the right-hand text takes a plain string.
     */
    public void setTextCenter(int resId) {
        mTextCenter.setText(resId);
    }

    public void setTextRight(String text) {
        mTextRight.setText(text);
    }

    public void setTextRightColor(int color) {
        mTextRight.setTextColor(color);
    }

    /**
     * Expects a View visibility constant such as View.GONE.
     */
    public void setTextRightVisible(int visibility) {
        mTextRight.setVisibility(visibility);
    }
}
