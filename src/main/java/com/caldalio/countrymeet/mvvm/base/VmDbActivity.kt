/*
 * Base activity that wraps each screen's data-bound layout inside a shared frame holding a
 * toolbar, a tab area, a divider and a StateLayout, and creates the screen's ViewModel. onCreate
 * runs a fixed sequence: build the binding and frame, ask the subclass for its ViewModel, then
 * call init, initObserver and createObserver, so subclasses can use mDataBinding and mViewModel
 * from init onward. The IBaseView state methods route to the StateLayout and a lazily created
 * LoadingDialog, while protected helpers let subclasses reshape the toolbar area and status bar
 * after setup.
 */
package com.caldalio.countrymeet.mvvm.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.base.core.base.IBaseView
import com.base.core.tools.LoadingDialog
import com.base.core.tools.StatusBarUtil
import com.base.core.widget.StateLayout
import com.caldalio.countrymeet.R

abstract class VmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
    IBaseView {

    /**
     * Assigned in onCreate right after the binding is built; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB
    /**
     * Null until the first showLoadingDialog call, then the same instance is reused.
     */
    protected var mLoadingDialog: LoadingDialog? = null
    /**
     * These references are filled from activity_base in createViewDataBinding and stay null before
     * onCreate, which is why every helper uses safe calls on them.
     */
    protected var mBaseContentView: FrameLayout? = null
    protected var mBaseStatelayout: StateLayout? = null
    protected var mBaseToolbar: Toolbar? = null
    protected var mLlBaseTab: LinearLayout? = null
    protected var mBaseToolbarLeft: TextView? = null
    protected var mBaseToolbarTitle: TextView? = null
    protected var mBaseToolbarRight: TextView? = null
    protected var mToolbarDiv: View? = null
    protected var mIvRight: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before createViewModel and init, because setContentView happens here and
        // subclasses reach mDataBinding from init onward.
        createViewDataBinding()
        mViewModel = createViewModel()
        init(savedInstanceState)
        // The optional initObserver hook runs before the abstract createObserver, both after init
        // so views and ViewModel are ready.
        initObserver()
        createObserver()
    }

    /**
     * 初始化ViewDataBinding
     */
    private fun createViewDataBinding() {
        //初始化ActivityBinding
        mDataBinding = DataBindingUtil.inflate(layoutInflater, layoutId(), null, false)
        //挂载到Baseactvitiy上
        val view = LayoutInflater.from(this).inflate(R.layout.activity_base, null)
        // Views are looked up on the inflated base frame rather than through the activity, because
        // setContentView has not been called yet.
        mBaseContentView = view.findViewById(R.id.fl_base)
        mBaseToolbar = view.findViewById(R.id.base_tb)
        mLlBaseTab = view.findViewById(R.id.ll_base_tab)
        mBaseToolbarLeft = view.findViewById(R.id.txt_basetoolbar_left)
        // The title id comes from the com.base.tmvp R class, not the app's own R.
        mBaseToolbarTitle = view.findViewById(com.base.tmvp.R.id.txt_basetoolbar_title)
        mBaseToolbarRight = view.findViewById(R.id.txt_basetoolbar_right)
        mToolbarDiv = view.findViewById(R.id.view_div)
        mIvRight = view.findViewById(R.id.iv_basetoolbar_right)

        // The toolbar becomes the support action bar so the back indicator below applies to it;
        // the action bar's own title is switched off.
        setSupportActionBar(mBaseToolbar)

        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_toolbar_back_black)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        // Pressing the navigation icon finishes this activity.
        mBaseToolbar?.setNavigationOnClickListener {
            finish();
        }
        mBaseStatelayout = view.findViewById(R.id.sl_base)

        // Same FrameLayout as mBaseContentView; the binding root was inflated with no parent, so
        // it is attached here.
        val mLayoutContainer = view.findViewById<FrameLayout>(R.id.fl_base)
        //将子布局添加到contentview中
        mLayoutContainer.addView(mDataBinding.root)

        // The whole base frame, not the binding root, becomes the content view.
        setContentView(view)
        //让 ViewDataBinding和LiveData感应
        mDataBinding.lifecycleOwner = this
    }


    /**
     * 隐藏标题栏
     */
    protected fun hideToolBar() {
        // changeToolbar only swaps children and does not restore this visibility.
        mLlBaseTab?.visibility = View.GONE
    }

    /**
     * 动态添加标题栏
     */
    protected fun changeToolbar(view: View) {
        // Existing children are removed first, so the container ends up holding exactly the passed
        // view.
        mLlBaseTab?.removeAllViews()
        mLlBaseTab?.addView(view)
    }

    /**
     * 是否显示标题栏的分割线
     */
    protected fun showToolBarDiv(showOrHide: Boolean) {
        mToolbarDiv?.visibility = if (showOrHide) View.VISIBLE else View.GONE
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
     * load dialog
     */
    override fun showLoadingDialog() {
        // The dialog is built on first use; later calls re-show the same instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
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

    /**
     * toast
     */
    override fun showToast(info: String) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }

    //以下为状态栏设置
    /**
     * 设置透明状态栏
     */
    protected fun setTransparentStatusBar() {
        // KITKAT is API 19, so the translucent flag applies from API 20 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // On API 24 and up, the hidden DecorView field for the semi-transparent status bar tint is
        // set to transparent by reflection; if that throws, the translucent flag stays the only
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val decorViewClazz =
                    Class.forName("com.android.internal.policy.DecorView")
                val field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor")
                field.isAccessible = true
                field.setInt(window.decorView, Color.TRANSPARENT) //改为透明
            } catch (e: Exception) {
            }
        }
    }


    /**
     * 设置状态栏颜色
     *
     * @param color 颜色值
     *
     */
    protected fun setStatusBarColor(color: Int) {
        // window.statusBarColor exists only from API 21; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    protected fun setStatusBarColor(color: Int, alpha: Int) {
        StatusBarUtil.setColor(this, color, alpha)
    }


    /**
     * 亮色 : 设置状态栏图标和字体的颜色为亮色->白色
     */
    protected fun setStatusBarTextLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning replaces every system UI flag, so any flag set earlier through
            // systemUiVisibility is cleared, which leaves light icons.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * 暗色 : 设置状态栏图标和字体的颜色为深色-黑色
     */
    protected fun setStatusBarTextDark() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Also overwrites all flags, leaving only light-status-bar mode (dark icons); applies
            // on API 23 and up.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * 隐藏状态栏
     */
    protected fun showFullScreen() {
        // The mask equals the flag, so only FLAG_FULLSCREEN changes and other window flags are
        // kept.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * 获取布局文件
     */
    abstract fun layoutId(): Int

    /**
     * 创建ViewModel
     */
    abstract fun createViewModel(): VM

    /**
     * 初始化
     */
    abstract fun init(savedInstanceState: Bundle?)

    /**
     * 初始化观察者,liveData的观察写在这儿
     */
     protected open fun initObserver() {}

    /**
     * 此方法是让子类实现 每个人根据自身的需求去实现
     */
    abstract fun createObserver()
}
