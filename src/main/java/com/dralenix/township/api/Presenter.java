package com.dralenix.township.api;

/**
 * Presenters must attach a view before use and detach it when the view is destroyed.
 */
public interface Presenter<V> {
    /**
    *   Desc Presenter绑定的View
    *   Param [view]
    */
    void attachView(V view);
    /**
     *   Desc Presenter解除绑定的View
     *   Param []
     */
    void detachView();
}
