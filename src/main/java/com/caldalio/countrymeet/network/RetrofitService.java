/*
 * Builds one process-wide OkHttp client and hands out Retrofit API proxies bound to it. The client
 * carries a disk cache, cache-control rewriting, debug-only logging, and a header and auth-status
 * interceptor. getInstance must run first, because the client is only created in the private
 * constructor; until then getmOkHttpClient returns null. createShowApi() caches one proxy for
 * ApiImp.APIURL, while the overload builds a new proxy on every call.
 */
package com.caldalio.countrymeet.network;

import android.util.Log;

import com.base.core.common.EventBusUtil;
import com.base.core.network.LogInterceptor;
import com.base.core.network.beautinetlog.RequestInterceptor;
import com.base.core.tools.AppUtils;
import com.caldalio.countrymeet.common.RemarkNameChangeEvent;
import com.caldalio.countrymeet.network.gsonconverter.MyGsonConverterFactory;
import com.hyphenate.chat.EMClient;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 说明：网络请求Service
 */
public class RetrofitService {
    private static final int CONNECTTIMEOUT = 50;
    private static final int READTIMEOUT = 50 ;
    private volatile static RetrofitService instance;
    private  static APIUrls mApiUrls;
    private static OkHttpClient mOkHttpClient;
    /**
     * The observers compare every response code against this public, non-final int; it has no
     * initializer, so it starts at 0.
     */
    public static int SERVER_SUCCESS_CODE;

    public static int PAGE_SIZE = 10;

    private RetrofitService(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        /* 设置缓存路径 */
        builder.cache(getCacheDir());
        // Added twice. As an application interceptor it forces the cache when offline; as a
        // network interceptor its header rewrite shapes what OkHttp stores in the cache.
        builder.addInterceptor(new CacheControlInterceptor());
        builder.addNetworkInterceptor(new CacheControlInterceptor());
        /* 设置超时时间 */
        builder.connectTimeout(CONNECTTIMEOUT, TimeUnit.SECONDS) ;
        builder.readTimeout(READTIMEOUT, TimeUnit.SECONDS);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);


        LogInterceptor httpLoggingInterceptor = new LogInterceptor();
        // Logging is added only in debug builds. The body logger is an application interceptor
        // added before the header interceptor below, so the requests it logs lack the fromType and
        // token headers.
        if (AppUtils.isAppInDebug(MyApplication.getContext()))
        {
            builder.addNetworkInterceptor(httpLoggingInterceptor);
            builder.addInterceptor(logging);
        }


        builder.addNetworkInterceptor(new RequestInterceptor());
        // 添加公共header，并处理登录失效
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Adds fromType 0 and the current user token as headers on every request.
                Request request = chain.request().newBuilder()
                        .addHeader("fromType", "0")
                        .addHeader("token", Utils.getUserToken()).build();
                Response response = chain.proceed(request);
                Log.e("TAG", "intercept");
                // The response is returned unchanged either way. On 403, Utils.startLogin runs. On
                // 401, EMClient logs out, a RemarkNameChangeEvent is posted, and the stored token
                // is cleared.
                if (response.code()==403){
                    Utils.startLogin();
                }
                if (response.code()==401){
                    EMClient.getInstance().logout(true);
                    EventBusUtil.sendEvent(new RemarkNameChangeEvent());
                    Utils.clearUserToken();
                }

                return response;
            }
        });

        mOkHttpClient = builder.build();
    }

    public APIUrls createShowApi() {

        // Double-checked lazy creation: only the first caller builds the proxy, and every later
        // call gets that same cached one.
        if (mApiUrls == null) {
            synchronized (RetrofitService.class) {
                if (mApiUrls == null) {
                    Retrofit retrofit = new Retrofit.Builder().client(mOkHttpClient).baseUrl(ApiImp.APIURL)
                            .addConverterFactory(MyGsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
                    mApiUrls = retrofit.create(APIUrls.class);
                }
            }
        }
        return mApiUrls;
    }

    /**
     * Creates a new proxy for the given base URL on each call. It shares the same OkHttp client,
     * and so the same interceptors and cache.
     */
    public APIUrls createShowApi(String APIUrl) {
        APIUrls mApiUrl;
        synchronized (RetrofitService.class) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(mOkHttpClient).baseUrl(APIUrl)
                    .addConverterFactory(MyGsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
            mApiUrl = retrofit.create(APIUrls.class);
        }
        return mApiUrl;
    }


    public static RetrofitService getInstance() {
        if (instance == null) {
            synchronized (RetrofitService.class) {
                if (instance == null) {
                    instance = new RetrofitService();
                }
            }
        }
        return instance;
    }

    public static OkHttpClient getmOkHttpClient(){
        return mOkHttpClient;
    }

    private Cache getCacheDir() {
        final File baseDir = MyApplication.getContext().getCacheDir();
        final File cacheDir = new File(baseDir, "httpCache");
        // 1024 * 1024 * 100 = 104,857,600 bytes, stored in httpCache under the app's cache
        // directory.
        final Cache cache = new Cache(cacheDir, 1024 * 1024 * 100);
        return cache;
    }

}
