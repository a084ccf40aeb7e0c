/*
 * Base for repositories: keeps a LiveData of load states for observers, and collects Rx
 * disposables so they can be cleared together when the owner goes away.
 */
package com.caldalio.countrymeet.mvvm.base;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 说明：抽象Repository
 */
public abstract class AbsRepository {
    public MutableLiveData<StateEnum> loadState = new MutableLiveData<StateEnum>();

    private CompositeDisposable mCompositeDisposable;
    protected void addDisposable(Disposable disposable) {
        if (null == mCompositeDisposable) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * clear() disposes what is held but leaves the container open to later adds, unlike dispose().
     */
    public void unDisposable(){
        if (null != mCompositeDisposable && !mCompositeDisposable.isDisposed()){
            mCompositeDisposable.clear();
        }
    }

    protected void postState(StateEnum state) {
        if (null != loadState) {
            loadState.postValue(state);
        }
    }
}
