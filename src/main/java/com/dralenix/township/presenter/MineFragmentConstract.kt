/*
 * Declares an empty presenter and a view bound to it through BasePresenterView.
 */
package com.dralenix.township.presenter

import com.dralenix.township.base.BasePresenterView

interface MineFragmentConstract {

    interface Presenter : BasePresenter

    interface View : BasePresenterView<Presenter>
}
