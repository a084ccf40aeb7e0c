/*
 * Uploads byte arrays to the OSS bucket through one static client that is built when the class
 * loads, with the API server address as endpoint and path-style bucket access. upload reports each
 * file to its own listener and adds progress for AliUploadListener callers. uploads belongs to a
 * batch: every completion goes through finishOne, which counts results in static fields under the
 * class lock and calls the listener once, when the count reaches total. getAccessPermission asks
 * for the bucket ACL and forwards the outcome to IGetAccessPermission.
 */
package com.caldalio.countrymeet.alioss;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetBucketACLRequest;
import com.alibaba.sdk.android.oss.model.GetBucketACLResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;

/**
 * 说明：OSS 上传。端点为接口服务器地址 ApiImp.APIURL，按路径方式访问 bucket
 */
public class AliOssUtils {
    private static final String TAG = "AliOssUtils";
    public static final String BUCKET_NAME = AliOssManager.BUCKET_NAME;

    /**
     * Built during class initialisation, so MyApplication.getContext() must already return a
     * context when AliOssUtils is first touched.
     */
    public static OSS oss = getOss(MyApplication.getContext(), endpoint());

    /**
     * Completion count and failure flag for uploads; they are static and shared by every uploads
     * call, and finishOne resets both once a batch completes.
     */
    private static int sUploadCount;
    private static boolean sUploadFailed;

    private static String endpoint() {
        return ApiImp.APIURL;
    }

    public static OSS getOss(Context context, String endpoint) {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                AliOssManager.OSS_ACCESS_KEY_ID, AliOssManager.OSS_ACCESS_KEY_SECRET);
        // 15 s connect and socket timeouts, at most 5 requests in flight, and up to 2 retries per
        // failed request.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        conf.setPathStyleAccessEnable(true);
        // The application context is passed so the client does not hold on to the caller's
        // Activity.
        return new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
    }

    public static PutObjectRequest getPutObjectRequest(String objectKey, String uploadFilePath) {
        return new PutObjectRequest(BUCKET_NAME, objectKey, uploadFilePath);
    }

    public static PutObjectRequest getPutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        return new PutObjectRequest(bucketName, objectKey, uploadFilePath);
    }

    /**
     * 上传前检查 bucket 的访问权限
     */
    public void getAccessPermission(final IGetAccessPermission listener) {
        GetBucketACLRequest request = new GetBucketACLRequest(BUCKET_NAME);
        oss.asyncGetBucketACL(request, new OSSCompletedCallback<GetBucketACLRequest, GetBucketACLResult>() {
            @Override
            public void onSuccess(GetBucketACLRequest request, GetBucketACLResult result) {
                listener.onGetAccessSucces(result);
            }

            @Override
            public void onFailure(GetBucketACLRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                // Only the service exception reaches the listener, so it is null when the failure
                // was on the client side; the client exception is just printed.
                listener.onGetAccessFailed(serviceException);
            }
        });
    }

    /**
     * 上传一个文件
     */
    public static void upload(String objectKey, byte[] data, final IUpload listener) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, data);
        // Progress is wired up only when the listener implements AliUploadListener; plain IUpload
        // listeners get completion only.
        if (listener instanceof AliUploadListener) {
            put.setProgressCallback((request, currentSize, totalSize) ->
                    ((AliUploadListener) listener).onProgress(currentSize, totalSize));
        }
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                listener.onUploadSucces();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e(TAG, "upload failed: " + objectKey, clientException != null ? clientException : serviceException);
                listener.onUploadfailed();
            }
        });
    }

    /**
     * 上传一组文件中的一个，total 个都完成后回调一次：全部成功为 onUploadSucces，否则 onUploadfailed
     */
    public static void uploads(String objectKey, byte[] data, final IUpload listener, final int total) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, data);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                finishOne(listener, total, false);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e(TAG, "upload failed: " + objectKey, clientException != null ? clientException : serviceException);
                finishOne(listener, total, true);
            }
        });
    }

    /**
     * Counts one finished upload and fires the listener when the count reaches total. Example with
     * total 3 and results success, fail, success: the count goes 1 (flag false), then 2 (flag
     * true), then 3. At 3 the batch is done and anyFailed is true, so onUploadfailed is called
     * once and both fields reset to 0 and false. The listener is called outside the lock.
     */
    private static void finishOne(IUpload listener, int total, boolean failed) {
        boolean done;
        boolean anyFailed;
        synchronized (AliOssUtils.class) {
            sUploadCount++;
            sUploadFailed |= failed;
            done = sUploadCount >= total;
            anyFailed = sUploadFailed;
            if (done) {
                sUploadCount = 0;
                sUploadFailed = false;
            }
        }
        if (done) {
            if (anyFailed) {
                listener.onUploadfailed();
            } else {
                listener.onUploadSucces();
            }
        }
    }
}
