/*
 * Builds one bottom bar cell from item_bottom_bar and draws it from a BottomBarLayout.Tab. The
 * owning BottomBarLayout creates it, calls setChecked to switch the icon and text colour between
 * the tab's two states, and calls setUnread to drive the badge.
 */
package com.base.bottombarlib.bottombar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldalio.countrymeet.R;

/**
 * PS: 底部导航的一项：图标 + 文字 + 未读角标
 */
public class BottomBarItem extends FrameLayout {

    /**
     * Read on every setChecked call, so the tab's icons and colours must be set before the item is
     * built.
     */
    private final BottomBarLayout.Tab mTab;
    private final ImageView mIcon;
    private final TextView mText;
    private final TextView mUnread;

    public BottomBarItem(Context context, BottomBarLayout.Tab tab) {
        super(context);
        mTab = tab;
        LayoutInflater.from(context).inflate(R.layout.item_bottom_bar, this);
        mIcon = findViewById(R.id.iv_bottom_bar_icon);
        mText = findViewById(R.id.txt_bottom_bar_text);
        mUnread = findViewById(R.id.txt_bottom_bar_unread);
        mText.setText(tab.text);
        // Every item starts unchecked; only BottomBarLayout.setCurrentItem marks one checked.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        mIcon.setImageResource(checked ? mTab.pressedIcon : mTab.normalIcon);
        mText.setTextColor(checked ? mTab.checkedColor : mTab.color);
    }

    /**
     * 未读数，0不显示，超过99显示99+
     */
    public void setUnread(int count) {
        // Zero and negative counts both hide the badge.
        mUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while hidden, so a later positive count needs no extra call; for
        // example, 150 shows "99+" and 7 shows "7".
        mUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
