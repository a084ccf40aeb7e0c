/*
 * The row places its menu children past its own right edge and shows them by scrolling its content
 * left by up to their total width. The static listener sits on the RecyclerView and finds the row
 * under each press. It drags that row's scroll, snaps it open or shut on release and remembers the
 * one open row. The next press anywhere else closes that row first.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child is the content and whose other children form a menu on the right
 * (a delete button, say), shown by swiping the row left. OnSwipeItemTouchListener, added to the
 * list, does the swiping.
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places every child first, then the menus are moved.
        super.onLayout(changed, left, top, right, bottom);
        // The menus start at the row's own width, just past its right edge, and sit side by side.
        // A row 1080 px wide with menus of 200 and 150 px puts them at 1080–1280 and 1280–1430.
        int x = right - left;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // The vertical position that FrameLayout gave each menu is kept.
            menu.layout(x, menu.getTop(), x + menu.getMeasuredWidth(), menu.getBottom());
            x += menu.getMeasuredWidth();
        }
    }

    /**
     * Sums the measured widths of every child after the first. This is the largest scroll, and it
     * is 0 when the content is the only child.
     */
    int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public void open() {
        // Scrolling by the menu width shifts the content left and brings the whole menu into view.
        scrollTo(menuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    /** Swipes the rows of a list open and shut; a tap elsewhere closes the open row. */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        /**
         * The row that is open now, or null when none is.
         */
        private SwipeItemLayout openItem;
        /**
         * The row found under the last ACTION_DOWN, or null.
         */
        private SwipeItemLayout touched;
        private float downX;
        private float downY;
        /**
         * The row's scroll at the press, so dragging a row that is already open continues from its
         * open position.
         */
        private int startScroll;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    touched = find(rv.findChildViewUnder(e.getX(), e.getY()));
                    // A press on another row or on empty space closes the open row and claims the
                    // gesture, so the tap does not reach what is under it. The rest of the gesture
                    // then comes to onTouchEvent, which ignores it because dragging is false.
                    if (openItem != null && openItem != touched) {
                        openItem.close();
                        openItem = null;
                        return true;
                    }
                    startScroll = touched == null ? 0 : touched.getScrollX();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // Dragging starts only once the sideways movement passes the touch slop and is
                    // larger than the vertical one, so the list still scrolls vertically.
                    if (touched != null && Math.abs(e.getX() - downX) > touchSlop
                            && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Once a swipe has begun, the list's parents are told not to take the
                        // gesture away.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (touched == null || !dragging) {
                return;
            }
            int max = touched.menuWidth();
            // The scroll is the start scroll plus the leftward distance, clamped to 0..menu width.
            // With a start of 0, a press at 500, the finger now at 380 and a 300 px menu, the
            // scroll is 120.
            int scroll = (int) Math.max(0, Math.min(max, startScroll + downX - e.getX()));
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    touched.scrollTo(scroll, 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps open past half the menu width: with a 300 px menu, 151 opens and 150
                    // closes.
                    if (scroll > max / 2) {
                        touched.open();
                        openItem = touched;
                    } else {
                        touched.close();
                        openItem = null;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Searches depth first and returns the view itself or the first SwipeItemLayout among its
         * descendants; null, or a view with none, gives null.
         */
        private static SwipeItemLayout find(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = find(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
