/*
 * Maps video URLs to files under a video-cache folder in the app's cache directory. Each URL has a
 * complete .mp4 name and a .download name for work in progress. A video counts as cached only when
 * its .mp4 exists. One instance, built with the application context, serves all callers.
 */
package com.caldalio.countrymeet.player.cache;

import android.content.Context;

import java.io.File;

/**
 * 说明：视频缓存目录，每个视频一个完整缓存文件（.mp4）和下载中的临时文件（.download）
 */
public class ProxyVideoCacheManager {
    private static ProxyVideoCacheManager sInstance;
    private final File mCacheDir;

    private ProxyVideoCacheManager(Context context) {
        mCacheDir = getCacheDir(context);
    }

    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (sInstance == null) {
            // The application context is stored, so an Activity passed in is not retained.
            sInstance = new ProxyVideoCacheManager(context.getApplicationContext());
        }
        return sInstance;
    }

    private static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "video-cache");
    }

    public File getCacheFile(String url) {
        return new File(mCacheDir, fileName(url) + ".mp4");
    }

    public File getTempCacheFile(String url) {
        return new File(mCacheDir, fileName(url) + ".download");
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    private static String fileName(String url) {
        // The name is the URL's hash in hex plus its length, e.g. "abc" gives hash 96354, hex
        // 17862, so "17862_3".
        return Integer.toHexString(url.hashCode()) + "_" + url.length();
    }

    /**
     * 删除所有缓存
     */
    public static boolean clearAllCache(Context context) {
        // Works without an instance by rebuilding the same folder path from the context.
        return delete(getCacheDir(context));
    }

    /**
     * Deletes depth first, children before their folder, since a folder must be empty to delete.
     */
    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        // A file already gone counts as deleted; otherwise the result of the delete call is
        // returned.
        return !file.exists() || file.delete();
    }
}
