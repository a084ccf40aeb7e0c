/*
 * Abstract fragment base that inflates its layout once and reuses that root view on later view
 * creations, creating a LoadingDialog alongside it, and hands the first inflation to subclasses
 * through getLayoutId and onMyCreateView. The redirectActivity overloads all funnel into one
 * method that starts the activity and applies a fixed slide transition on the host activity. The
 * loading-dialog methods need onCreateView to have run first, because that is where the dialog is
 * created. The redirect methods need onAttach to have stored the context.
 */
package com.dralenix.township.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldalio.countrymeet.R;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.ui.widget.LoadingDialog;

public abstract class BaseFragment1 extends Fragment implements BaseActivityView {

    protected Context context;
    private LoadingDialog loadingDialog;
    protected boolean isVisible = false;
    protected boolean isPrepared = false;
    private View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On first creation the dialog and root view are built and the subclass initialises them;
        // on later calls the cached view is reused, so subclass setup runs only once per fragment
        // instance.
        if (mRootView == null) {
            loadingDialog= new LoadingDialog(getContext());
            mRootView = inflater.inflate(getLayoutId(), container, false);
            onMyCreateView(mRootView, savedInstanceState);
        }
        else {
            // A view can have only one parent, so the cached root is detached from its previous
            // container before being returned; otherwise the framework would throw when adding it
            // again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        this.context=context;
        return mRootView;
    }

    /**
     * 初始化view
     *
     * @param view
     */
    protected abstract void onMyCreateView(View view, Bundle savedInstanceState);

    protected abstract int getLayoutId();

    /**
     * 当界面可见时加载数据
     */
    protected void onVisible()
    {
        lazyLoad();
    }

    /**
     * Empty default, so subclasses without lazy loading need not override it.
     */
    protected void lazyLoad()
    {

    }

    protected void onInvisible()
    {
    }



    protected void redirectActivity(Class<? extends Activity> activity) {
        this.redirectActivity(activity, null, -1);//-1為標識符
    }

    protected void redirectActivity(Class<? extends Activity> activity, Bundle bundle) {
        this.redirectActivity(activity, bundle, -1);
    }

    protected void redirectActivity(Class<? extends Activity> activity, int flag) {
        this.redirectActivity(activity, null, flag);
    }

    /**
     * A flag of -1 means leave the intent's flags alone; any value from 0 up replaces all flags
     * via setFlags, e.g. 0 clears them.
     */
    protected void redirectActivity(Class<? extends Activity> activity, Bundle bundle, int flag) {
        Intent localIntent = new Intent(context, activity);
        if (bundle != null)
            localIntent.putExtras(bundle);
        if (flag > -1) {
            localIntent.setFlags(flag);
        }
        this.redirectActivity(localIntent);
    }

    protected void redirectActivity(Intent intent) {
        startActivity(intent);
        // Must follow startActivity so the transition applies to the launch just made;
        // getActivity() must be non-null, i.e. the fragment must be attached.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }

    protected void redirectActivityForAnima(Class<? extends Activity> activity, Bundle bundle, int anima) {
        Intent localIntent = new Intent(context, activity);
        if (bundle != null)
            localIntent.putExtras(bundle);
        startActivity(localIntent);
        getActivity().overridePendingTransition(anima,R.anim.push_center);
    }

    protected void redirectActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        if (isShow) {
            loadingDialog.showDialog();
        } else {
            loadingDialog.closeDialog();
        }
    }

    @Override
    public void showLoadingDialog(boolean isShow, String conten) {
        if (isShow) {
            loadingDialog.showDailog(conten);
        } else {
            loadingDialog.closeDialog();
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void catchApiSubscriberError(ErrorResponse errorResponse) {

    }
}
