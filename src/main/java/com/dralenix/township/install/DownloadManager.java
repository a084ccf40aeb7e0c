/*
 * Downloads a file from a URL into a local cache folder with OkHttp and reports progress through
 * RxJava. download() builds one chain that runs on the io scheduler. First a filter drops URLs
 * already in downCalls. Then createDownInfo fetches the length and picks a timestamped path by
 * downloadType, and getRealFileName sets the starting offset. Finally DownloadSubscribe streams
 * the body to disk and emits the same DownloadInfo after each chunk to an observer on the main
 * thread. downCalls is the shared state: a URL enters it when its request is made and leaves on
 * success, on error or through pauseDownload, which also cancels the call.
 */
package com.dralenix.township.install;

import android.text.TextUtils;
import android.util.Log;

import com.dralenix.township.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String TAG = DownloadManager.class.getSimpleName();
    /**
     * Holds the single instance; getInstance creates it lazily, and compareAndSet lets only the
     * first instance created be published.
     */
    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<>();
    /**
     * Wrapped in a synchronized map because entries are added and removed on the io thread while
     * pauseDownload and getDownloadUrl may run on other threads.
     */
    private Map<String, Call> downCalls;//用于存放各个下载链接的请求，方便取消
    private OkHttpClient mClient;//OKhttpClient;
    /**
     * Static, and read separately by createDownInfo and by getRealFileName, so it must keep the
     * wanted value until a download has passed both steps.
     */
    public static int downloadType = 1;//2代表视频资源，3代表图片资源，其他为默认目录

    public static DownloadManager getInstance() {
        // If two threads race, both may build an instance; the loser's compareAndSet fails, and
        // its next pass returns the winner's, so every caller gets the same object.
        for (; ; ) {
            DownloadManager instance = INSTANCE.get();
            if (instance != null) return instance;
            instance = new DownloadManager();
            if (INSTANCE.compareAndSet(null, instance)) return instance;
        }
    }

    private DownloadManager() {
        downCalls = Collections.synchronizedMap(new HashMap<>());
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .build();
    }

    /**
     * True while a request for this URL is in downCalls, i.e. started by DownloadSubscribe and not
     * yet finished, failed or paused.
     */
    public boolean getDownloadUrl(String downloadUrl) {
        return downCalls.containsKey(downloadUrl);
    }

    /**
     * 开始下载
     *
     * @param downloadInfo 下载的信息
     */
    public void download(final DownloadInfo downloadInfo, DownloadObserver observer) {
        Log.w("DownloadManager", "downloadInfo = " + downloadInfo);
        // When the URL is already downloading, the filter emits nothing, and the observer only
        // gets onComplete.
        Observable.just(downloadInfo.getDownloadUrl())
                .filter(new Predicate<String>() {
                    //过滤掉重复下载的资源
                    @Override
                    public boolean test(String s) {
                        return !downCalls.containsKey(s);
                    }
                })
                .flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String s) {
                        //根据不同的url创建不同的downinfo
                        return Observable.just(createDownInfo(s, downloadInfo));
                    }
                })
                //映射url,根据下载的url实际获取
                .map(new Function<Object, DownloadInfo>() {
                    @Override
                    public DownloadInfo apply(Object o) {
                        return getRealFileName((DownloadInfo) o);
                    }
                })
                .flatMap(new Function<DownloadInfo, ObservableSource<DownloadInfo>>() {
                    @Override
                    public ObservableSource<DownloadInfo> apply(DownloadInfo downloadInfo) {
                        // Both cache folders are emptied before a download, whatever
                        // downloadType is, but only while no other download is in downCalls,
                        // so no file still being written is deleted.
                        String videoPath = FileUtils.INSTANCE.getFILE_PATH() + "doudou_video";
                        String imagePath = FileUtils.INSTANCE.getFILE_PATH() + "doudou_image";
                        //在视频文件和图片文件中清理缓存
                        if (downCalls.isEmpty()) {
                            FileUtil.deleteFileInFolder(videoPath);
                            FileUtil.deleteFileInFolder(imagePath);
                        }
                        Log.e("TAG", "downloadInfo.getCacheUrl() ==== " + downloadInfo.getCacheUrl());
                        //执行下载操作
                        // A failed download is over, as a finished one is: its url leaves downCalls,
                        // so a later download of it starts again.
                        return Observable.create(new DownloadSubscribe(downloadInfo))
                                .doOnError(throwable -> downCalls.remove(downloadInfo.getDownloadUrl()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);

    }

    /**
     * Cancelling makes the pending execute() or read in DownloadSubscribe throw, which reaches the
     * observer as an error; the URL is removed even when no call is stored, so getDownloadUrl
     * reports false afterwards.
     */
    public void pauseDownload(String downloadurl) {
        Call call = downCalls.get(downloadurl);
        if (call != null) {
            call.cancel();//取消
        }
        downCalls.remove(downloadurl);//移除
    }

    /**
     * 创建downloadInfo
     *
     * @param url          下载链接
     * @param downloadInfo 生成的downloadInfo
     */
    private DownloadInfo createDownInfo(String url, DownloadInfo downloadInfo) {
        // Blocking request on the io thread; gives -1 when the length is unknown or the request
        // fails.
        long contentLength = getContentLength(url);
        // The extension is taken from the last '.' after the last '/'; a URL whose file name has no
        // '.' gives a name without an extension.
        int dot = url.lastIndexOf(".");
        String sub = dot > url.lastIndexOf("/") ? url.substring(dot) : "";

        // Example: a URL ending in "/a/clip.mp4" gives sub ".mp4" and fileName "/<current
        // millis>.mp4"; the leading slash lets it be appended straight to a folder path.
        String fileName = "/" + System.currentTimeMillis() + sub;
        Log.w(TAG, "createDownInfo fileName :" + fileName);

        if (downloadType == 2) {  //视频资源
            downloadInfo.setCacheUrl(FileUtils.INSTANCE.getFILE_PATH() + "doudou_video" + fileName);
        } else if (downloadType == 3) { //图片资源

            downloadInfo.setCacheUrl(FileUtils.INSTANCE.getFILE_PATH() + "doudou_image" + fileName);
        } else {    //其他
            downloadInfo.setCacheUrl(FileUtils.INSTANCE.getFILE_PATH() + fileName);
        }
        downloadInfo.setTotal(contentLength);
        downloadInfo.setDownloadUrl(url);
        downloadInfo.setFileName(fileName);
        // Returns the caller's DownloadInfo, changed in place rather than copied.
        return downloadInfo;
    }

    /**
     * Does the transfer when subscribed; Observable.create routes any exception thrown here, such
     * as a cancelled call or an error status, to onError.
     */
    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {
        private DownloadInfo downloadInfo;

        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> e) throws Exception {
            Log.w(TAG, "DownloadSubscribe -> subscribe(e) = " + downloadInfo.getCacheUrl());
            String url = downloadInfo.getDownloadUrl();
            long downloadLength = downloadInfo.getProgress();//已经下载好的长度
            long contentLength = downloadInfo.getTotal();//文件的总长度

            // Emitted before the request, so the observer sees the starting progress and cache
            // path first.
            e.onNext(downloadInfo);

            //初始进度信息
            //开始下载
            Request request = new Request.Builder()
                    //确定下载的范围,添加此头,则服务器就可以跳过已经下载好的部分
                    .addHeader("RANGE", "bytes=" + downloadLength + "-" + contentLength)
                    .url(url)
                    .build();
            Call call = mClient.newCall(request);
            // Registered before execute(), so a pause during connecting also finds it; the key
            // leaves the map on success below, on error through doOnError, or through
            // pauseDownload.
            downCalls.put(url,call); //把这个添加到call里,方便取消
            Response response = call.execute();
            // An error status fails the download as a network error does; its body is not the file.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }

            File file = new File(downloadInfo.getCacheUrl());

            InputStream is = null;
            FileOutputStream fos = null;
            try {
                 is = response.body().byteStream();
                 // Append mode adds the received bytes after any existing content of the file
                 // instead of replacing it.
                 fos = new FileOutputStream(file, true);
                byte[] buffer = new byte[2048];//缓冲数组2kB
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    // Example: resuming at 400 with full 2048-byte reads, progress goes 2448, 4496
                    // and so on; the last read may be shorter.
                    downloadLength += len; //已下载字节数
                    downloadInfo.setProgress(downloadLength);
                    // The same DownloadInfo object is emitted each time, so an observer that reads
                    // it later sees its newest progress.
                    e.onNext(downloadInfo);
                }

                fos.flush();
                //下载完成，将当前的下载对象移除
                downCalls.remove(url);

            } finally {
                // Streams are closed whether the copy finished or threw.
                CloseIoUtils.INSTANCE.closeIO(is, fos);
            }
            // Reached only after the whole body was read; by then the URL has already left
            // downCalls.
            e.onComplete();

        }
    }

    /**
     * 得到真实的文件名
     */
    private DownloadInfo getRealFileName(DownloadInfo downloadInfo) {
        String destFileDir;
        long progress = 0L;
        long contentLength = downloadInfo.getTotal();//下载文件总大小

        if (downloadType == 2) {
            destFileDir = FileUtils.INSTANCE.getFILE_PATH() + "doudou_video";
        } else if (downloadType == 3) {
            destFileDir = FileUtils.INSTANCE.getFILE_PATH() + "doudou_image";
        } else {
            destFileDir = FileUtils.INSTANCE.getFILE_PATH();
        }

        File filedir = new File(destFileDir);
        if (!filedir.exists()) {
            // mkdir creates only the last folder level, so the parent path must already exist.
            filedir.mkdir();
        }
        File file = new File(FileUtils.INSTANCE.getFILE_PATH(), downloadInfo.getFileName());
        //已经下载的长度
        if (file.exists()) {
            //  找到了文件,代表已经下载过,则获取其长度
            progress = file.length();
        }
        // Example: total 1000 and a file of 400 resumes at 400; a file of 1000 or more starts
        // again at 0; with an unknown total of -1, even 0 >= -1 holds, so progress is 0.
        if (progress >= contentLength) {
            progress = 0;
        }
        downloadInfo.setProgress(progress);
        downloadInfo.setProgress(progress);
        downloadInfo.setFileName(downloadInfo.getFileName());
        return downloadInfo;
    }

    /**
     * 获取下载长度
     */
    private long getContentLength(String downloadUrl) {

        // A null or empty URL gives -1 without any request.
        if (TextUtils.isEmpty(downloadUrl)) {
            return -1L;
        }
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        long contentLenth;
        try {
            Response response = mClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                // Only the length is used; the response is closed without reading the body, and
                // OkHttp reports -1 when the length is not known.
                contentLenth = response.body().contentLength();
                response.close();
                Log.w(TAG, "getContentLength:" + contentLenth);
                // A zero length is treated like an unknown one.
                return contentLenth == 0 ? -1L : contentLenth;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on an error status or on an IOException.
        return -1L;
    }

}
