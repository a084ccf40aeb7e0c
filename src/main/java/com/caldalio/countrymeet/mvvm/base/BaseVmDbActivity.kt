/*
 * Adds a view model to BaseDbActivity. beforeInit creates it before init runs, and initObserver
 * then createObserver run after super.onCreate returns, so observers attach after init.
 */
package com.caldalio.countrymeet.mvvm.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.base.core.base.IBaseView

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbActivity<DB>(), IBaseView {

    //vm
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserver()
        createObserver()
    }

    override fun beforeInit() {
        super.beforeInit()
        mViewModel = createViewModel()
    }

    abstract fun createViewModel(): VM

    abstract fun createObserver()

    protected open fun initObserver() {

    }

}
