/*
 * Adds a fixed gap after every item of a RecyclerView and can paint it. The gap goes to the right
 * in horizontal lists and below in vertical ones. getItemOffsets reserves the space and onDraw
 * fills exactly that strip beside each visible child, so both read the same orientation and space.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given height in pixels after each row of a linear list, filled with a colour
 * resource when one is given.
 */
public class LinearLaySpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;
    private final Paint paint;

    public LinearLaySpacingItemDecoration(Context context, int orientation) {
        // The default is a 1-pixel gap with no colour, so nothing is drawn.
        this(context, orientation, 1, 0);
    }

    public LinearLaySpacingItemDecoration(Context context, int orientation, int space, int colorRes) {
        this.orientation = orientation;
        this.space = space;
        // A colour resource of 0 leaves paint null, which makes onDraw return at once and keeps
        // the gap transparent.
        if (colorRes != 0) {
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(context, colorRes));
        } else {
            paint = null;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than HORIZONTAL is treated as vertical; the gap is only on the
        // trailing edge, so the last item gets one as well.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
            }
        }
    }
}
