/*
 * Callbacks for a single upload or download: progress first, then success or failure.
 */
package com.caldalio.countrymeet.alioss;

public interface AliOssUploadListener {
    void onUploadSucces();
    void onUploadfailed(String message);
    void onProgress(long currentSize, long totalSize, int percent);//（已传输量，总长度，进度百分比）
}
