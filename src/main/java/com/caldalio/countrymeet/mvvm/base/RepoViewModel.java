/*
 * Gets its repository from InstanceUtil, and when cleared releases the RxManager and then the
 * repository's disposables; a null repository is skipped.
 */
package com.caldalio.countrymeet.mvvm.base;

import com.base.tmvp.tmvp.InstanceUtil;

/**
 * 说明：带Repository的ViewModel
 */
public class RepoViewModel<T extends AbsRepository> extends BaseViewModel {

    public T mRepository = InstanceUtil.getInstance(this, 0);

    @Override
    protected void onCleared() {
        super.onCleared();
        if (null != mRepository) {
            mRepository.unDisposable();
        }
    }
}
