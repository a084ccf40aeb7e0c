/*
 * A Runnable posted on the view adds one step each tick while mCounting is set, and it stops
 * itself at the top. setProgress clamps the value and fires the callback the first time progress
 * reaches the mark. Pausing removes the pending tick. Stopping with clear re-arms the callback,
 * but it never resets the progress.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording length bar: while counting it fills by one of 100 steps every 150 ms (15 s in
 * all); a mark shows the shortest usable length, and passing it is reported once.
 */
public class ProgressbarView extends View {
    private static final int MAX = 100;
    private static final long STEP_MS = 150;

    private final Paint mPaint = new Paint();
    private int mProgress;
    /**
     * Uses the same 0..100 scale as the progress; 0 turns off both the mark and the callback.
     */
    private int mMinUseProcess;
    private boolean mCounting;
    /**
     * Keeps the callback to one call until onCountStop(true) clears it.
     */
    private boolean mReported;
    private MinUserfullProcess mMinUserfullProcess;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Ends the loop at 100 steps (100 × 150 ms = 15 s). It also clears mCounting so that a
            // later resume can post again.
            if (!mCounting || mProgress >= MAX) {
                mCounting = false;
                return;
            }
            setProgress(mProgress + 1);
            postDelayed(this, STEP_MS);
        }
    };

    public interface MinUserfullProcess {
        void onUseLiseter();
    }

    public ProgressbarView(Context context) {
        this(context, null);
    }

    public ProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinUseProcess(int minUseProcess) {
        mMinUseProcess = minUseProcess;
        invalidate();
    }

    public void setMinUserfullProcess(MinUserfullProcess minUserfullProcess) {
        mMinUserfullProcess = minUserfullProcess;
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        // This also fires when progress is set directly: with the mark at 40, setProgress(60)
        // fires at once.
        if (!mReported && mMinUseProcess > 0 && mProgress >= mMinUseProcess && mMinUserfullProcess != null) {
            mReported = true;
            mMinUserfullProcess.onUseLiseter();
        }
        invalidate();
    }

    public void onCountResume() {
        // The flag stops a second resume from starting a second chain of ticks, which would fill
        // the bar twice as fast.
        if (!mCounting) {
            mCounting = true;
            postDelayed(mTick, STEP_MS);
        }
    }

    public void onCountPause() {
        mCounting = false;
        removeCallbacks(mTick);
    }

    /** Stops counting; clear also forgets that the shortest length was passed. */
    public void onCountStop(boolean clear) {
        onCountPause();
        if (clear) {
            mReported = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        mPaint.setColor(0x33FFFFFF);
        canvas.drawRect(0, 0, width, getHeight(), mPaint);
        mPaint.setColor(0xFFFE3919);
        // Example: width 600 and progress 25 give a filled part of 150 px.
        canvas.drawRect(0, 0, width * mProgress / MAX, getHeight(), mPaint);
        if (mMinUseProcess > 0) {
            mPaint.setColor(Color.WHITE);
            float x = width * mMinUseProcess / MAX;
            // The mark is a 4 px wide bar centred on the mark position.
            canvas.drawRect(x - 2, 0, x + 2, getHeight(), mPaint);
        }
    }
}
