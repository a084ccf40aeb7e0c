/*
 * Both setters clamp and redraw, and progress is clamped against the max in place at that moment,
 * so the max should be set first. With the default max of 100, setProgress(150) stores 100, and a
 * later setMax(200) then shows 100 of 200.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recorded length against the longest allowed one, as a bar filled from the left.
 */
public class RecordProgress extends View {
    private final Paint mPaint = new Paint();
    private int mMax = 100;
    private int mProgress;

    public RecordProgress(Context context) {
        this(context, null);
    }

    public RecordProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        // Kept at 1 or more so the division in onDraw never divides by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        mPaint.setColor(0x33FFFFFF);
        canvas.drawRect(0, 0, width, getHeight(), mPaint);
        mPaint.setColor(0xFFFE3919);
        canvas.drawRect(0, 0, width * mProgress / mMax, getHeight(), mPaint);
    }
}
