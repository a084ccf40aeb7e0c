package com.base.tmvp.tmvp;

/**
 * PS: 列表刷新加载基类View
 */
public interface BaseListView extends BaseView {

    /**
     * Called by the presenter once a refresh request ends, so the view can stop its refresh
     * indicator.
     */
    void refreshFinish(); //刷新
    void loadMoreFinish(); //加载更多
    void setNoMoreData(boolean noMoreData); //判断是否更多数据
}
