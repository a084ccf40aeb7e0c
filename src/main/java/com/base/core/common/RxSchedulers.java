/*
 * Supplies a shared transformer that runs upstream work on the io scheduler and delivers results
 * on the main thread.
 */
package com.base.core.common;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * PS: 线程切换
 */
public class RxSchedulers {

    /**
     * 子线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        // Meant for compose(); subscribeOn moves the subscription and work to io, while observeOn
        // moves downstream callbacks to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
