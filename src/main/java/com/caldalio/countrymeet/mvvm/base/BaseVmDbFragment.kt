package com.caldalio.countrymeet.mvvm.base

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<DB>() {

    //vm
    lateinit var mViewModel: VM

    /**
     * These observers attach only after super.onViewCreated has returned, which is after init,
     * createObserver and any lazyLoad started from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    /*
    * 初始化viewmodel
    * */
    override fun beforeInit() {
        // Runs before init, so the view model is available during init and createObserver.
        super.beforeInit()
        mViewModel = createViewModel()
    }

    abstract fun createViewModel(): VM

    /**
     * observe LiveData
     */
    protected open fun initObserver() {

    }
}
