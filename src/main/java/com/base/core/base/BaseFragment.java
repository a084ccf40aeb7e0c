/*
 * Fragment counterpart of BaseActivity. onAttach keeps the host Activity, onCreateView wraps the
 * subclass layout inside fragment_base's state layout, and onViewCreated calls init once the view
 * exists. The IBaseView methods drive the StateLayout, a lazily made LoadingDialog tied to the
 * host Activity, and toasts.
 */
package com.base.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.base.core.R;
import com.base.core.tools.LoadingDialog;
import com.base.core.widget.StateLayout;

/**
 * PS: Fragment基类，把 getLayoutId() 的布局放进带状态布局的 fragment_base，视图创建后调用 init
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    protected StateLayout mBaseStatelayout;
    protected LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity; any other Context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here because the fragment manager adds the returned view to the container.
        View rootView = inflater.inflate(R.layout.fragment_base, container, false);
        mBaseStatelayout = rootView.findViewById(R.id.sl_base);
        FrameLayout content = rootView.findViewById(R.id.fl_base);
        // Attached straight into fl_base so the subclass layout sits under the state layout.
        inflater.inflate(getLayoutId(), content, true);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    /**
     * 布局layoutId
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件，此时getView()已可用
     */
    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void showLoading() {
        mBaseStatelayout.showLoading();
    }

    @Override
    public void showError() {
        mBaseStatelayout.showError();
    }

    @Override
    public void showEmpty() {
        mBaseStatelayout.showEmpty();
    }

    @Override
    public void hideStateLayout() {
        mBaseStatelayout.hide();
    }

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            // Built on the host Activity, so this must run only while the fragment is attached.
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        mLoadingDialog.show();
    }

    @Override
    public void closeLoaingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String info) {
        Toast.makeText(mActivity, info, Toast.LENGTH_SHORT).show();
    }
}
