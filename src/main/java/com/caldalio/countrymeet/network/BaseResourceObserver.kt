/*
 * Unwraps a BaseResponse stream: a zero code passes data to success, while a non-zero code or any
 * stream error is logged, mapped by ExceptionHandle and reported through fail as a code and
 * message.
 */
package com.caldalio.countrymeet.network

import com.base.core.network.ExceptionHandle
import com.base.core.network.ServerException
import com.base.core.network.beautinetlog.LogUtils

import io.reactivex.observers.DisposableObserver

import retrofit2.HttpException

abstract class BaseResourceObserver<T>(val success: (T) -> Unit,
  val fail: (Int, String) -> Unit) : DisposableObserver<BaseResponse<T>>() {

    override fun onNext(t: BaseResponse<T>) {
        LogUtils.debugInfo(t.toString())
        // 非 0 的返回码按服务端错误处理
        if (t.code != 0) {
            // Sent through onError so that server codes reach fail via the same mapping as network
            // errors.
            this.onError(ServerException(t.code, t.info))
        } else {
           success(t.data as T)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onError(throwable: Throwable) {
        if (throwable is HttpException) {
            LogUtils.debugInfo((throwable).response()?.message())
        } else {
            LogUtils.debugInfo(throwable.toString())
        }
        this.requestHandle(throwable)
    }

    override fun onComplete() {

    }

    private fun requestHandle(e: Throwable) {
        fail.invoke(ExceptionHandle.handleException(e).code,ExceptionHandle.handleException(e).errorMessage)
    }

}
