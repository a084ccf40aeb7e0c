/*
 * Adds a PagerSnapHelper to LinearLayoutManager so that scrolling comes to rest on one page. It
 * turns the list's child attach and detach events and its idle scroll state into
 * OnViewPagerListener calls. The last scroll delta is kept so that a page's release can say which
 * way the list was moving.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.township.api.OnViewPagerListener;

/**
 * A list that shows one full page at a time (like a vertical pager) and tells its listener when
 * the first page is laid out, when a page is selected and when one leaves the screen.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    private RecyclerView.OnChildAttachStateChangeListener childListener;
    /**
     * The last dx or dy passed to a scroll; a positive value means movement toward later items.
     */
    private int drift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // The helper is attached only when no fling listener is set, because
        // SnapHelper.attachToRecyclerView throws IllegalStateException when another
        // OnFlingListener is already in place.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        childListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // Fires whenever a child attaches while it is the only child, such as the first
                // page laid out in an empty list.
                if (listener != null && getChildCount() == 1) {
                    listener.onInitComplete(recyclerView.getChildViewHolder(child));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    // The first argument is true when the last scroll delta was zero or positive;
                    // the page's position is read as it leaves.
                    listener.onPageRelease(drift >= 0, getPosition(child), recyclerView.getChildViewHolder(child));
                }
            }
        };
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removing the listener keeps a later reattach from adding a second one.
        if (childListener != null) {
            view.removeOnChildAttachStateChangeListener(childListener);
            childListener = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // When scrolling stops, it reports the snapped page's position and whether that page is
        // the last. With 5 items at rest on position 4, the flag is true.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null && recyclerView != null) {
            View snap = snapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                listener.onPageSelected(position, position == getItemCount() - 1, recyclerView.getChildViewHolder(snap));
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
