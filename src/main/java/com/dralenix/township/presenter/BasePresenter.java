/*
 * Base presenter type; each start() shown here calls its view's initView().
 */
package com.dralenix.township.presenter;

public interface BasePresenter {
    /**初始化数据*/
    void start();
}
