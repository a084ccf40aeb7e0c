/*
 * Turns timeline microseconds into x pixels and back across the width left after one handle width
 * is reserved at each side. It draws a dimmed area outside the kept range, a white handle at each
 * end and a frame between them. A touch grabs the nearer handle and moves it. setRange has to run
 * first, because with a duration of zero every time maps to x 0 and every x maps to time 0. During
 * a drag the listener gets each new time with isDragEnd false, then the last one with true when
 * the finger lifts.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trim frame over a clip's thumbnails: its left and right handles are dragged to pick the
 * kept range, reported in microseconds of the timeline.
 */
public class NvsTimelineTimeSpan extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twelve dp in pixels. Besides the handle size, it is the inset at each side, so that time 0
     * sits just right of the left handle and the duration sits just left of the right one.
     */
    private final float mHandleWidth;
    private long mDuration;
    private long mInPoint;
    private long mOutPoint;
    /**
     * 0 means no handle is grabbed, 1 the in handle and 2 the out handle; it is chosen on
     * ACTION_DOWN and cleared on release or any other action.
     */
    private int mDragging;
    private OnTrimInChangeListener mOnTrimInChangeListener;
    private OnTrimOutChangeListener mOnTrimOutChangeListener;

    public interface OnTrimInChangeListener {
        void onChange(long timeStamp, boolean isDragEnd);
    }

    public interface OnTrimOutChangeListener {
        void onChange(long timeStamp, boolean isDragEnd);
    }

    public NvsTimelineTimeSpan(Context context) {
        super(context);
        mHandleWidth = 12 * getResources().getDisplayMetrics().density;
    }

    /**
     * The two overloads differ only in listener type, so a lambda argument needs a cast to choose
     * between them.
     */
    public void setOnChangeListener(OnTrimInChangeListener listener) {
        mOnTrimInChangeListener = listener;
    }

    public void setOnChangeListener(OnTrimOutChangeListener listener) {
        mOnTrimOutChangeListener = listener;
    }

    void setRange(long duration, long inPoint, long outPoint) {
        mDuration = duration;
        mInPoint = Math.max(0, inPoint);
        mOutPoint = Math.min(duration, outPoint);
        invalidate();
    }

    private float toX(long time) {
        // Example: width 1000 px, handle 36 px (density 3), duration 10,000,000 µs and time
        // 5,000,000 give 36 + 928 × 0.5 = 500.
        return mDuration <= 0 ? 0 : mHandleWidth + (getWidth() - 2 * mHandleWidth) * time / (float) mDuration;
    }

    private long toTime(float x) {
        float width = getWidth() - 2 * mHandleWidth;
        // The inverse of toX, with the fraction clamped to 0..1. With the same numbers x 500 gives
        // (500 − 36) / 928 = 0.5, so 5,000,000; any x left of 36 gives 0 and any x past 964 gives
        // the whole duration.
        return width <= 0 ? 0 : (long) (mDuration * Math.max(0, Math.min(1, (x - mHandleWidth) / width)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = toX(mInPoint);
        float right = toX(mOutPoint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, left - mHandleWidth, getHeight(), mPaint);
        canvas.drawRect(right + mHandleWidth, 0, getWidth(), getHeight(), mPaint);
        mPaint.setColor(Color.WHITE);
        // The handles lie outside the kept span: the in handle ends at its x and the out handle
        // starts at its x.
        canvas.drawRect(left - mHandleWidth, 0, left, getHeight(), mPaint);
        canvas.drawRect(right, 0, right + mHandleWidth, getHeight(), mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mHandleWidth / 4);
        canvas.drawRect(left, 0, right, getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toIn = Math.abs(x - toX(mInPoint));
                float toOut = Math.abs(x - toX(mOutPoint));
                // The nearer handle wins if it is within two handle widths (72 px at density 3),
                // and a tie goes to the in handle. Returning false on a miss leaves the gesture
                // unclaimed, so this view gets none of its later events.
                mDragging = Math.min(toIn, toOut) > 2 * mHandleWidth ? 0 : (toIn <= toOut ? 1 : 2);
                return mDragging != 0;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                boolean end = event.getActionMasked() == MotionEvent.ACTION_UP;
                long time = toTime(x);
                if (mDragging == 1) {
                    // The in point can't pass the out point and the out point can't drop below the
                    // in point, so a drag never inverts the range.
                    mInPoint = Math.min(time, mOutPoint);
                    if (mOnTrimInChangeListener != null) mOnTrimInChangeListener.onChange(mInPoint, end);
                } else if (mDragging == 2) {
                    mOutPoint = Math.max(time, mInPoint);
                    if (mOnTrimOutChangeListener != null) mOnTrimOutChangeListener.onChange(mOutPoint, end);
                }
                if (end) mDragging = 0;
                invalidate();
                return true;
            default:
                // Any other action, such as a cancel, drops the grab without calling a listener.
                mDragging = 0;
                return true;
        }
    }
}
