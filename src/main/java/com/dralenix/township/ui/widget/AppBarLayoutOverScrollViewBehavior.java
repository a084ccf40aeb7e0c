/*
 * Takes over nested pre-scroll while the app bar sits fully expanded (offset 0). Downward drags
 * (dy < 0) are swallowed and added to overScroll, and upward drags first pay that amount back
 * before normal collapsing resumes. Each change goes to the listener as a ratio of maxOverScroll.
 * Ending the nested scroll resets the amount and reports the reset.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A header behaviour that measures how far the fully opened header is pulled further down and
 * reports it to the listener as progress from 0 to 1 (1 after 150 dp); letting go reports 0.
 */
public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    public interface onProgressChangeListener {
        void onProgressChange(float progress, boolean isScaleUp);
    }

    private onProgressChangeListener listener;
    private float overScroll;
    private float maxOverScroll;

    public AppBarLayoutOverScrollViewBehavior() {
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets the limit. With the no-argument constructor it stays 0 and
        // report() sends nothing.
        maxOverScroll = 150 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnProgressChangeListener(onProgressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        if (getTopAndBottomOffset() == 0 && (dy < 0 || overScroll > 0)) {
            // dy is negative when pulling down, so subtracting it grows the amount. With
            // overScroll at 40, dy 30 gives 10 and dy 60 gives 0, not -20.
            overScroll = Math.max(0, overScroll - dy);
            // The whole delta is marked as used even when it exceeds what was left to pay back, so
            // none of it reaches the scrolling child or collapses the bar in this step.
            consumed[1] = dy;
            report(dy < 0);
            return;
        }
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View target, int type) {
        if (overScroll > 0) {
            overScroll = 0;
            report(false);
        }
        super.onStopNestedScroll(parent, child, target, type);
    }

    private void report(boolean scaleUp) {
        if (listener != null && maxOverScroll > 0) {
            // Example: at density 2 the limit is 300 px, so 150 px reports 0.5 and 450 px is
            // clamped to 1.
            listener.onProgressChange(Math.min(1f, overScroll / maxOverScroll), scaleUp);
        }
    }
}
