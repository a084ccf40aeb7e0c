/*
 * Wraps a subclass's data-binding layout inside a shared shell, and sets that shell as the content
 * view. The shell holds a toolbar row, a divider, a StateLayout and a content frame. onCreate
 * builds the binding and the shell first, then calls beforeInit and init, so a subclass's hooks
 * run with mDataBinding and the toolbar fields already assigned. The IBaseView methods forward
 * loading, error and empty states to the shell's StateLayout and show a lazily created
 * LoadingDialog. Protected helpers reshape the toolbar row and the status bar, and onDestroy
 * unbinds the binding.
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

/**
 * DB is the generated binding class for the layout returned by layoutId.
 */
abstract class BaseDbActivity<DB : ViewDataBinding> : AppCompatActivity(),
        IBaseView {

    /**
     * Assigned in createViewDataBinding during onCreate; reading it before super.onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: DB

    protected var mToolbarDiv: View? = null//Toolbar下方的线
    /**
     * Row that contains the toolbar; hideToolBar hides the whole row and changeToolbar replaces
     * its children.
     */
    protected var mLlBaseTab: LinearLayout? = null
    protected var mBaseToolbar: Toolbar? = null
    protected var mBaseToolbarLeft: TextView? = null
    protected var mBaseToolbarTitle: TextView? = null
    protected var mBaseToolbarRight: TextView? = null
    protected var mIvRight: ImageView? = null
    protected var mBaseContentView: FrameLayout? = null
    protected var mBaseStatelayout: StateLayout? = null
    protected var mRootView: LinearLayout? = null
    /**
     * Created on the first showLoadingDialog call and reused on every later call.
     */
    protected var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and the shell must exist before beforeInit and init, because subclasses read
        // mDataBinding and the toolbar fields there.
        createViewDataBinding()
        beforeInit()
        init(savedInstanceState)
    }

    /*
    * 创建DataBinding
    * */
    private fun createViewDataBinding() {
        // Inflated with no parent and not attached, so its root can be added to the shell's
        // content frame further down.
        mDataBinding = DataBindingUtil.inflate(
                layoutInflater,
                layoutId(),
                null,
                false
        )

        // The shell is also inflated without a parent; its views are looked up here before it
        // becomes the content view.
        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null)
        mBaseContentView = rootView.findViewById(R.id.fl_base)
        mRootView = rootView.findViewById(R.id.ll_base_root)
        mBaseToolbar = rootView.findViewById(R.id.base_tb)
        mLlBaseTab = rootView.findViewById(R.id.ll_base_tab)
        mBaseToolbarLeft = rootView.findViewById(R.id.txt_basetoolbar_left)
        // This id comes from the com.base.tmvp R class, while the other ids come from the app's R.
        mBaseToolbarTitle = rootView.findViewById(com.base.tmvp.R.id.txt_basetoolbar_title)
        mBaseToolbarRight = rootView.findViewById(R.id.txt_basetoolbar_right)
        mToolbarDiv = rootView.findViewById(R.id.view_div)
        mIvRight = rootView.findViewById(R.id.iv_basetoolbar_right)
        // Making the toolbar the action bar lets supportActionBar show a back arrow and hide the
        // default title text.
        setSupportActionBar(mBaseToolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_toolbar_back_black)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // Tapping the navigation arrow finishes this activity.
        mBaseToolbar?.setNavigationOnClickListener { finish() }
        mBaseStatelayout = rootView.findViewById<StateLayout>(R.id.sl_base)
        // This is the same view as mBaseContentView; the subclass's bound root is placed inside
        // it.
        val fl_base = rootView.findViewById<FrameLayout>(R.id.fl_base)
        fl_base.apply {
            addView(mDataBinding.root)
        }
        setContentView(rootView)
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // while this activity is active.
        mDataBinding.lifecycleOwner = this
    }

    protected fun hideToolBar() {
        mLlBaseTab?.visibility = View.GONE
    }

    /**
     * Replaces the whole row, including the built-in toolbar, with the given view; the toolbar
     * fields keep pointing at the removed views.
     */
    protected fun changeToolbar(view: View) {
        mLlBaseTab?.removeAllViews()
        mLlBaseTab?.addView(view)
    }

    protected fun showToolBarDiv(show: Boolean) {
        mToolbarDiv?.visibility = if (show) View.VISIBLE else View.GONE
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
     * Later calls reuse the one dialog, so repeated calls don't stack several dialogs.
     */
    override fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
            mLoadingDialog?.show()
        } else {
            mLoadingDialog?.show()
        }
    }

    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    override fun closeLoaingDialog() {
        mLoadingDialog?.let {
            if (it.isShowing) {
                mLoadingDialog?.dismiss()
            }
        }
    }

    override fun showToast(info: String) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }


    /**
     * 初始化前调用，子类可在此创建viewModel
     */
    protected open fun beforeInit() {
    }

    /**
     * 初始化控件
     */
    protected abstract fun init(savedInstanceState: Bundle?)

    /**
     * 布局layoutId
     */
    protected abstract fun layoutId(): Int

    /**
     * 透明状态栏
     */
    protected fun setTransparentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS lets the content draw beneath the status bar on versions above
        // KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Writes Color.TRANSPARENT into the private mSemiTransparentStatusBarColor field
                // of the platform DecorView. If the class or field can't be reached, the exception
                // is swallowed and only the flag above takes effect.
                val clazz = Class.forName("com.android.internal.policy.DecorView")
                val field = clazz.getDeclaredField("mSemiTransparentStatusBarColor")
                field.isAccessible = true
                field.setInt(window.decorView, Color.TRANSPARENT)  //改为透明
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Delegates to StatusBarUtil with an alpha; the one-argument overload below sets the window
     * colour directly instead.
     */
    protected fun setStatusBarColor(color: Int, alpha: Int) {
        StatusBarUtil.setColor(this, color, alpha)
    }

    /**
     * 设置状态栏颜色
     */
    protected fun setStatusBarColor(color: Int) {
        // Window.statusBarColor exists only from Lollipop, so older versions keep their current
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    /**
     * 设置状态栏字体颜色 白色
     */
    protected fun setStatusBarTextLight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            // SYSTEM_UI_FLAG_VISIBLE is an assignment of no flags, so it clears the
            // light-status-bar flag and any other system UI flags set before.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * 设置状态栏字体颜色 黑色
     */
    protected fun setStatusBarTextDark() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            // Assigning rather than OR-ing replaces every other systemUiVisibility flag already
            // set on the decor view.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    //设置全屏
    protected fun showFullScreen() {
        // Passing the same value as flags and mask sets only FLAG_FULLSCREEN and leaves the other
        // window flags untouched.
        val fullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(
                fullScreen,
                fullScreen
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the binding from its views once the activity is destroyed.
        mDataBinding.unbind()
    }
}
