/*
 * Puts half the gap on each side of every item, so neighbouring items end up a full gap apart
 * while the list edges get only half.
 */
package com.dralenix.township.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same gap (pixels) on every side of each list item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The halves use integer division: a space of 21 gives 10 per side and 20 between items.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
