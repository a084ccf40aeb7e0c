/*
 * Calls onLoadMore when a RecyclerView comes to rest with its last item fully visible and the
 * latest scroll moved toward the end of the list. onScrolled records the scroll direction, and
 * onScrollStateChanged checks it.
 */
package com.dralenix.township.api;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recyclerview滑动监听
 * 页面上拉加载更多的监听
 *
 */
public abstract class AssetListOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Overwritten on every onScrolled call, so it reflects only the last scroll delta. It starts
     * false, so nothing loads before any scroll.
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The cast needs a LinearLayoutManager or a subclass of it; any other layout manager
        // throws ClassCastException.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Example: with 20 items, load-more fires only when position 19 is fully visible,
        // scrolling has stopped and the last dy was positive.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1
                && isSlidingUpward) {
            //加载更多
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 记录是否向上滑动
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
