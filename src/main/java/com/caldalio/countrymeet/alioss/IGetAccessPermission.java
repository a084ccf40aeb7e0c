/*
 * Receives the ACL check result from AliOssUtils.getAccessPermission; on a client-side failure,
 * onGetAccessFailed gets null.
 */
package com.caldalio.countrymeet.alioss;

import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetBucketACLResult;

/**
 * 说明：检查 OSS 访问权限的结果
 */
public interface IGetAccessPermission {
    void onGetAccessSucces(GetBucketACLResult result);

    void onGetAccessFailed(ServiceException exception);
}
