/*
 * Collects Disposables in one CompositeDisposable so a page can drop them together.
 */
package com.base.core.common;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * PS: 管理订阅，页面销毁时统一取消
 */
public class RxManager {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void clear() {
        // clear disposes everything added so far but leaves the container usable for new adds.
        mCompositeDisposable.clear();
    }
}
