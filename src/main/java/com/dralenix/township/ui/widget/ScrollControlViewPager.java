/*
 * Adds only constructors to NoScrollViewPager, so paging and the swipe switch both come from that
 * class; the two-argument constructor lets it be inflated from XML.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pager whose swiping can be switched off (setNoScroll).
 */
public class ScrollControlViewPager extends NoScrollViewPager {

    public ScrollControlViewPager(Context context) {
        super(context);
    }

    public ScrollControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
