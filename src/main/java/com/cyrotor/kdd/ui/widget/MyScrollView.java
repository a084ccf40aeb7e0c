/*
 * Stops the scroll view from scrolling on its own to bring a focused or requested child rectangle
 * into view; touch and fling scrolling behave as in a plain ScrollView.
 */
package com.cyrotor.kdd.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * ScrollView asks for this delta when a child takes focus, asks for a rectangle on screen, or
     * the view changes size, so returning 0 turns every such automatic adjustment into no
     * movement.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
