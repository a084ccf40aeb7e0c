/*
 * Base fragment that keeps one inflated root view for the fragment's lifetime and works out
 * whether the fragment is really on screen from its hidden state, user-visible hint, stop/resume
 * and its parent fragments. It also offers helpers for starting activities with a slide
 * transition, a loading dialog, permission checks and a connectivity check. Subclasses supply
 * getLayoutId and onMyCreateView, and hear about visibility through onVisibleChanged. onAttach
 * must run before the helpers that read context, and onCreateView before showLoadingDialog, since
 * the loading dialog is made there.
 */
package com.cyrotor.kdd.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.caldalio.countrymeet.R;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.ui.widget.LoadingDialog;
import com.dralenix.township.widget.ScreenUtil;

public abstract class BaseFragmentNew extends Fragment implements BaseActivityView {
    /**
     * Set in onAttach to the runtime subclass's simple name, so each subclass gets its own tag.
     */
    protected String TAG;
    /**
     * Kept across onDestroyView/onCreateView pairs, so a fragment whose view is torn down and
     * rebuilt reuses the same view tree.
     */
    private View mRootView;

    /**
     * 是否正在显示
     */
    protected boolean isVisible = false;
    /**
     * 是否可见可用
     */
    protected boolean isPrepared = false;

    /**
     * 是否正在显示-最终确定的
     */
    protected boolean isCanShowing = true;

    /**
     * Assigned in onAttach; redirectActivity and isConnectInternet read it, so they need the
     * fragment to be attached.
     */
    public Context context;

    /**
     * Created together with the first root view, so it is null until onCreateView has run once.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.TAG = this.getClass().getSimpleName();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.seCustomDensity(getActivity(), TinkerManager.getApplication());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume never marks a hidden fragment as showing. isVisible() is not read here: it is
        // also false while the host is first shown, before its window is attached.
        isCanShowing = !isHidden();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and calls onMyCreateView; later calls return the cached
        // tree, so subclass setup there runs once per fragment instance.
        if (mRootView == null) {
            Log.d("BaseFragmentNew", "mRootView == null");
            loadingDialog = new LoadingDialog(getContext());
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
            Log.d("BaseFragmentNew", "mRootView =" + mRootView);
            Log.d("BaseFragmentNew", "savedInstanceState =" + savedInstanceState);
            onMyCreateView(mRootView, savedInstanceState);
        }

        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = ((ViewGroup) mRootView.getParent());
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }



    protected abstract int getLayoutId();

    protected abstract void onMyCreateView(View rootView, Bundle savedInstanceState);

    protected void redirectActivity(Class<? extends Activity> activity) {
        redirectActivity(activity, null, -1);
    }

    protected void redirectActivity(Class<? extends Activity> activity, Bundle bundle) {
        redirectActivity(activity, bundle, -1);
    }

    protected void redirectActivity(Class<? extends Activity> activity, int flag) {
        redirectActivity(activity, null, flag);
    }

    /**
     * A flag of -1 means "leave the intent's flags alone"; 0 or more replaces them, so passing 0
     * clears any flags. For example, redirectActivity(X.class) reaches here with bundle null and
     * flag -1 and starts a plain intent.
     */
    protected void redirectActivity(Class<? extends Activity> activity, Bundle bundle, int flag) {
        Intent intent = new Intent(context, activity);
        if (null != bundle)
            intent.putExtras(bundle);
        if (flag > -1)
            intent.setFlags(flag);
        redirectActivity(intent);
    }

    protected void redirectActivity(Intent intent) {
        startActivity(intent);
        // getActivity() is dereferenced, so this must be called while the fragment is attached.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }

    /**
     * anim is the entering animation; the exiting one stays push_center, as in redirectActivity.
     */
    protected void redirectActivityForAnima(Class<? extends Activity> activity, Bundle bundle, int anim) {
        Intent intent = new Intent(context, activity);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(anim, R.anim.push_center);
    }

    public void redirectActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }


    @Override
    public void showLoadingDialog(boolean toShow) {
        if (toShow) {
            loadingDialog.showDialog();
        } else {
            loadingDialog.closeDialog();
        }
    }

    @Override
    public void showLoadingDialog(boolean toShow, String str) {
        if (toShow) {
            loadingDialog.showDailog(str);
        } else {
            loadingDialog.closeDialog();
        }
    }


    /**
     * Fragment 数据的懒加载
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can arrive before the view is attached; isVisible() is then false, so onVisibleChanged
        // receives false.
        super.setUserVisibleHint(isVisibleToUser);
        this.isCanShowing = isVisibleToUser;
        onVisibleChanged(isVisibleOnScreen());
    }

    /**
     * Called from setUserVisibleHint and onHiddenChanged with the result of isVisibleOnScreen, not
     * with the raw hint or hidden flag.
     */
    protected void onVisibleChanged(boolean isVisible) {
    }

    protected void lazyLoad() {
    }

    /**
     * Calls lazyLoad, so a subclass overriding this without calling super skips lazyLoad.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }


    /**
     * 检查是否已拥有全部权限
     */
    public boolean hasPermission(String... permissions) {
        // Stops at the first permission not granted. With no arguments the loop never runs and the
        // result is true.
        boolean hasPermission = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }
        return hasPermission;
    }


    public void requestPermission(int requestCode, String... permissions) {
        // Below Android M, permissions are granted at install time, so nothing is requested and no
        // permission result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }

    public boolean isConnectInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isCanShowing = !hidden;
        onVisibleChanged(isVisibleOnScreen());
    }

    @Override
    public void onStop() {
        super.onStop();
        // After onStop the fragment counts as not showing until onResume sets the flag again from
        // isHidden().
        isCanShowing = false;
    }

    /**
     * 判断当前Fragment是否在Activity可视界面和父Fragment可视界面内
     */
    public boolean isVisibleOnScreen() {
        // All three must hold: this fragment's own flag, its user-visible hint, and
        // Fragment.isVisible(). Then the check walks up: a BaseFragmentNew parent is asked
        // recursively, while any other parent only has its own isVisible() checked and its
        // ancestors are not. Example: a child shown inside a hidden BaseFragmentNew parent returns
        // false.
        if (isCanShowing && getUserVisibleHint() && isVisible()) {
            if (getParentFragment() == null) {
                return true;
            } else if (getParentFragment() instanceof BaseFragmentNew) {
                return ((BaseFragmentNew) getParentFragment()).isVisibleOnScreen();
            } else {
                return getParentFragment().isVisible();
            }
        }
        return false;
    }

    @Override
    public void catchApiSubscriberError(ErrorResponse errorResponse) {

    }
}
