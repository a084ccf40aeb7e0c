/*
 * Gates vertical scrolling on a flag: while the flag is false, the manager reports that it cannot
 * scroll vertically, so the RecyclerView does not scroll itself vertically.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list layout whose scrolling can be switched off, for a list inside a scrolling page.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Also requires the base answer, so a horizontal orientation stays vertically unscrollable
        // whatever the flag says.
        return scrollEnabled && super.canScrollVertically();
    }
}
