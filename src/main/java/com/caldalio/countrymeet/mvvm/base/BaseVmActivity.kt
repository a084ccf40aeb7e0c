/*
 * Base activity without data binding. onCreate sets the layoutId layout, creates the view model,
 * then calls initView and createObserver, so both hooks can read mViewModel.
 */
package com.caldalio.countrymeet.mvvm.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {
    //vm
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        mViewModel = createViewModel()
        initView()
        createObserver()
    }

    abstract fun createViewModel(): VM

    abstract fun layoutId(): Int

    abstract fun initView()

    abstract fun createObserver()

}
