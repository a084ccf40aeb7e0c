/*
 * Shows a piece of HTML from the launch bundle inside a WebView, under a title also taken from the
 * bundle. getHtmlData wraps the HTML in a page whose style limits images to the view width, and it
 * is loaded with no base URL. When the page finishes, injected JavaScript reads the document
 * height and calls back through JavascriptHeightGetter into getWebViewHeight, which posts a
 * NewsDetailEventBus event on the UI thread. A load error in the main frame shrinks the view to
 * zero height and posts the same event.
 */
package com.dralenix.township.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.IGetWebViewHeight;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.NewsDetailEventBus;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ScreenUtils;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class WebDetailActivity extends BaseActivity  implements IGetWebViewHeight {
    @BindView(R.id.item_news_detail_news_web)
    WebView mWebView;
    /**
     * Name under which the height bridge is exposed to page scripts. onPageFinished calls
     * window.<this name>, so both uses must read this one field.
     */
    private String interfaceFlag = "RuralMeet";
    @BindView(R.id.title_name)
    TextView title_name;
    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_web_detail;
    }

    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void createdViewByBase(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        // Restores earlier WebView state when the screen is recreated; the content is still
        // reloaded from the bundle below.
        if (null != savedInstanceState) {
            mWebView.restoreState(savedInstanceState);
        }
        {
            String title = getBundle().getString(Constans.Key_Title_Name, "");
            title_name.setText(title);
            String data = getBundle().getString(Constans.KEY_DATA, "");


            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // LOAD_NO_CACHE makes the view skip cached network responses when it loads.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setAppCacheEnabled(true);
            //移除WebView放大缩小控件
            webSettings.setDisplayZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setBlockNetworkImage(false);
            mWebView.addJavascriptInterface(new JavascriptHeightGetter(this), interfaceFlag);
            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs after each load finishes. The script passes scrollHeight as a string to
                    // onGetHeight, which runs on a WebView background thread rather than the UI
                    // thread.
                    view.loadUrl("javascript:window."+interfaceFlag+".onGetHeight(document.documentElement.scrollHeight+'');");
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    LogUtil.e("html ","onPageStarted  ----------->>"+url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Errors from sub-resources such as images are ignored; only a failed main
                    // page collapses the view.
                    if (!request.isForMainFrame()) return;
                    ViewGroup.LayoutParams param = mWebView.getLayoutParams();
                    param.height = ScreenUtils.dip2px(MyApplication.getContext(),0);

                    mWebView.setLayoutParams(param);
                    HermesEventBus.getDefault().post(new NewsDetailEventBus(true));

                }
            });
            mWebView.setWebChromeClient(new WebChromeClient(){

                @Override
                public void onProgressChanged(WebView view, int newProgress){
                    super.onProgressChanged(view, newProgress);
                }
            });
            mWebView.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "UTF-8", null);
        }



    }

    @Override
    public void getWebViewHeight(String height) {
        // Bridge calls arrive off the UI thread, so the layout change and the event post are moved
        // onto it.
        runOnUiThread(new Runnable(){
            @Override
            public void run() {

                ViewGroup.LayoutParams param = mWebView.getLayoutParams();

                mWebView.setLayoutParams(param);
                HermesEventBus.getDefault().post(new NewsDetailEventBus(true));
            }
        });

    }
    /**
     * Places bodyHTML as markup between the styled head and the closing tags. For example,
     * "<p>hi</p>" becomes a full page whose images are capped at the view width.
     */
    public String getHtmlData(String bodyHTML) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }
    public static class JavascriptHeightGetter {
        private IGetWebViewHeight iGetWebViewHeight;
        public JavascriptHeightGetter(IGetWebViewHeight iGetWebViewHeight) {
            this.iGetWebViewHeight = iGetWebViewHeight;
        }
        @JavascriptInterface
        public void onGetHeight(String heightStr) {
            //这里就可以获取到WebView的内容高度
            iGetWebViewHeight.getWebViewHeight(heightStr);
        }
    }
    /**
     * Toolbar back control; it leaves through goBackBySlowly, as the video screen's back button
     * does.
     */
    @OnClick(R.id.toolbar_left_tv)
    protected void click() {
        goBackBySlowly();
    }
}
