/*
 * A ViewPager whose height follows the current page: pages register their views through
 * setObjectForPosition, onMeasure fixes the pager to the current view's height, and a page-change
 * listener requests a new layout so the height follows each switch.
 */
package com.cyrotor.kdd.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A pager as tall as the page it shows: each page registers its view under its position, and the
 * pager measures the current one.
 */
public class CustomViewPager extends ViewPager {

    private final Map<Integer, View> pages = new HashMap<>();

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(getCurrentItem());
        if (page != null) {
            // Measured with no height limit to get its natural height; a page 300 px tall makes
            // the pager exactly 300 px. With no view registered for the current item, the parent's
            // height spec is used unchanged.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
