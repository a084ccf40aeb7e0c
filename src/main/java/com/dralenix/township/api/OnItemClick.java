/*
 * Handles taps on an item, given two positions, and taps on a header, given one position.
 */
package com.dralenix.township.api;

import android.view.View;

/**
 * RecyclerVIew Item 的一级点击事件
 */
public interface OnItemClick {
    void OnItemClick(View v, int postion, int position2);
    void OnHeadClick(View v, int postion);
}
