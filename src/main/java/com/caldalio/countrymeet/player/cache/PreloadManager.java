/*
 * Downloads short videos ahead of the list in the background, so the player can use a local file.
 * Tasks are keyed by raw URL in an ordered map and run one at a time on a single-thread executor.
 * Scrolling pauses work behind the scroll and, once scrolling stops, resumes the next
 * PRELOAD_COUNT positions ahead. Completed downloads land in ProxyVideoCacheManager's directory,
 * and getPlayUrl prefers them. All task bookkeeping runs under the manager's lock, except the
 * download loop itself.
 */
package com.caldalio.countrymeet.player.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 说明：短视频预加载，列表中的视频在后台下载到缓存，播放时优先用缓存文件
 */
public class PreloadManager {
    /**
     * The first caller's context creates it; later contexts are ignored.
     */
    private static PreloadManager sPreloadManager;
    /**
     * 滑动方向上预加载的个数
     */
    public static final int PRELOAD_COUNT = 2;

    /**
     * One worker thread, so downloads run one after another in submit order.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Holds every known task until its download completes. Canceled tasks stay in the map, so they
     * can be resumed later and the same URL is never added twice.
     */
    private final LinkedHashMap<String, PreloadTask> mPreloadTasks = new LinkedHashMap<>();
    /**
     * False between pausePreload and resumePreload; tasks added meanwhile are recorded but not
     * submitted.
     */
    private boolean mIsStartPreload = true;
    public final ProxyVideoCacheManager mHttpProxyCacheServer;

    private PreloadManager(Context context) {
        mHttpProxyCacheServer = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    public synchronized void addPreloadTask(String rawUrl, int position) {
        // A null URL, a URL already cached as a complete file, or one already in the map adds
        // nothing.
        if (rawUrl == null || mHttpProxyCacheServer.isCached(rawUrl) || mPreloadTasks.containsKey(rawUrl)) return;
        PreloadTask task = new PreloadTask(rawUrl, position);
        mPreloadTasks.put(rawUrl, task);
        if (mIsStartPreload) {
            task.executeOn(mExecutorService);
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (PreloadTask task : mPreloadTasks.values()) {
            task.cancel();
        }
        mPreloadTasks.clear();
    }

    /**
     * 滑动中暂停滑动方向以外的预加载
     */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = false;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Forward scrolling cancels tasks at or before the position; reverse cancels those at
            // or after it. E.g. position 5, forward: tasks 3, 4 and 5 stop, 6 and 7 keep going.
            if (isReverseScroll ? task.mPosition >= position : task.mPosition <= position) {
                task.cancel();
            }
        }
    }

    /**
     * 停止滑动后恢复滑动方向上的预加载
     */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        mIsStartPreload = true;
        for (PreloadTask task : mPreloadTasks.values()) {
            // Only the PRELOAD_COUNT positions past the stop point, in the scroll direction, are
            // submitted. Position 5 forward runs 6 and 7, not 8; reverse runs 4 and 3.
            boolean ahead = isReverseScroll ? task.mPosition < position && task.mPosition >= position - PRELOAD_COUNT
                    : task.mPosition > position && task.mPosition <= position + PRELOAD_COUNT;
            if (ahead) {
                task.executeOn(mExecutorService);
            }
        }
    }

    /**
     * 已缓存完的视频播放本地文件，否则播放原地址
     */
    public String getPlayUrl(String rawUrl) {
        // The lookup is locked, but the cancel and file check below are not.
        PreloadTask task;
        synchronized (this) {
            task = mPreloadTasks.get(rawUrl);
        }
        if (task != null) {
            // Stops a running preload of the same URL, whose partial temp file is then deleted.
            task.cancel();
        }
        File cacheFile = mHttpProxyCacheServer.getCacheFile(rawUrl);
        // Only a finished .mp4 counts, so a half-downloaded video plays from the network.
        return cacheFile.exists() ? Uri.fromFile(cacheFile).toString() : rawUrl;
    }

    private class PreloadTask implements Runnable {
        final String mRawUrl;
        final int mPosition;
        /**
         * Read by the worker thread while another thread sets it, hence volatile.
         */
        private volatile boolean mIsCanceled;
        /**
         * True from submit until cancel, so the same task is never queued twice.
         */
        private boolean mIsExecuted;

        PreloadTask(String rawUrl, int position) {
            mRawUrl = rawUrl;
            mPosition = position;
        }

        void executeOn(ExecutorService executorService) {
            // Clearing the cancel flag lets a task canceled earlier run again when resumed.
            if (mIsExecuted) return;
            mIsExecuted = true;
            mIsCanceled = false;
            executorService.submit(this);
        }

        void cancel() {
            // A task never submitted has nothing to stop and stays as it is.
            if (mIsExecuted) {
                mIsCanceled = true;
                // Resetting this lets resumePreload submit the task again later.
                mIsExecuted = false;
            }
        }

        @Override
        public void run() {
            // A task canceled while still queued ends here without touching the network.
            if (mIsCanceled) return;
            // Downloads go to a .download file first, so isCached only sees complete files.
            File temp = mHttpProxyCacheServer.getTempCacheFile(mRawUrl);
            HttpURLConnection connection = null;
            try {
                temp.getParentFile().mkdirs();
                connection = (HttpURLConnection) new URL(mRawUrl).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                boolean done = false;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // The flag is checked before each 8 KB read, so a cancel stops the copy within
                    // one read.
                    while (!mIsCanceled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    // Complete only when the loop reached end of stream without being canceled.
                    done = !mIsCanceled;
                }
                if (done) {
                    // Renaming makes the video count as cached; the task then leaves the map, so
                    // resumePreload no longer picks it.
                    temp.renameTo(mHttpProxyCacheServer.getCacheFile(mRawUrl));
                    synchronized (PreloadManager.this) {
                        mPreloadTasks.remove(mRawUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // A canceled download's partial file is removed; one that ended by an exception is
                // left in place.
                if (temp.exists() && !mHttpProxyCacheServer.isCached(mRawUrl) && mIsCanceled) {
                    temp.delete();
                }
            }
        }
    }
}
