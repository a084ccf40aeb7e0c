package com.dralenix.township.utils;

import android.content.Context;
import android.net.Uri;

import com.caldalio.countrymeet.player.cache.ProxyVideoCacheManager;

/**
 * Pooling is done by VideoCachePool; this hands out the video cache of ProxyVideoCacheManager,
 * so a cached video plays from its file.
 */
public class VideoCacheManager {

    private static VideoCacheManager sInstance;
    private final ProxyVideoCacheManager mCache;

    private VideoCacheManager(Context context) {
        mCache = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized VideoCacheManager getProxy(Context context) {
        if (sInstance == null) {
            sInstance = new VideoCacheManager(context);
        }
        return sInstance;
    }

    public String getProxyUrl(String url) {
        return mCache.isCached(url) ? Uri.fromFile(mCache.getCacheFile(url)).toString() : url;
    }

    public static boolean clearAllCache(Context context) {
        return ProxyVideoCacheManager.clearAllCache(context);
    }





}
