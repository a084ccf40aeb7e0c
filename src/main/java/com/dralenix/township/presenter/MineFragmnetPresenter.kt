/*
 * Registers itself with the view through setPresenter when it is built, and start asks the view to
 * initialise.
 */
package com.dralenix.township.presenter

class MineFragmnetPresenter  constructor(val view: MineFragmentConstract.View) :
    MineFragmentConstract.Presenter
{
    init {
        view.setPresenter(this)
    }

    override fun start() {
        view.initView()
    }
}
