/*
 * Adds nothing beyond the two constructors, so every behaviour comes from NoScrollViewPager.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pager whose swiping can be switched off (setNoScroll).
 */
public class CustomScrollViewPager extends NoScrollViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
