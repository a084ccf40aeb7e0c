/*
 * Places a subclass's data-binding layout inside a shared shell, whose StateLayout covers loading,
 * error and empty screens. The empty and error buttons of that StateLayout both route to
 * errorButtonClick. onViewCreated runs beforeInit, init and createObserver in that order, then
 * marks the view ready and checks whether to lazy-load. The isInit and isLoad flags, together with
 * the visibility hint, decide whether lazyLoad runs or stopLoad runs, and setUserVisibleHint
 * repeats that check each time the hint changes.
 */
package com.caldalio.countrymeet.mvvm.base

import android.app.Activity
import android.content.Context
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

abstract class BaseDbFragment<DB : ViewDataBinding> : Fragment(), IBaseView {

    /**
     * Raised only at the end of onViewCreated; until then, visibility changes trigger no loading.
     */
    protected var isInit = false//是否绑定完成
    /**
     * Becomes true after the first lazyLoad and is not reset in this class, so lazyLoad runs at
     * most once per instance unless a subclass clears it.
     */
    protected var isLoad = false//是否加载完成

    /**
     * Set in onAttach by casting the context, which throws ClassCastException when the host
     * context is not an Activity.
     */
    var mActivity: Activity? = null
        protected set
    lateinit var mDataBinding: DB
    protected var mBaseStatelayout: StateLayout? = null

    protected var mLoadingDialog: LoadingDialog? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflaterView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        beforeInit()
        init(savedInstanceState)
        createObserver()
        // Raised only after createObserver, so lazyLoad never runs before the subclass's observers
        // are registered.
        isInit = true
        //懒加载
        isCanLoadData()
    }

    /**
     * 创建DataBinding
     */
    private fun inflaterView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_base, container, false)

        // Inflated through the fragment's layoutInflater property with no parent; its root is
        // added to the shell's frame below.
        mDataBinding = DataBindingUtil.inflate(
                layoutInflater,
                layoutId(),
                null,
                false
        )
        mBaseStatelayout = rootView.findViewById<StateLayout>(R.id.sl_base)
        mBaseStatelayout?.let {
            // Every fragment built on this class gets this same error image.
            it.setErrorDrawable(R.drawable.ic_samecity_empty)
            it.setEmptyButtonClickListener {
                errorButtonClick()
            }
            it.setErrorButtonClickListener {
                errorButtonClick()
            }
        }
        val fl_base = rootView.findViewById<FrameLayout>(R.id.fl_base)
        fl_base.apply {
            addView(mDataBinding.root)
        }
        return rootView
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    override fun showLoading() {
        mBaseStatelayout?.showLoading()
    }

    override fun showError() {
        mBaseStatelayout?.showError()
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
    protected open fun lazyLoad() {
    }

    /**
     * 停止加载
     */
    protected open fun stopLoad() {

    }

    /**
     * 是否需要懒加载
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Re-running the check on each hint change can start the first load or call stopLoad.
        isCanLoadData()
    }

    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     */
    private fun isCanLoadData() {
        // A visible hint that arrives before onViewCreated is ignored here; the check in
        // onViewCreated then sees it with isInit true and loads.
        if (!isInit) {
            return
        }
        // Visible and not yet loaded runs lazyLoad once, visible and already loaded runs stopLoad,
        // hidden after loading runs stopLoad, and hidden before loading does nothing.
        if (userVisibleHint) {
            if (!isLoad) {
                lazyLoad()
                isLoad = true
            } else {
                stopLoad()
            }
        } else {
            if (isLoad) {
                stopLoad()
            }
        }
    }

    /**
     * 初始化前调用，子类可在此创建viewModel
     */
    protected open fun beforeInit() {
    }

    /**
     * 初始化控件
     */
    abstract fun init(savedInstanceState: Bundle?)

    /**
     * 加载错误布局点击
     */
    protected open fun errorButtonClick() {
    }

    /**
     * observe LiveData
     */
    abstract fun createObserver()

    /**
     * 布局layoutId
     */
    abstract fun layoutId(): Int

    override fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            // context!! throws if this is called while the fragment is not attached.
            mLoadingDialog = LoadingDialog(context!!)
            mLoadingDialog?.show()
        } else {
            mLoadingDialog?.show()
        }
    }

    override fun closeLoaingDialog() {
        mLoadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun showToast(info: String) {
        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show()
    }
}
