/*
 * Completion callback for OSS uploads; for a batch, exactly one method is called after all files
 * finish.
 */
package com.caldalio.countrymeet.alioss;

/**
 * 说明：OSS 上传结果
 */
public interface IUpload {
    void onUploadSucces();

    void onUploadfailed();
}
