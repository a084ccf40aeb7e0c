/*
 * Turns one request's RxJava events into calls on the app's IApiSubscriberCallBack and
 * BaseActivityView. Each value goes to onNext and completion goes to onCompleted. Any Throwable
 * becomes an ErrorResponse with a code and a message, which goes first to the callback and then to
 * the view. Either of the two may be null and is then skipped. Under the Observer contract onError
 * and onComplete never both run, so a caller that hides a loading indicator in onCompleted must
 * hide it in onError as well.
 */
package com.dralenix.township.retrofit;

import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.exception.ResultErrorException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands one request's result to the caller's callback: items to onNext, a failure (network,
 * HTTP status or a non-zero envelope code) as an ErrorResponse to onError and to the view.
 */
public class ApiSubscriber<T> implements Observer<T> {
    /**
     * Code for any failure that carries no HTTP status or envelope code, so callers can tell it
     * apart from codes the server sent.
     */
    public static final int NETWORK_ERROR = -100;

    private final BaseActivityView view;
    private final IApiSubscriberCallBack<T> callBack;

    public ApiSubscriber(BaseActivityView view, IApiSubscriberCallBack<T> callBack) {
        this.view = view;
        this.callBack = callBack;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (callBack != null) {
            callBack.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ErrorResponse error = new ErrorResponse();
        // Envelope codes are matched before transport errors. For example, an HTTP 404 falls to
        // the next branch and becomes code 404 with the status message, while a dropped connection
        // (IOException) or any other Throwable becomes -100.
        if (e instanceof CodeException) {
            error.setCode(((CodeException) e).code);
            error.setMessage(e.getMessage());
        } else if (e instanceof HttpException) {
            error.setCode(((HttpException) e).code());
            error.setMessage(((HttpException) e).message());
        } else if (e instanceof IOException) {
            error.setCode(NETWORK_ERROR);
            error.setMessage("网络连接失败，请检查网络");
        } else {
            error.setCode(NETWORK_ERROR);
            error.setMessage(e.getMessage());
        }
        // The request's own callback hears of the error before the view's shared handler runs.
        if (callBack != null) {
            callBack.onError(error);
        }
        if (view != null) {
            view.catchApiSubscriberError(error);
        }
    }

    @Override
    public void onComplete() {
        if (callBack != null) {
            callBack.onCompleted();
        }
    }

    /** The server answered with a non-zero code in its envelope. */
    static class CodeException extends ResultErrorException {
        final int code;

        CodeException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
