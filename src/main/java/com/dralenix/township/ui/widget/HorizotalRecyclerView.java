/*
 * Lets a nested horizontal list and its vertically scrolling parent share drags. It overrides
 * dispatchTouchEvent to decide, on every move, whether the parent may intercept. lastX and lastY
 * carry the previous move position between calls.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 这个控件是处理一个偏移角度太大的问题
 */

public class HorizotalRecyclerView extends RecyclerView {
    int lastX = 0;
    int lastY = 0;

    public HorizotalRecyclerView(Context context) {
        super(context);
    }

    public HorizotalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizotalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // touchSlop is zero and is added to both sides, so the test reduces to |dx| < |dy|.
        int touchSlop = 0;
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocking interception on down makes sure this list receives the following move
                // events.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动时阻止父容器拦截，纵向滑动时交给父容器
                if (Math.abs(x - lastX) + touchSlop < Math.abs(y - lastY) + touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Only move events update the stored position.
                lastX = x;
                lastY = y;
                break;

            default:
                break;
        }
        // The event always reaches RecyclerView's own handling, whatever was decided for the
        // parent.
        return super.dispatchTouchEvent(ev);
    }
}
