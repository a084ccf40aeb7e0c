/*
 * A same-named subclass of the RecyclerView library's divider that only passes the context and
 * orientation through.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;

/**
 * A thin divider between list rows (the RecyclerView library's divider).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
