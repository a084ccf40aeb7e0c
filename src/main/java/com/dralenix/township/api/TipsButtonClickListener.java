/*
 * Receives the clicked view when the retry button of a data view is pressed.
 */
package com.dralenix.township.api;

import android.view.View;

/**
 * 无数据或者网络错误时，dataview点击重试按钮点击回调
 */
public interface TipsButtonClickListener {
    void onTipsButtoClick(View view);
}
