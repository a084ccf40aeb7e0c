/*
 * Shows toasts with the application context. A call on the main thread runs at once, and a call
 * from another thread is posted to a main-looper handler. A gravity of -1 keeps the toast's
 * default position.
 */
package com.dralenix.township.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dralenix.township.application.MyApplication;

/**
 * App-wide toasts on the application context; calls from any thread are posted to the main thread.
 */
public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so posts from background threads run on the
     * UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showToastShort(String msg) {
        show(msg, Toast.LENGTH_SHORT, -1);
    }

    public static void showToastShort(String msg, int gravity) {
        show(msg, Toast.LENGTH_SHORT, gravity);
    }

    public static void showToastLong(String msg) {
        show(msg, Toast.LENGTH_LONG, -1);
    }

    private static void show(final String msg, final int duration, final int gravity) {
        // Null or empty messages show nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(MyApplication.getContext(), msg, duration);
                if (gravity != -1) {
                    // The offsets are 0, so the toast sits right against the gravity edge.
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            }
        };
        // On the main thread the toast runs inline, without waiting for the message loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
