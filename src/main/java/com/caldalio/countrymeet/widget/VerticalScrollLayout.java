/*
 * Rotates through the rows of a BaseAdapter, one visible at a time. setAdapter moves the data
 * observer to the new adapter, and every data change or invalidation rebuilds all children from
 * scratch through setupChildren. setupChildren stops flipping first and restarts it only when
 * there is more than one row.
 */
package com.caldalio.countrymeet.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * 说明：竖直滚动轮播（评论跑马灯），内容来自 adapter，多于一条时自动上滚
 */
public class VerticalScrollLayout extends ViewFlipper {
    /**
     * Milliseconds each row stays up; DURATION is how long the slide between rows lasts.
     */
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;
    private BaseAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // The incoming row starts one own height below and slides up into place, while the
        // outgoing row slides up by its full height, so rows scroll upward.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(DURATION);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            // Detaches the observer from the old adapter so its changes no longer rebuild this
            // view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        setupChildren();
    }

    private void setupChildren() {
        // Flipping stops before the children are cleared, so no flip runs over a half-built set.
        stopFlipping();
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each row gets a fresh view; no convertView is offered, so nothing is recycled.
            addView(mAdapter.getView(i, null, this));
        }
        // A single row stays still, and with zero rows the view is empty.
        if (mAdapter.getCount() > 1) {
            startFlipping();
        }
    }
}
