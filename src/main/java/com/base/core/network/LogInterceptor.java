/*
 * OkHttp interceptor that logs each request line, then the response status, elapsed time and body
 * text after the rest of the chain returns.
 */
package com.base.core.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * PS: 打印请求地址、耗时和返回内容
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // nanoTime is divided by 1,000,000 to get milliseconds; for example, 2,500,000 ns logs as
        // 2ms because of integer division.
        long tookMs = (System.nanoTime() - start) / 1000000;
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)\n"
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
