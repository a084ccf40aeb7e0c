/*
 * Shows a loading, empty or error panel on top of whatever content this frame holds, and hide()
 * removes it again. Every show method goes through showState. showState first drops any panel
 * already present, then inflates a fresh one and fills in its spinner, image, text and retry view.
 * It adds the panel as the last child, so it draws over the content. Only one panel exists at a
 * time, tracked in mStateView.
 */
package com.base.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.core.R;

/**
 * PS: 页面状态布局，在内容上层显示加载中/空数据/错误，hide()后露出内容
 */
public class StateLayout extends FrameLayout {

    /**
     * The panel currently attached, or null when the content is uncovered; only showState and hide
     * write it.
     */
    private View mStateView;
    private int mErrorDrawable;
    private OnClickListener mEmptyButtonClickListener;
    private OnClickListener mErrorButtonClickListener;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setErrorDrawable(int drawableRes) {
        mErrorDrawable = drawableRes;
    }

    /**
     * The listener is read when showEmpty runs, so setting it after the panel is already shown
     * leaves that panel unchanged.
     */
    public void setEmptyButtonClickListener(OnClickListener listener) {
        mEmptyButtonClickListener = listener;
    }

    public void setErrorButtonClickListener(OnClickListener listener) {
        mErrorButtonClickListener = listener;
    }

    public void showLoading() {
        showState(true, 0, "加载中...", null);
    }

    public void showEmpty() {
        showState(false, 0, "暂无数据", mEmptyButtonClickListener);
    }

    public void showError() {
        showState(false, mErrorDrawable, "加载失败", mErrorButtonClickListener);
    }

    /**
     * 隐藏状态页，显示内容
     */
    public void hide() {
        if (mStateView != null) {
            removeView(mStateView);
            mStateView = null;
        }
    }

    private void showState(boolean loading, int drawableRes, String text, OnClickListener listener) {
        hide();
        // Inflated without attaching so that addView below adds it as the last, topmost child;
        // hide() above has already removed any earlier panel.
        mStateView = LayoutInflater.from(getContext()).inflate(R.layout.view_state_layout, this, false);
        mStateView.findViewById(R.id.pb_loading).setVisibility(loading ? VISIBLE : GONE);
        ((ImageView) mStateView.findViewById(R.id.iv_state)).setImageResource(drawableRes);
        ((TextView) mStateView.findViewById(R.id.txt_state_info)).setText(text);
        View retry = mStateView.findViewById(R.id.txt_state_retry);
        retry.setOnClickListener(listener);
        // The retry view shows only when a listener is given: never for loading, and for empty or
        // error only after the matching setter was called.
        retry.setVisibility(listener != null ? VISIBLE : GONE);
        addView(mStateView);
        setVisibility(VISIBLE);
    }
}
