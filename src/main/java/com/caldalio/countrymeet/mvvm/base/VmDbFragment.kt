/*
 * Base fragment that puts a subclass's data-bound layout inside a shared frame with a StateLayout,
 * creates its ViewModel, and runs a one-time lazy load once the view exists and the fragment is
 * marked visible. onCreateView builds the frame and binding; onViewCreated then creates the
 * ViewModel, runs initView and both observer hooks, marks the fragment initialised and checks
 * whether loading can start. setUserVisibleHint repeats that check, so loading starts on whichever
 * of the two happens last.
 */
package com.caldalio.countrymeet.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.base.core.base.IBaseView
import com.base.core.tools.LoadingDialog
import com.base.core.widget.StateLayout
import com.caldalio.countrymeet.R

abstract class VmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(),
    IBaseView {
    /**
     * 是否加载完成
     * 当执行完oncreateView,View的初始化方法后方法后即为true
     */
    private var isInit = false

    /**
     * 是否已执行懒加载
     */
    private var isLoad = false

    protected fun isInit(): Boolean {
        return isInit
    }

    protected fun setInit(init: Boolean) {
        isInit = init
    }

    protected fun isLoad(): Boolean {
        return isLoad
    }

    /**
     * Setting this back to false lets the next visible check call lazyLoad again; otherwise
     * lazyLoad fires at most once.
     */
    protected fun setLoad(load: Boolean) {
        isLoad = load
    }

    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB
    protected var mLoadingDialog: LoadingDialog? = null
    protected var mBaseStatelayout: StateLayout? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflaterView(inflater, container)
    }

    private fun inflaterView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_base, container, false)
        //初始化DataBinding
        mDataBinding = DataBindingUtil.inflate(layoutInflater, layoutId(), null, false)
        mBaseStatelayout = view.findViewById(R.id.sl_base)
        val layout = view.findViewById<FrameLayout>(R.id.fl_base)
        layout.addView(mDataBinding.root)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only once the view exists, so initView and the observers can use mDataBinding and
        // mViewModel.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        initObserver()
        createObserver()
        // Marked initialised only after setup, so the following check may now trigger lazyLoad.
        setInit(true)
        isCanLoadData()
    }

    override fun showLoading() {
        mBaseStatelayout?.showLoading()
    }

    override fun showError() {
        mBaseStatelayout?.showEmpty()
    }

    override fun showEmpty() {
        mBaseStatelayout?.showEmpty()
    }

    override fun hideStateLayout() {
        mBaseStatelayout?.hide()
    }

    /**
     * 懒加载
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    private fun isCanLoadData() {
        // Example: hint true arrives before the view exists, so this returns; onViewCreated then
        // sees isInit and the hint, calls lazyLoad and sets isLoad. Later hint false calls
        // stopLoad; hint true again finds isLoad still true, so stopLoad runs again, not lazyLoad.
        if (!isInit()) {
            return
        }
        if (userVisibleHint && !isLoad()) {
            lazyLoad()
            setLoad(true)
            return
        }
        if (isLoad()) {
            stopLoad()
            return
        }
    }

    override fun showLoadingDialog() {
        // Needs the fragment attached to a context; the dialog is built once and reused.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context!!)
            mLoadingDialog!!.show()
        } else {
            mLoadingDialog!!.show()
        }
    }

    /**
     * close dialog
     */
    override fun closeLoaingDialog() {
        // No-op when the dialog was never created or is not showing.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
    }

    override fun showToast(info: String) {
        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show()
    }

    /**
     * 获取布局文件
     */
    abstract fun layoutId(): Int

    /**
     * 初始化控件
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化观察者,liveData的观察写在这儿
     */
     protected open fun initObserver() {}

    /**
     * 执行懒加载
     */
    protected open fun lazyLoad() {}

    abstract fun lazyLoadData()

    /**
     * 停止加载
     */
    protected open fun stopLoad() {}
    /**
     * 创建ViewModel
     */
    abstract fun createViewModel(): VM

    /**
     * 此方法是让子类实现 每个人根据自身的需求去实现
     */
    abstract fun createObserver()






}
