package com.dralenix.township.api;

/**
 * Click callbacks for the three title bar areas.
 */
public interface OnTitleBarClickListener {
    /**
     *   Desc 左上角图片的点击
     *   Param []
     */
    void OnBackImageClick();

    /**
     * Desc 标题的点击,可以用作点击刷新
     * Param []
     */
    void OnCenterTextClick();

    /**
     * Desc 右上角文字的点击
     * Param []
     */
    void OnRightTextClick();
}
