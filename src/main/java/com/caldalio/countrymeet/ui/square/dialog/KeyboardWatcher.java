/*
 * Registers itself on the decor view's layout observer when constructed. On every layout pass it
 * compares the bottom of the visible window with the root height and reports only changes between
 * shown and hidden.
 */
package com.caldalio.countrymeet.ui.square.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 说明：监听软键盘弹出 / 收起（根据窗口可见区域的高度变化）
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardToggleListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardClosed();
    }

    private final View mRootView;
    private OnKeyboardToggleListener mListener;
    private boolean mShown;

    public KeyboardWatcher(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setListener(OnKeyboardToggleListener listener) {
        mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = mRootView.getRootView().getHeight();
        int keyboardHeight = screenHeight - rect.bottom;
        // The keyboard counts as shown when it covers more than a quarter of the root height. For
        // example, 700 px of a 2000 px root exceeds 500 and counts as shown, while a 100 px bar
        // does not.
        boolean shown = keyboardHeight > screenHeight / 4;
        if (shown != mShown) {
            mShown = shown;
            if (mListener != null) {
                if (shown) {
                    mListener.onKeyboardShown(keyboardHeight);
                } else {
                    mListener.onKeyboardClosed();
                }
            }
        }
    }
}
