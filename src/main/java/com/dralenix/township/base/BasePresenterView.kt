/*
 * Contract by which a view holds its presenter and initializes itself.
 */
package com.dralenix.township.base

/**
 *
 * 重点在setPresenter，我的做法是定义一个泛型，让当前的View层持有当前业务的Presenter，从而在View层可以调用Presenter的方法。
 */

interface BasePresenterView<in T> {

    fun setPresenter(mPresenter: T)

    fun initView()
}
