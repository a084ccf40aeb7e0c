/*
 * Stacks a thumbnail sequence view and, on top of it, one NvsTimelineTimeSpan whose range is
 * measured against the duration given to initTimelineEditor. The padding setters must run before
 * addDouyinTimeSpan, because their values reach the span's margins only when it is created.
 * initTimelineEditor must also run first, or the span is ranged against a duration of 0.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;

import java.util.ArrayList;

/**
 * The trimmer: the clip's thumbnail strip with a NvsTimelineTimeSpan laid over it.
 */
public class NvsTimelineEditor extends FrameLayout {
    private final NvsMultiThumbnailSequenceView mSequenceView;
    private NvsTimelineTimeSpan mTimeSpan;
    private long mDuration;
    private int mTimeSpanLeftPadding;
    private int mSequenceRightPadding;

    public NvsTimelineEditor(Context context) {
        this(context, null);
    }

    public NvsTimelineEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSequenceView = new NvsMultiThumbnailSequenceView(context);
        // Added first, so a span added later draws above it.
        addView(mSequenceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSequencLeftPadding(int padding) {
        ((LayoutParams) mSequenceView.getLayoutParams()).leftMargin = padding;
        mSequenceView.requestLayout();
    }

    public void setSequencRightPadding(int padding) {
        mSequenceRightPadding = padding;
        ((LayoutParams) mSequenceView.getLayoutParams()).rightMargin = padding;
        mSequenceView.requestLayout();
    }

    public void setTimeSpanLeftPadding(int padding) {
        // Only stored here; it becomes the left margin of the next span that is created.
        mTimeSpanLeftPadding = padding;
    }

    /** The strip shows the given clips over a timeline of duration microseconds. */
    public void initTimelineEditor(ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> descs, long duration) {
        mDuration = duration;
    }

    /** Only the NvsTimelineTimeSpan kind of span exists here. */
    public void setTimeSpanType(String type) {
    }

    /** Replaces the span with one framing inPoint..outPoint, and returns it. */
    public NvsTimelineTimeSpan addDouyinTimeSpan(long inPoint, long outPoint) {
        // At most one span exists, so the old view is removed and a reference returned earlier no
        // longer points to a view in this layout.
        if (mTimeSpan != null) {
            removeView(mTimeSpan);
        }
        mTimeSpan = new NvsTimelineTimeSpan(getContext());
        mTimeSpan.setRange(mDuration, inPoint, outPoint);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = mTimeSpanLeftPadding;
        // Uses the sequence's right padding, so the span and the strip end at the same x.
        params.rightMargin = mSequenceRightPadding;
        addView(mTimeSpan, params);
        return mTimeSpan;
    }
}
