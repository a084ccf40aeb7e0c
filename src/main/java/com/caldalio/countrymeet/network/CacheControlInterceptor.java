/*
 * Enables offline use of the cache. While offline, each request is forced to the cache, and every
 * response's Cache-Control header is rewritten. Connectivity is checked again after proceed, so
 * the rewrite follows the state at that moment.
 */
package com.caldalio.countrymeet.network;

import com.base.core.tools.NetworkUtils;
import com.cyrotor.kdd.application.MyApplication;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明：缓存控制拦截器
 */
public class CacheControlInterceptor implements Interceptor {
    @Override

    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isConnected(MyApplication.getContext())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        if (NetworkUtils.isConnected(MyApplication.getContext())) {
            int maxAge = 0;
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 60*60*24*28 is 2,419,200 seconds that a cached copy may be served past its expiry.
            int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
