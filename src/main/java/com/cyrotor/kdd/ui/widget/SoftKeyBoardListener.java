/*
 * The constructor hooks a global layout listener onto the decor view. On each layout pass it
 * compares the visible frame height with the last recorded height and calls whatever listener
 * setListener installed. The listener may be set after construction; events that happen before
 * then are recorded but not reported.
 */
package com.cyrotor.kdd.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the visible height of an activity's window and reports the soft keyboard opening and
 * closing, with the height it takes.
 */
public class SoftKeyBoardListener {

    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // The first pass only records the height, so the starting state fires no event.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            // Changes under 200 px are bars and panels, not the keyboard.
            if (visibleHeight - height > 200) {
                if (listener != null) {
                    listener.keyBoardShow(visibleHeight - height);
                }
                // The height is stored only after a jump of more than 200 px, so smaller changes
                // keep comparing against the old value.
                visibleHeight = height;
            } else if (height - visibleHeight > 200) {
                if (listener != null) {
                    listener.keyBoardHide(height - visibleHeight);
                }
                visibleHeight = height;
            }
        });
    }

    public void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
