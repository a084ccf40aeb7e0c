/*
 * A horizontal row of BottomBarItem cells with single selection. addTab builds a cell per Tab and
 * wires its click to setCurrentItem. setCurrentItem keeps mCurrentItem, updates every cell's
 * checked state and then notifies the listener. setUnread forwards badge counts by index.
 */
package com.base.bottombarlib.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * PS: 底部导航栏，点击或 setCurrentItem 选中一项并回调 OnTabCheckListener
 */
public class BottomBarLayout extends LinearLayout {

    private final List<BottomBarItem> mItems = new ArrayList<>();
    private OnTabCheckListener mListener;
    /**
     * Starts at -1 so the first setCurrentItem(0) is treated as a change and reaches the listener.
     */
    private int mCurrentItem = -1;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(Tab tab) {
        BottomBarItem item = new BottomBarItem(getContext(), tab);
        // The index is captured before the add, so the first tab gets 0 and each click reports its
        // own position.
        final int position = mItems.size();
        item.setOnClickListener(v -> setCurrentItem(position));
        mItems.add(item);
        // Zero width with weight 1 gives every tab an equal share of the row.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public int getTabSize() {
        return mItems.size();
    }

    /**
     * 选中第 position 项；与当前项不同时回调监听
     */
    public void setCurrentItem(int position) {
        // Out-of-range indexes are ignored, and so is the current one, so clicking the selected
        // tab again never re-fires the listener.
        if (position < 0 || position >= mItems.size() || position == mCurrentItem) return;
        // Every cell is visited so the previously checked one is reset without tracking it
        // separately.
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setChecked(i == position);
        }
        mCurrentItem = position;
        // The listener may be unset; selection still changes visually.
        if (mListener != null) {
            mListener.onTabSelected(mItems.get(position), position);
        }
    }

    /**
     * Indexes outside the tab list are silently ignored.
     */
    public void setUnread(int position, int count) {
        if (position >= 0 && position < mItems.size()) {
            mItems.get(position).setUnread(count);
        }
    }

    public void setOnTabCheckListener(OnTabCheckListener listener) {
        mListener = listener;
    }

    public interface OnTabCheckListener {
        void onTabSelected(BottomBarItem bottomBarItem, int position);
    }

    /**
     * Builder-style holder; the package-private fields are read directly by BottomBarItem, and
     * fields never set keep Java's default of 0.
     */
    public static class Tab {
        String text;
        int color;
        int checkedColor;
        int normalIcon;
        int pressedIcon;

        public Tab setText(String text) {
            this.text = text;
            return this;
        }

        public Tab setColor(int color) {
            this.color = color;
            return this;
        }

        public Tab setCheckedColor(int checkedColor) {
            this.checkedColor = checkedColor;
            return this;
        }

        public Tab setNormalIcon(int normalIcon) {
            this.normalIcon = normalIcon;
            return this;
        }

        public Tab setPressedIcon(int pressedIcon) {
            this.pressedIcon = pressedIcon;
            return this;
        }
    }
}
