package com.dralenix.township.api;

/**
 * Class description:获取WebView的高度 防止跟随scrollView 加载缓慢  手动设置传递
 */
public interface IGetWebViewHeight {
    /**
     * Height is passed as a string, so the receiver must parse it.
     */
    void getWebViewHeight(String height);
}
