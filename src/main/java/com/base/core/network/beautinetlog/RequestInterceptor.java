/*
 * OkHttp interceptor that logs the method, URL, headers and, when safe to read, the body of each
 * outgoing request as a boxed block, then passes the request on unchanged.
 */
package com.base.core.network.beautinetlog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * PS: 打印请求头和请求体
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder sb = new StringBuilder();
        sb.append("┌ ").append(request.method()).append(' ').append(request.url()).append('\n');
        // Headers print one per line, so each line break gets the box prefix for the next line.
        sb.append("│ ").append(request.headers().toString().replace("\n", "\n│ "));
        // 文件上传不打印内容
        if (request.body() != null && !request.body().isOneShot()
                && !String.valueOf(request.body().contentType()).startsWith("multipart")) {
            Buffer buffer = new Buffer();
            // The body is copied into a separate Buffer; the request sent onward is the original
            // object.
            request.body().writeTo(buffer);
            sb.append(buffer.readUtf8());
        }
        LogUtils.debugInfo(sb.append("\n└").toString());
        return chain.proceed(request);
    }
}
