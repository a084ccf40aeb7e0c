/*
 * Wraps one shared OSS client that uploads images and files to a fixed bucket and downloads
 * objects from it. init must run first, because every other method uses the static client it
 * builds. Uploads name their objects with getUpLoadImageName, which reads each image's size and
 * type from disk. Single transfers report progress and results through AliOssUploadListener.
 * Batches report once, through AliOssMultipleUploadListener, after every item has ended.
 */
package com.caldalio.countrymeet.alioss;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.oss.common.auth.ServiceSignature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AliOssManager {
    private static final String TAG = "AliOssManager";
    /**
     * Set only by init and null until then, so an upload or download started before init throws a
     * NullPointerException.
     */
    public static OSS mOss;
    public static final String OSS_ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    public static final String OSS_ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    public static final String OSS_ENDPOINT = "http://oss-cn-shenzhen.aliyuncs.com";
    public static final String BUCKET_NAME = "kandoudou-oss";

    public static void init(Context context){
        // Signs each request locally: the OSS client passes in the string to sign, and this
        // returns the header value made of the scheme, the key id and a signature computed from
        // the secret.
        OSSCustomSignerCredentialProvider credetialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return "OSS" + " " + OSS_ACCESS_KEY_ID + ":" + ServiceSignature.create().computeSignature(OSS_ACCESS_KEY_SECRET, content);
            }
        };

        // Each connect or socket read waits at most 15 seconds (15 * 1000 ms), at most 5 requests
        // run at once, and a failed request is retried up to 2 times.
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15 * 1000);
        configuration.setSocketTimeout(15 * 1000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);
        // The application context is passed so the client never holds an Activity; a
        // countrymeet.oss.url system property, when set, replaces the default endpoint.
        mOss = new OSSClient(context.getApplicationContext(), System.getProperty("countrymeet.oss.url", OSS_ENDPOINT), credetialProvider, configuration);
    }

    /**
     * 上传文件
     * @param objectKey 阿里云自定义文件名
     * @param filePath 文件绝对路径
     * @param aliUploadListener 上传进度回调和结果
     * @return 可以用于取消任务
     */
    public static OSSAsyncTask uploadFile(String objectKey, String filePath, final AliOssUploadListener aliUploadListener){
            PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                BigDecimal b1 = null; // 当前进度
                BigDecimal b2 = null; // 总长度
                // The ratio is rounded half-up to two decimals and then scaled by 100, so the
                // percent is a whole number: 1 of 3 bytes gives 0.33 and 33, and 2 of 3 gives 0.67
                // and 67.
                b1 = new BigDecimal(currentSize);
                b2 = new BigDecimal(totalSize);
                //保留两位小数
                int percent = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP)
                        .multiply(new BigDecimal(100))
                        .intValue();
                aliUploadListener.onProgress(currentSize,totalSize,percent);
                Log.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize + "percent:"+percent+Thread.currentThread().getName());
            }
        });

        OSSAsyncTask task = mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG, "UploadSuccess");
                aliUploadListener.onUploadSucces();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.d(TAG, "UploadFailure");
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    aliUploadListener.onUploadfailed(clientException.getMessage());
                }
                // Both exceptions are checked separately, so the listener gets one onUploadfailed
                // call for each exception that is non-null.
                if (serviceException != null) {
                    // 服务异常
                    aliUploadListener.onUploadfailed(serviceException.getMessage());
                }
            }
        });
        // Blocks the calling thread until the upload ends, so the returned task has already
        // finished; the call should not run on a thread that must stay responsive.
        task.waitUntilFinished();
        return task;
    }



    /**
     * Uploads one image under a key generated from the file, and that key is not returned to the
     * caller.
     */
    public static OSSAsyncTask uploadImage(String filePath, AliOssUploadListener listener){
        String objectKeyPath = getUpLoadImageName(filePath);
        return uploadFile(objectKeyPath,filePath,listener);
    }
    /**
     * Counts the finished uploads of the current uploadImages batch across its callbacks; it is
     * static, so every batch shares it.
     */
    private static int number;
    public static void uploadImages(final List<String> uris, final AliOssMultipleUploadListener aliUploadListener){
        // Resetting the counter starts a new batch; the finish callback fires only when the count
        // reaches the list size, so an empty list never calls it.
        number = 0;
        final List<String> success = new ArrayList<>();
        final List<String> failure = new ArrayList<>();
        // Uploads run one after another, because each task is awaited before the next one starts.
        for (String uri : uris) {
            final String objectKeyPath = getUpLoadImageName(uri);
            Log.d(TAG, "objectKeyPath---->" + objectKeyPath);


            PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKeyPath, uri);
            OSSAsyncTask task = mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Example: with three paths where the second fails, the third callback raises
                    // number to 3, which matches uris.size(), and the listener gets a success list
                    // of two keys and a failure list of one.
                    number++;
                    success.add(objectKeyPath);
                    if(number == uris.size()){
                        aliUploadListener.onUploadFinish(success,failure);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    number ++;
                    failure.add(objectKeyPath);
                    if(number == uris.size()){
                        aliUploadListener.onUploadFinish(success,failure);
                    }
                }
            });
            task.waitUntilFinished();
        }
    }
    /**
     * 获取自定义的云上文件名
     */
    public static String getUpLoadImageName(String  filePath){
        int height;
        int width;
        String fileType = "";
        File imageFile = new File(filePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the file to read its pixel size and MIME type; only the MIME type picks the
        // extension.
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        height = options.outHeight;
        width = options.outWidth;
        String mimeType = options.outMimeType;
        // A null MIME type, from an unreadable file, falls into the empty-string case, as does any
        // unlisted type. Example: an 800x600 JPEG becomes lg-<millis>-4821_800_600_.jpg, where the
        // extension keeps its own dot after the last underscore.
        switch (mimeType == null ? "" : mimeType) {
            case "image/jpeg":
                fileType= ".jpg";
                break;
            case "image/png":
                fileType= ".png";
                break;
            case "image/gif":
                fileType=".gif";
                break;
            default:
                fileType= "";
        }
        //lg-时间戳-随机码_宽_高_后缀
        return "lg-"+System.currentTimeMillis()+"-"+createImageNameRandom()+"_"+width+"_"+height+"_"+fileType;
    }
    public static int createImageNameRandom(){
        // Math.random() lies in [0, 1), so random*9+1 lies in [1, 10) and times 1000 in [1000,
        // 10000); the cast truncates this to a four-digit number, for example 0.5 gives 5.5 and
        // then 5500.
        int randomNum = (int) ((Math.random()*9+1)*1000);
        return randomNum;
    }

    /**
     * 下载文件
     * @param objectKey 阿里云上保存的文件名
     * @param savePath 本地保存的地址+文件名
     * @param aliOssUploadListener 下载进度回调和结果
     * @return 可以用于取消任务
     */
    public static OSSAsyncTask downloadFile(String objectKey, final String savePath, final AliOssUploadListener aliOssUploadListener){
        // Unlike uploadFile, this does not wait, so the returned task may still be running and the
        // listener is called later from the client's callbacks.
        GetObjectRequest get = new GetObjectRequest(BUCKET_NAME, objectKey);

        // 设置下载进度回调
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            // Uses the same rounding as uploadFile: 512 of 2048 bytes gives 0.25 and 25 percent.
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                // 当前进度
                BigDecimal b1 = new BigDecimal(currentSize);
                // 总进度
                BigDecimal b2 = new BigDecimal(totalSize);
                // 保留百分比整数位
                int percent = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP)
                        .multiply(new BigDecimal(100))
                        .intValue();

                // 回调下载进度
                aliOssUploadListener.onProgress(currentSize,totalSize,percent);
                Log.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize + "  percent: " + percent +" ThreadName: " + Thread.currentThread().getName());
            }
        });

        OSSAsyncTask task = mOss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // 请求成功(下载成功)
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    // 读取下载的对象内容
                    in = result.getObjectContent();
                    // A missing file is created first; FileOutputStream then replaces any existing
                    // content rather than appending to it.
                    File outFile = new File(savePath);
                    if(!outFile.exists()){
                        outFile.createNewFile();
                    }
                    // Copies the object stream to disk in 2048-byte chunks until read returns -1
                    // at the end of the stream.
                    byte[] buffer = new byte[2048];
                    out = new FileOutputStream(outFile);
                    int len = 0;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    // 冲刷流(把缓冲流中的数据全部写出)
                    out.flush();
                } catch (IOException e) {
                    // On a read or write error the failure is reported, and the return skips the
                    // success call, while finally still closes both streams.
                    e.printStackTrace();
                    aliOssUploadListener.onUploadfailed(e.getMessage());
                    return;
                } finally {
                    // Each stream is closed in its own try, so a failing close on the input cannot
                    // stop the output from being closed.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Log.d(TAG, "downLoadSuccess");
                aliOssUploadListener.onUploadSucces();
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常，如网络异常等
                    clientException.printStackTrace();
                    aliOssUploadListener.onUploadfailed(clientException.getMessage());
                    Log.d(TAG, "downLoadFailure--->" + clientException.getMessage());
                }
                // As with uploads, each non-null exception gives its own onUploadfailed call, so
                // the listener may hear of one failure twice.
                if (serviceException != null) {
                    // 服务端异常
                    aliOssUploadListener.onUploadfailed(serviceException.getMessage());
                    Log.d(TAG, "downLoadFailure--->" + serviceException.getMessage());
                }
            }
        });
        return task;
    }
}
