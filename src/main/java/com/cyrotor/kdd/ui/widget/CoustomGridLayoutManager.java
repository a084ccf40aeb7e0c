/*
 * Grid layout manager that keeps GridLayoutManager's layout but reports that it cannot scroll
 * vertically.
 */
package com.cyrotor.kdd.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class CoustomGridLayoutManager  extends GridLayoutManager {
    public CoustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CoustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CoustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false means the RecyclerView never scrolls its content vertically, whether by
        // drag, fling or scrollBy. Horizontal scrolling still follows GridLayoutManager.
        return false;
    }
}
