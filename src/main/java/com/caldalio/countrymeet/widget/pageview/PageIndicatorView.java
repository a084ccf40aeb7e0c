/*
 * Draws one rounded dot per page. initIndicator builds the dots and selects the first, and
 * setSelectedPage restyles them so the selected dot is twice as wide and drawn in the selected
 * color.
 */
package com.caldalio.countrymeet.widget.pageview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 说明：分页指示点，选中页的点加宽并高亮
 */
public class PageIndicatorView extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFFDDDDDD;
    private static final int COLOR_SELECTED = 0xFFFF5A5F;
    private final int mDotSize;
    private final int mMargin;
    private int mSelected;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 a dot is 10 px with 6 px on each side, and the selected dot becomes 20 px
        // wide.
        mDotSize = (int) (5 * density);
        mMargin = (int) (3 * density);
    }

    public void initIndicator(int count) {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(mDotSize, mDotSize);
            params.setMargins(mMargin, mMargin, mMargin, mMargin);
            addView(dot, params);
        }
        // Each rebuild starts from the first page, whatever was selected before.
        mSelected = 0;
        update();
    }

    public void setSelectedPage(int position) {
        // A position outside 0 to count - 1 matches no dot, so every dot is drawn unselected.
        mSelected = position;
        update();
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // A new drawable is made for each dot on every update, because each dot's color may
            // change.
            GradientDrawable drawable = new GradientDrawable();
            // Half the dot size, so a normal dot is round and the wider selected dot is a pill.
            drawable.setCornerRadius(mDotSize / 2f);
            drawable.setColor(i == mSelected ? COLOR_SELECTED : COLOR_NORMAL);
            dot.setBackground(drawable);
            LayoutParams params = (LayoutParams) dot.getLayoutParams();
            params.width = i == mSelected ? mDotSize * 2 : mDotSize;
            dot.setLayoutParams(params);
        }
    }
}
