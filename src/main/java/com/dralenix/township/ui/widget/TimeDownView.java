/*
 * One Runnable, posted every second, counts mLeft down and shows each value while it is above
 * zero. On reaching zero it hides the view and calls the listener. Example: start(3) shows 3, then
 * 2 after 1 s and 1 after 2 s, and after 3 s it hides and fires. A value of 0 or less hides the
 * view and fires after the first second.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the seconds left, one a second, then hides and tells the listener; cancel stops it
 * silently.
 */
public class TimeDownView extends AppCompatTextView {
    private int mLeft;
    private OnTimeDownListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLeft--;
            if (mLeft > 0) {
                setText(String.valueOf(mLeft));
                postDelayed(this, 1000);
            } else {
                setVisibility(View.GONE);
                if (mListener != null) mListener.onTimeDownFinish();
            }
        }
    };

    public interface OnTimeDownListener {
        void onTimeDownFinish();
    }

    public TimeDownView(Context context) {
        this(context, null);
    }

    public TimeDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(int seconds, OnTimeDownListener listener) {
        // Removing any pending tick first stops a restart from running two chains at once.
        removeCallbacks(mTick);
        mListener = listener;
        mLeft = seconds;
        setText(String.valueOf(seconds));
        setVisibility(View.VISIBLE);
        postDelayed(mTick, 1000);
    }

    public void cancel() {
        removeCallbacks(mTick);
        setVisibility(View.GONE);
    }

    public boolean isCounting() {
        // Returns false after cancel, because the view is hidden even though mLeft may still be
        // above zero.
        return getVisibility() == View.VISIBLE && mLeft > 0;
    }
}
