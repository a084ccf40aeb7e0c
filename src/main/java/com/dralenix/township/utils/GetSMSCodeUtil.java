/*
 * Runs one countdown at a time for the whole app, since the timer and custDownOver are static.
 * Starting a countdown cancels any running one. custDownOver is false while a countdown runs and
 * goes back to true on finish or on stopcountDown, so callers can check whether a new code may be
 * asked for.
 */
package com.dralenix.township.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The 60-second wait on a "get code" button after a verification code was sent; custDownOver is
 * true when no wait is running.
 */
public class GetSMSCodeUtil {
    public static boolean custDownOver = true;
    private static CountDownTimer timer;

    public static void countDownTimer(TextView view) {
        countDownTimer(view, 0, 0, 0, 0);
    }

    /**
     * Disables the button for 60 s showing the seconds left, then enables it again. A background
     * or colour resource of 0 leaves that look unchanged.
     */
    public static void countDownTimer(final TextView view, int runningBg, int runningColor, final int doneBg, final int doneColor) {
        stopcountDown();
        custDownOver = false;
        view.setEnabled(false);
        style(view, runningBg, runningColor);
        // Counts 60000 ms with a tick every 1000 ms. onTick shows whole seconds left, cut down, so
        // 59400 ms shows "59s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                custDownOver = true;
                view.setEnabled(true);
                view.setText("重新获取");
                style(view, doneBg, doneColor);
            }
        };
        timer.start();
    }

    public static void stopcountDown() {
        if (timer != null) {
            timer.cancel();
            // Cancelling means onFinish never runs, so the view keeps its last text and stays
            // disabled until the caller changes it.
            timer = null;
        }
        custDownOver = true;
    }

    private static void style(TextView view, int bg, int color) {
        if (bg != 0) {
            view.setBackgroundResource(bg);
        }
        if (color != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), color));
        }
    }
}
