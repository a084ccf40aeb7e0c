/*
 * Keeps the view bound by setModelAndView, paging state that starts at page 1, and a RxManager
 * whose subscriptions onDetached clears when the host is destroyed.
 */
package com.base.tmvp.tmvp;

import com.base.core.common.RxManager;

/**
 * PS: MVP模式基类封装，Presenter层基类
 */
public abstract class BasePresenter<V> {

    public V mView;
    public RxManager mRxManager = new RxManager();

    //分页参数
    public int mPage = 1;
    public boolean mIsFirst = true;

    /**
     * 绑定View
     * @param view
     */
    public void setModelAndView(V view) {
        this.mView = view;
    }

    /**
     * 清除RxManager中的订阅
     */
    public void onDetached() {
        mRxManager.clear();
    }
}
