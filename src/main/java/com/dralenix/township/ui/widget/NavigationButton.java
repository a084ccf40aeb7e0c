/*
 * Renders one bottom-bar tab as an inflated title view and a count badge, and holds the fragment
 * the tab shows. init stores the normal and selected icons and the fragment class name, and
 * setSelected swaps icon and title colour between the two states. NavigationLayout reads getClx to
 * find or create the fragment and stores it back with setFragment.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldalio.countrymeet.R;

/**
 * One tab of the bottom NavigationLayout: icon over title, a red count badge, and the fragment the
 * tab shows (made on first selection).
 */
public class NavigationButton extends FrameLayout {
    private final TextView mTitleView;
    private final TextView mDotView;
    /**
     * Drawable ids, drawn as the title's top compound drawable rather than in a separate
     * ImageView.
     */
    private int mIconRes;
    private int mSelectedIconRes;
    private String mClx;
    private Fragment mFragment;

    public NavigationButton(Context context) {
        this(context, null);
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_navigation_button, this);
        mTitleView = findViewById(R.id.nav_button_title);
        mDotView = findViewById(R.id.nav_button_dot);
    }

    /**
     * @param clx class name of the tab's fragment; it is also the fragment's tag
     */
    public void init(int iconRes, int selectedIconRes, String title, String clx) {
        mIconRes = iconRes;
        mSelectedIconRes = selectedIconRes;
        mTitleView.setText(title);
        mClx = clx;
        // Runs last because setSelected reads the icon fields assigned just above.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mTitleView.setTextColor(selected ? Color.BLACK : Color.GRAY);
        // The icon is sized to its intrinsic bounds; with equal ids for both states, as the
        // take-photo tab uses, only the title colour changes.
        mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, selected ? mSelectedIconRes : mIconRes, 0, 0);
    }

    /** Shows the count on the badge ("99+" above 99); 0 or less hides it. */
    public void setNumbers(int count) {
        mDotView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden: 150 shows "99+", and 0 hides the badge
        // while its text becomes "0".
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
