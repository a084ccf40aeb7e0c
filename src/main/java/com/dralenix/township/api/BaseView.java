/*
 * Adds presenter injection, an active-state check and view setup to BaseActivityView.
 */
package com.dralenix.township.api;

public interface BaseView<T> extends BaseActivityView{
    void setmPresenter(T presenter);

    /**
     * 检查当前界面的视图是否为Active
     */
    boolean isActive();
    void initView();
}
