package com.base.bottombarlib.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * PS: 底部导航的一项：图标 + 文字 + 未读角标
 */
public class BottomBarItem extends FrameLayout {

    private final BottomBarLayout.Tab mTab;
    private final ImageView mIcon;
    private final TextView mText;
    private final TextView mUnread;

    public BottomBarItem(Context context, BottomBarLayout.Tab tab) {
        super(context);
        mTab = tab;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        box.addView(mIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mText = new TextView(context);
        mText.setText(tab.text);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mText.setGravity(Gravity.CENTER);
        box.addView(mText);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mUnread = new TextView(context);
        mUnread.setTextColor(Color.WHITE);
        mUnread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mUnread.setGravity(Gravity.CENTER);
        mUnread.setMinWidth(dp(16));
        mUnread.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(dp(8));
        mUnread.setBackground(badge);
        mUnread.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.leftMargin = dp(22);
        lp.topMargin = dp(2);
        addView(mUnread, lp);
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
        mUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
