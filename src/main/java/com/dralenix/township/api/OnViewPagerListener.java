package com.dralenix.township.api;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewPager滚动接口
 *
 */

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete(RecyclerView.ViewHolder viewHolder);

    /**
     * 释放
     */
    void onPageRelease(boolean isNext, int position, RecyclerView.ViewHolder viewHolder);

    /**
     * 选中
     */
    void onPageSelected(int position, boolean isBottom, RecyclerView.ViewHolder viewHolder);
}
