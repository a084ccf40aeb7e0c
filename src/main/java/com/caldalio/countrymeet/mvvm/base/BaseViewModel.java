/*
 * ViewModel base that ties an RxManager to its lifetime and clears it in onCleared.
 */
package com.caldalio.countrymeet.mvvm.base;

import androidx.lifecycle.ViewModel;

import com.base.core.common.RxManager;

/**
 * 说明：基础ViewModel
 */
public class BaseViewModel extends ViewModel {

    protected RxManager rxManager = new RxManager();

    @Override
    protected void onCleared() {
        super.onCleared();
        rxManager.clear();
    }
}
