/*
 * Supplies RxJava transformers to apply with compose. Work runs on the io scheduler and results
 * arrive on the Android main thread; the dialog variant also ties a loading dialog to the
 * subscription's lifetime.
 */
package com.caldalio.countrymeet.network;

import com.base.core.base.IBaseView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明：线程切换
 */
public class ThreadTransformer {

    /**
     * 子线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        // subscribeOn moves the upstream work to io; observeOn delivers every event on the main
        // thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求期间显示加载对话框
     */
    public static <T> ObservableTransformer<T, T> dialogTransformer(final IBaseView view) {
        // doOnSubscribe shows the dialog on the thread that subscribes. doFinally closes it after
        // completion or error, or on disposal.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showLoadingDialog())
                .doFinally(view::closeLoaingDialog);
    }
}
