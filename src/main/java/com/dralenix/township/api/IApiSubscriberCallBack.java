/*
 * Receives a request's results through onNext, its completion through onCompleted, or its failure
 * as an ErrorResponse.
 */
package com.dralenix.township.api;

import com.dralenix.township.bean.ErrorResponse;

/**
 *  Retrofit请求后返回的接口回调
 * @param <T>
 */
public interface IApiSubscriberCallBack<T> {
    void onError(ErrorResponse errorResponse);
    void onCompleted();
    void onNext(T t);
}
