/*
 * Adds only the three standard View constructors and changes no behaviour, so this project's own
 * class can stand in wherever the material component is used.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The township screens' tab strip: the material TabLayout (its Tab and listener types are
 * reached through this name).
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
