/*
 * Every start and stop goes through setRecording, which ignores calls that don't change the state
 * and is the only place that fires onRecordStart and onRecordStop. Touches and outside callers use
 * it the same way, and drawing reads only the flag and the mode. setMode and reset clear the flag
 * with no callback, so a recording running when either is called gets no onRecordStop from this
 * view.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The shutter of the camera screen. Modes: 1000 takes a photo on a tap, 2000 starts and stops
 * recording on taps, 3000 records while held; sliding up while holding reports a zoom level.
 */
public class RecordButton extends View {
    public static final int MODE_PHOTO = 1000;
    public static final int MODE_CLICK_RECORD = 2000;
    public static final int MODE_LONG_RECORD = 3000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode = MODE_CLICK_RECORD;
    private boolean mRecording;
    /**
     * The y of the press is the base from which the upward slide for zoom is measured.
     */
    private float mDownY;
    private OnRecordStateChangedListener mListener;

    public interface OnRecordStateChangedListener {
        void onRecordStart();

        void onRecordStop();

        /** Zoom from 0 (none) to 1 (the most). */
        void onZoom(float currentZoomLevel);

        /** A tap in photo mode. */
        void onClick();
    }

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordStateChangedListener(OnRecordStateChangedListener listener) {
        mListener = listener;
    }

    public void setMode(int mode) {
        mMode = mode;
        reset();
    }

    public int getCurrentMode() {
        return mMode;
    }

    /** Back to the idle look; no callback. */
    public void reset() {
        mRecording = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(mMode == MODE_PHOTO ? Color.WHITE : 0xFFFE3919);
        if (mRecording) {
            // While recording it shows a rounded square whose half side is 35% of the radius, with
            // corners a third of that. When idle it shows a disc at 75% of the radius.
            float half = radius * 0.35f;
            canvas.drawRoundRect(cx - half, cy - half, cx + half, cy + half, half / 3, half / 3, mPaint);
        } else {
            canvas.drawCircle(cx, cy, radius * 0.75f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                // In hold mode the press itself starts recording.
                if (mMode == MODE_LONG_RECORD) {
                    setRecording(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MODE_LONG_RECORD && mRecording && mListener != null && getRootView().getHeight() > 0) {
                    // Zoom is the upward distance divided by the root view's height. With a root
                    // of 2000 px, a slide of 500 px up gives 0.25, and sliding below the press
                    // point clamps to 0.
                    float zoom = (mDownY - event.getY()) / getRootView().getHeight();
                    mListener.onZoom(Math.max(0, Math.min(1, zoom)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mMode == MODE_PHOTO) {
                    if (mListener != null) mListener.onClick();
                } else if (mMode == MODE_CLICK_RECORD) {
                    // In tap mode each release toggles recording.
                    setRecording(!mRecording);
                } else {
                    // Hold mode, and any other mode value, stops on release.
                    setRecording(false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, for example one a parent took over, must still end a hold
                // recording, or it would keep running.
                if (mMode == MODE_LONG_RECORD) {
                    setRecording(false);
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts or stops recording as a tap would (a countdown's end, the longest clip reached). */
    public void setRecording(boolean recording) {
        // The early return stops callbacks from repeating. If a caller has already stopped
        // recording when the longest length was reached, the later ACTION_UP fires nothing.
        if (mRecording == recording) {
            return;
        }
        mRecording = recording;
        invalidate();
        if (mListener != null) {
            if (recording) mListener.onRecordStart();
            else mListener.onRecordStop();
        }
    }
}
