/*
 * Linear layout manager whose smooth scroll to a position runs at a speed per pixel set here and
 * scaled by screen density.
 */
package com.cyrotor.kdd.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context) {
        super(context);

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At 480 dpi this is 150/480 = 0.3125 ms per pixel, so a 1000-pixel scroll takes
                // about 313 ms; denser screens spend less time on each pixel.
                return 150f / (float) displayMetrics.densityDpi; // 返回滑动一个pixel需要多少毫秒
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);

    }
}
