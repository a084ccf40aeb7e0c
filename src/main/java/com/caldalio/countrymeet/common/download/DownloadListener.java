/*
 * Callbacks reporting a download's start, progress, finished path or failure.
 */
package com.caldalio.countrymeet.common.download;

public interface DownloadListener {

    void onFinish(String path);

    void onProgress(int progress);

    void onFail(String errorInfo);

    void onStart();
}
