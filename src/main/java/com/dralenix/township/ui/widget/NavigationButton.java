package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One tab of the bottom NavigationLayout: icon over title, a red count badge, and the fragment the
 * tab shows (made on first selection).
 */
public class NavigationButton extends FrameLayout {
    private final TextView mTitleView;
    private final TextView mDotView;
    private int mIconRes;
    private int mSelectedIconRes;
    private String mClx;
    private Fragment mFragment;

    public NavigationButton(Context context) {
        this(context, null);
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextSize(11);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mDotView = new TextView(context);
        mDotView.setTextSize(9);
        mDotView.setTextColor(Color.WHITE);
        mDotView.setGravity(Gravity.CENTER);
        mDotView.setMinWidth((int) (16 * dp));
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        dot.setCornerRadius(8 * dp);
        mDotView.setBackground(dot);
        mDotView.setVisibility(View.GONE);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * dp), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = (int) (18 * dp);
        dotParams.topMargin = (int) (2 * dp);
        addView(mDotView, dotParams);
    }

    /**
     * @param clx class name of the tab's fragment; it is also the fragment's tag
     */
    public void init(int iconRes, int selectedIconRes, String title, String clx) {
        mIconRes = iconRes;
        mSelectedIconRes = selectedIconRes;
        mTitleView.setText(title);
        mClx = clx;
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mTitleView.setTextColor(selected ? Color.BLACK : Color.GRAY);
        mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, selected ? mSelectedIconRes : mIconRes, 0, 0);
    }

    /** Shows the count on the badge ("99+" above 99); 0 or less hides it. */
    public void setNumbers(int count) {
        mDotView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mDotView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public String getClx() {
        return mClx;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }
}
