package com.base.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * PS: 页面状态布局，在内容上层显示加载中/空数据/错误，hide()后露出内容
 */
public class StateLayout extends FrameLayout {

    private LinearLayout mStateView;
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
        Context context = getContext();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        // 挡住下层内容的点击
        box.setClickable(true);
        if (loading) {
            box.addView(new ProgressBar(context));
        } else if (drawableRes != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(drawableRes);
            box.addView(imageView);
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 20, 0, 20);
        box.addView(textView);
        if (listener != null) {
            TextView button = new TextView(context);
            button.setText("重新加载");
            button.setTextColor(Color.DKGRAY);
            button.setPadding(40, 16, 40, 16);
            button.setOnClickListener(listener);
            box.addView(button);
        }
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStateView = box;
        setVisibility(VISIBLE);
    }
}
