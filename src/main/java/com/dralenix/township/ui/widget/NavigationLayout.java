/*
 * Switches fragments in a container when one of five bottom tabs is tapped, keeping every opened
 * fragment alive and only hiding or showing it. setup must run after inflation, which binds the
 * tabs, and before any selection, since doSelect does nothing without a FragmentManager. doSelect
 * tracks the current and previous tab and reports the tab's child index to the listener. For the
 * take-photo tab it hides the bar and makes the window full screen until setStutasBarVisible
 * undoes both.
 */
package com.dralenix.township.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;

/**
 * The bottom bar of the main screen: five NavigationButtons (from the layout) that switch their
 * fragments in a container. The take-photo tab is full screen, so the bar and the status bar hide
 * while it shows, until setStutasBarVisible.
 */
public class NavigationLayout extends LinearLayout {
    /**
     * setup appends a simple class name to this prefix; each result must name a Fragment class
     * that can be loaded.
     */
    private static final String FRAGMENTS = "com.dralenix.township.ui.fragment.";

    @BindView(R.id.nav_item_home)
    NavigationButton mNavHome;
    @BindView(R.id.nav_item_focus)
    NavigationButton mNavFocus;
    @BindView(R.id.nav_take_photo)
    NavigationButton mNavTakePhoto;
    @BindView(R.id.nav_item_message)
    NavigationButton mNavMessage;
    @BindView(R.id.nav_item_me)
    NavigationButton mNavMe;

    private FragmentManager mFragmentManager;
    private int mContainerId;
    private NavigationButton mCurrentNavButton;
    /**
     * Only the one tab before the current one, so moveNavigationback switches between two tabs
     * rather than walking a history.
     */
    private NavigationButton mLastNavButton;
    private OnPageChangeListener mOnPageChangeListener;

    public interface OnPageChangeListener {
        /**
         * pageIndex is the button's child index in this layout, which equals the tab order only
         * while no other child comes before the tabs.
         */
        void OnPageChange(int pageIndex);
    }

    public NavigationLayout(Context context) {
        super(context);
    }

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /** Gives each tab its icons, title and fragment class, then opens the home tab. */
    public void setup(Context context, FragmentManager fm, int containerId) {
        mFragmentManager = fm;
        mContainerId = containerId;
        mNavHome.init(R.mipmap.ic_home_unselected, R.mipmap.ic_home_selected, "首页", FRAGMENTS + "HomeFragment");
        mNavFocus.init(R.mipmap.home_focus, R.mipmap.home_has_focus, "关注", FRAGMENTS + "FoucuseFragment");
        mNavTakePhoto.init(R.mipmap.ico_record, R.mipmap.ico_record, "", FRAGMENTS + "CameraViewFragment");
        mNavMessage.init(R.mipmap.message_unselect, R.mipmap.message_select, "消息", FRAGMENTS + "MessageMainFragment");
        mNavMe.init(R.mipmap.mine_unselect, R.mipmap.mine_select, "我", FRAGMENTS + "CercernFragment");
        // The first selection that can take effect, because mFragmentManager is set just above.
        doSelect(mNavHome);
    }

    @OnClick({R.id.nav_item_home, R.id.nav_item_focus, R.id.nav_take_photo, R.id.nav_item_message, R.id.nav_item_me})
    void onClick(View view) {
        if (view instanceof NavigationButton) {
            doSelect((NavigationButton) view);
        }
    }

    public NavigationButton getCurrentNavButton() {
        return mCurrentNavButton;
    }

    public NavigationButton getNavMessage() {
        return mNavMessage;
    }

    public void moveNavigationHome() {
        doSelect(mNavHome);
    }

    /** Goes back to the tab shown before the current one. */
    public void moveNavigationback() {
        // Falls back to home when no tab has been left yet.
        doSelect(mLastNavButton != null ? mLastNavButton : mNavHome);
    }

    public void setStutasBarVisible() {
        setVisibility(View.VISIBLE);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    private void doSelect(NavigationButton newNav) {
        // Tapping the current tab again does nothing, and so does any call before setup.
        if (newNav == mCurrentNavButton || mFragmentManager == null) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mCurrentNavButton != null) {
            mCurrentNavButton.setSelected(false);
            if (mCurrentNavButton.getFragment() != null) {
                ft.hide(mCurrentNavButton.getFragment());
            }
        }
        Fragment fragment = newNav.getFragment();
        // Looking up the tag also finds a fragment that the manager restored after the activity
        // was recreated, which the button no longer references.
        if (fragment == null) {
            fragment = mFragmentManager.findFragmentByTag(newNav.getClx());
        }
        if (fragment == null) {
            // By class name, which is also the tag the fragment is found by
            fragment = mFragmentManager.getFragmentFactory().instantiate(getContext().getClassLoader(), newNav.getClx());
            ft.add(mContainerId, fragment, newNav.getClx());
        } else {
            ft.show(fragment);
        }
        // Lets the switch go through even after the state has been saved, at the risk that it is
        // lost on restore.
        ft.commitAllowingStateLoss();
        newNav.setFragment(fragment);
        newNav.setSelected(true);
        // For example, home then focus gives last = home and current = focus; moveNavigationback
        // then reselects home, and focus becomes the last tab.
        mLastNavButton = mCurrentNavButton;
        mCurrentNavButton = newNav;
        // Leaving this tab later does not bring back the bar or the status bar; only
        // setStutasBarVisible does.
        if (newNav == mNavTakePhoto) {
            setVisibility(View.GONE);
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.OnPageChange(indexOfChild(newNav));
        }
    }
}
