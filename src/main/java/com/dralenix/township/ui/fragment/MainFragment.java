/*
 * Hosts a view pager inside MainActivity and reports its own visibility to an optional listener.
 * onCreateView inflates and binds the layout only on its first call and afterwards hands back the
 * same cached root. initView fills the pager and opens it at index 1. The lifecycle callbacks then
 * forward visibility changes to the listener, which can be set at any time and is skipped while it
 * is null. The helpers at the end start another activity or set margins.
 */
package com.dralenix.township.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.activity.MainActivity;
import com.dralenix.township.ui.adapter.MainPageAdapter;
import com.dralenix.township.ui.widget.ScrollControlViewPager;

public class MainFragment extends Fragment {
    @BindView(R.id.viewpager)
    ScrollControlViewPager viewPager;
    private View mRootView;
    /**
     * Stays null until setWindowVisiableListener is called, and every callback checks it before
     * use.
     */
    private WindowVisiableListener mWindowVisiableListener;
    /**
     * Holds the value 111.
     */
    private int REQUEST_CODE = 111;

    public void setWindowVisiableListener(WindowVisiableListener windowVisiableListener) {
        mWindowVisiableListener = windowVisiableListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is reused when the view is recreated, so the pager keeps its adapter and
        // current page. A cached root that is still attached to an old parent must be detached
        // first, because adding a view that already has a parent throws.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.viewpage_layout, container, false);
            ButterKnife.bind(this,mRootView);
            initView();
        } else {
            ViewGroup mViewGroup = ((ViewGroup) mRootView.getParent());
            if (mViewGroup != null)
                mViewGroup.removeView(mRootView);
        }
        return mRootView;
    }

    private void initView() {
        // The host context is cast directly, so hosting this fragment in any other activity throws
        // ClassCastException here.
        MainActivity mActivity = ((MainActivity) getContext());
        viewPager.setAdapter(new MainPageAdapter(mActivity.getSupportFragmentManager(),this,3));
        // The pager starts on index 1, the second page, not the first.
        viewPager.setCurrentItem(1);
    }

    /**
     * Only valid after onCreateView has bound viewPager; before that the field is null and this
     * call throws.
     */
    public void setWhichPage(int whichPage) {
        viewPager.setCurrentItem(whichPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mWindowVisiableListener!=null)
            mWindowVisiableListener.visibleListner(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mWindowVisiableListener!=null)
            mWindowVisiableListener.visibleListner(true);
    }

    /**
     * 视图的隐藏和显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && mWindowVisiableListener != null) {
            mWindowVisiableListener.visibleListner(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mWindowVisiableListener != null) {
            mWindowVisiableListener.visibleListner(false);
        }
    }

    interface WindowVisiableListener {
        void visibleListner(boolean visible);
    }

    /**
     * 重定向到{@link LoginActivity}
     */
    private void redirectToLoginPage() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 基础跳转方法
     */
    private void startActivity(Class<? extends Activity> target, @Nullable Bundle bundle) {
        // Copies the optional bundle into the intent, then replaces the default transition with
        // push_left_in for the new screen and push_center for this one.
        Intent intent = new Intent(getActivity(), target);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }

    /**
     * 设置左右边距以兼容不同的手机版本,同时兼容rtl和非rtl
     */
    private void settingMargin(ViewGroup.MarginLayoutParams params, int margin_left, int margin_right) {
        // From API 17 the relative start and end margins are set along with the absolute left and
        // right ones. So values 10 and 20 give start 10, end 20, left 10 and right 20, and in a
        // right-to-left layout the start margin falls on the right. Older releases only know left
        // and right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.setMarginStart(margin_left);
            params.setMarginEnd(margin_right);
            params.leftMargin = margin_left;
            params.rightMargin = margin_right;
        } else {
            params.leftMargin = margin_left;
            params.rightMargin = margin_right;
        }
    }
}
