/*
 * Wraps both of ViewPager's touch paths so that an IllegalArgumentException thrown while handling
 * an event is swallowed and the event is reported as not handled.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The photo viewer's pager: a zooming page may hand it touch events with a lost pointer, which
 * the plain pager rejects with an exception; such events are ignored here.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting on failure leaves the event with the child that was receiving it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failing event counts as unconsumed instead of the exception propagating out of
            // touch dispatch.
            return false;
        }
    }
}
