/*
 * Reserves a gap after each item in getItemOffsets and paints the divider drawable into it in
 * onDraw. Both use dividerSize, so the gap and the painted strip always match.
 */
package com.caldalio.countrymeet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 说明：列表分割线，orientation 为 VERTICAL(1) 时画在每项下方，marginLeft 为左侧缩进（px）
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = RecyclerView.HORIZONTAL;
    public static final int VERTICAL_LIST = RecyclerView.VERTICAL;

    private final Drawable mDivider;
    private final int mOrientation;
    private final int mMarginLeft;

    public CustomDecoration(Context context, int orientation, int drawableId, int marginLeft) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mOrientation = orientation;
        mMarginLeft = marginLeft;
    }

    private int dividerSize() {
        if (mDivider == null) return 0;
        int size = mOrientation == VERTICAL_LIST ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // Uses the drawable's height for vertical lists and its width otherwise, with a minimum of
        // 1 px, because drawables without a size report -1. A missing drawable gives 0, so no gap
        // is reserved.
        return Math.max(size, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        int size = dividerSize();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL_LIST) {
                // The strip starts just below the child's bottom margin and spans the width inside
                // the padding, shifted right by mMarginLeft. For example, padding 0 and a margin
                // of 48 leave the first 48 px unpainted.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft() + mMarginLeft, top,
                        parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                // Horizontal lists draw the strip to the right of the child's margin, at full
                // height inside the padding, and ignore mMarginLeft.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, dividerSize());
        } else {
            outRect.set(0, 0, dividerSize(), 0);
        }
    }
}
