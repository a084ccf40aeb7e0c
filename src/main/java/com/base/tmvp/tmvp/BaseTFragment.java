/*
 * Builds a Fragment's presenter by reflection from its first generic argument after the base
 * onCreate, binds it only if the Fragment is a BaseView, and detaches it in onDestroy.
 */
package com.base.tmvp.tmvp;

import android.os.Bundle;

import com.base.core.base.BaseFragment;

/**
 * PS: 集成MVP模式基类，Fragment基类
 */
public abstract class BaseTFragment<P extends BasePresenter> extends BaseFragment{

    public P mPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = InstanceUtil.getInstance(this,0);
        if (this instanceof BaseView) {
            mPresenter.setModelAndView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null)mPresenter.onDetached();
    }
}
