/*
 * RxJava observer that republishes DownloadInfo updates on the default EventBus with status codes:
 * 1 for progress, 2 for done and 3 for failed. It keeps the last emitted value, and the terminal
 * callbacks reuse it.
 */
package com.dralenix.township.install

import android.util.Log
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class DownloadObserver: Observer<DownloadInfo> {
    /**
     * Kept so that callers can dispose the subscription.
     */
    var d: Disposable? = null
    private var downloadInfo: DownloadInfo? = null

    override fun onSubscribe(d: Disposable) {
        this.d = d
    }

    override fun onNext(value:DownloadInfo) {
        downloadInfo = value
        Log.w("onNext", "value = " + value.progress)
        downloadInfo?.downloadStatus = 1
        EventBus.getDefault().post(downloadInfo)
    }

    override fun onError(e: Throwable) {
        Log.w("My_Log", "onError:" + e + ",downloadInfo:" + downloadInfo)
        // Posts the failure only when the DownloadManager check on this URL returns true.
        if (DownloadManager.getInstance().getDownloadUrl(downloadInfo?.downloadUrl)) {
            downloadInfo?.downloadStatus =3
            EventBus.getDefault().post(downloadInfo)
        }
    }

    override fun onComplete() {
        downloadInfo?.let {
            Log.d("My_Log", "onComplete：" + it.downloadStatus)
            it.downloadStatus =2
            // Sticky, so subscribers that register later still receive the final state.
            EventBus.getDefault().postSticky(downloadInfo)
        }

    }
}
