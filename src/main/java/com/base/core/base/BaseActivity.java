/*
 * Builds every screen inside a shared frame. onCreate inflates activity_base, looks up the
 * toolbar, state layout and content container, inflates the subclass layout into the container,
 * sets the frame as content and only then calls init. The IBaseView methods forward to the
 * StateLayout or to a LoadingDialog created on first use. onDestroy closes the dialog before the
 * parent chain runs, where SuperActivity clears subscriptions.
 */
package com.base.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.base.core.R;
import com.base.core.tools.LoadingDialog;
import com.base.core.widget.StateLayout;

/**
 * PS: Activity基类，把 getLayoutId() 的布局放进带标题栏和状态布局的 activity_base
 */
public abstract class BaseActivity extends SuperActivity implements IBaseView {

    /**
     * The container around the toolbar, which hideToolBar hides as a whole.
     */
    protected LinearLayout mLlBaseTab;
    protected Toolbar mBaseToolbar;
    protected TextView mBaseToolbarTitle;
    protected TextView mBaseToolbarRight;
    protected View mToolbarDiv;//Toolbar下方的线
    protected FrameLayout mBaseContentView;
    protected StateLayout mBaseStatelayout;
    /**
     * Null until showLoadingDialog first runs.
     */
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because setContentView attaches it later.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        mLlBaseTab = rootView.findViewById(R.id.ll_base_tab);
        mBaseToolbar = rootView.findViewById(R.id.base_tb);
        mBaseToolbarTitle = rootView.findViewById(R.id.txt_basetoolbar_title);
        mBaseToolbarRight = rootView.findViewById(R.id.txt_basetoolbar_right);
        mToolbarDiv = rootView.findViewById(R.id.view_div);
        mBaseStatelayout = rootView.findViewById(R.id.sl_base);
        mBaseContentView = rootView.findViewById(R.id.fl_base);
        // A guard so the shared frame still works if a layout lacks the toolbar.
        if (mBaseToolbar != null) {
            // 返回键关闭页面
            mBaseToolbar.setNavigationIcon(R.drawable.ic_toolbar_back_black);
            mBaseToolbar.setNavigationOnClickListener(v -> finish());
        }
        // Attached straight into fl_base, so the subclass layout sits inside the state layout
        // frame.
        LayoutInflater.from(this).inflate(getLayoutId(), mBaseContentView, true);
        // Content is set before init so subclasses can call findViewById there.
        setContentView(rootView);
        init(savedInstanceState);
    }

    /**
     * 布局layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 隐藏标题栏
     */
    protected void hideToolBar() {
        mLlBaseTab.setVisibility(View.GONE);
    }

    /**
     * 是否显示标题栏的分割线
     */
    protected void showToolBarDiv(boolean show) {
        mToolbarDiv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * 透明状态栏，内容画到状态栏下面
     */
    protected void setTranslucentStatusBar() {
        // StatusBarUtil.setColor clears this flag, so calling it afterwards undoes the translucent
        // bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void showLoading() {
        mBaseStatelayout.showLoading();
    }

    @Override
    public void showError() {
        mBaseStatelayout.showError();
    }

    @Override
    public void showEmpty() {
        mBaseStatelayout.showEmpty();
    }

    @Override
    public void hideStateLayout() {
        mBaseStatelayout.hide();
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused for later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void closeLoaingDialog() {
        // Checks both null and showing, so it may be called when no dialog was ever made.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the dialog goes away while the window still exists.
        closeLoaingDialog();
        super.onDestroy();
    }
}
