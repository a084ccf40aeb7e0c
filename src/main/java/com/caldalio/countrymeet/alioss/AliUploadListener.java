/*
 * IUpload plus byte progress; AliOssUtils.upload reports progress only to listeners of this type.
 */
package com.caldalio.countrymeet.alioss;

/**
 * 说明：带进度的 OSS 上传结果
 */
public interface AliUploadListener extends IUpload {
    void onProgress(long currentSize, long totalSize);
}
