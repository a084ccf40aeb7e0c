/*
 * Handles network responses and registers each subscription with the RxManager passed in, so that
 * clearing the manager releases it. onNext sends a response with the success code to onSuccess.
 * Any other code becomes a ServerException and reaches onFail through ExceptionHandle, as a thrown
 * exception does.
 */
package com.caldalio.countrymeet.network;

import com.base.core.common.RxManager;
import com.base.core.network.ExceptionHandle;
import com.base.core.network.ServerException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 说明：网络请求统一对象
 */
public abstract class BaseNetObserver<T extends IBaseResponseBean> implements Observer<T> {

    /**
     * 管理订阅，用于统一解除订阅
     */
    private RxManager mRxManager;
    protected boolean mIsSuccess = true;


    public BaseNetObserver(RxManager rxManager)
    {
        this.mRxManager = rxManager;
    }

    public abstract void onSuccess(T bean);

    public abstract void onFail(int code,String msg);

    @Override
    public void onSubscribe(Disposable d) {
        // If the constructor was given a null RxManager, this line throws a NullPointerException.
        mRxManager.add(d);
    }

    /**
     * 根据返回码分发成功或失败
     */
    @Override
    public void onNext(T t) {
        try
        {
            if (t.getCode() != RetrofitService.SERVER_SUCCESS_CODE)
            {
                onError(new ServerException(t.getCode(),t.getInfo()));
                // Set only on a non-success code, after onError has already run onFail; exceptions
                // caught below leave it true.
                mIsSuccess = false;
            }
            else
            {
                onSuccess(t);
            }
        }
        catch (Exception e)
        {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
        onFail(responeThrowable.code,responeThrowable.errorMessage);
    }

    @Override
    public void onComplete() {

    }
}
