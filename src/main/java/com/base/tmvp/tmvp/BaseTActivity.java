/*
 * Builds an Activity's presenter by reflection from its first generic argument, binds it when the
 * Activity is a BaseView, and detaches it in onDestroy.
 */
package com.base.tmvp.tmvp;

import android.os.Bundle;

import com.base.core.base.BaseActivity;

/**
 * PS: 集成MVP模式基类，Activity基类
 */
public abstract class BaseTActivity<P extends BasePresenter> extends BaseActivity{

    public P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this instanceof BaseView) {
            // Runs before super.onCreate, so the presenter already exists while the base onCreate
            // runs.
            mPresenter = InstanceUtil.getInstance(this,0);
            mPresenter.setModelAndView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.onDetached();
        }
    }
}
