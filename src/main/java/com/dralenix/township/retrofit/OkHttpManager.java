/*
 * Lazily builds one OkHttpClient (30 s to connect, 3 min to read) behind double-checked locking
 * and runs synchronous GETs on it. The volatile field makes the fully built instance visible to
 * other threads.
 */
package com.dralenix.township.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One shared OkHttp client for plain downloads; initRequest runs a blocking GET.
 */
public class OkHttpManager {
    private static volatile OkHttpManager instance;
    private final OkHttpClient client;

    private OkHttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.MINUTES)
                .build();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    /** GETs the address and returns the response; a status other than 2xx is an IOException. */
    public Response initRequest(String url) throws IOException {
        // execute() blocks the calling thread, so this cannot run on Android's main thread, and
        // the caller owns the returned Response and must close it.
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            // The response is closed before throwing so a failed call does not keep its
            // connection; code() can still be read afterwards.
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }
}
