/*
 * Handles a single network response. onNext sends a response whose code equals
 * RetrofitService.SERVER_SUCCESS_CODE to onSuccess. Any other code, and any thrown exception, goes
 * through onError, where ExceptionHandle supplies the code and message passed to onFail.
 */
package com.caldalio.countrymeet.network;

import com.base.core.network.ExceptionHandle;
import com.base.core.network.ServerException;

import io.reactivex.observers.DisposableObserver;

/**
 * 说明：网络请求统一对象
 */
public abstract class BaseDisposableNetObserver<T extends IBaseResponseBean> extends DisposableObserver<T>{

    public abstract void onSuccess(T bean);

    public abstract void onFail(int code,String msg);

    @Override
    public void onNext(T bean) {
        try {
            if (bean.getCode() != RetrofitService.SERVER_SUCCESS_CODE) {
                onError(new ServerException(bean.getCode(), bean.getInfo()));
            } else {
                onSuccess(bean);
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
        onFail(responeThrowable.code, responeThrowable.errorMessage);
    }

    @Override
    public void onComplete() {

    }
}
