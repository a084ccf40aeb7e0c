/*
 * Builds a WebView in code, adds it to web_activity_lay, and either restores a saved history or
 * loads the URL from the bundle. Back, from the system or the toolbar, steps back through the page
 * history before leaving. onDestroy detaches the WebView and destroys it.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.utils.Constans;

/**
 * Shows the page at the KEY_DATA extra under the Key_Title_Name title, in a web view added to web_activity_lay.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.web_activity_lay)
    LinearLayout webActivityLay;
    @BindView(R.id.title_name)
    TextView title_name;

    private WebView mWebView;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        Bundle bundle = getBundle();
        // Both values default to "" when there is no bundle or key.
        String title = bundle == null ? "" : bundle.getString(Constans.Key_Title_Name, "");
        String url = bundle == null ? "" : bundle.getString(Constans.KEY_DATA, "");
        title_name.setText(title);
        // The WebView is created here rather than in the layout, so onDestroy can detach it before
        // destroying it.
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of another app.
        mWebView.setWebViewClient(new WebViewClient());
        webActivityLay.addView(mWebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // After recreation the saved history is restored instead of loading the URL again.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mWebView.saveState(outState);
    }

    @Override
    protected void onClickTitleBack() {
        // Back walks the page history first and closes the screen only when there is none left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            goBackBySlowly();
        }
    }

    @Override
    public void onBackPressed() {
        onClickTitleBack();
    }

    @OnClick(R.id.toolbar_left_tv)
    protected void click() {
        onClickTitleBack();
    }

    @Override
    protected void onDestroy() {
        // Removed from its parent before destroy so that it is no longer attached when destroyed.
        webActivityLay.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
