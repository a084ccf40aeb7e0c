/*
 * Root Activity that owns an RxManager and clears every added subscription when the Activity is
 * destroyed.
 */
package com.base.core.base;

import androidx.appcompat.app.AppCompatActivity;

import com.base.core.common.RxManager;

/**
 * PS: 最顶层Activity，子类自己设置布局
 */
public abstract class SuperActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Subclasses add their Disposables here so they are dropped in onDestroy.
     */
    protected RxManager mRxManager = new RxManager();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRxManager.clear();
    }
}
