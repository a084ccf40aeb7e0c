/*
 * RxJava Observer of CharSequence values whose subscribe, error and completion callbacks do
 * nothing, so subclasses implement only onNext.
 */
package com.caldalio.countrymeet.common

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class CharSequenceObserver : Observer<CharSequence> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

    abstract override fun onNext(t: CharSequence);
}
