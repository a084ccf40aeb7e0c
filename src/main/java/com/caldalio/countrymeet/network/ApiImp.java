/*
 * Wraps each backend endpoint of the app in a call that returns nothing. Each public method turns
 * its arguments or request object into path values, a query map or a body, gets an Observable from
 * the Retrofit-generated ApiService, and passes it with the caller's view and callback to
 * baseObservableSetting. That helper runs the HTTP call on the RxJava io scheduler and delivers
 * the result on the Android main thread through an ApiSubscriber. All calls of one instance share
 * a single OkHttpClient whose interceptors attach the fromType and token headers and react to 401
 * and 403 responses, and whose cookie jar keeps cookies in a PersistentCookieStore. Callers
 * normally reach it through the lazily created instance from getInstance.
 */
package com.caldalio.countrymeet.network;

import android.text.TextUtils;
import android.util.Log;

import com.base.core.common.EventBusUtil;
import com.base.core.network.LogInterceptor;
import com.base.core.tools.AppUtils;
import com.caldalio.countrymeet.common.RemarkNameChangeEvent;
import com.caldalio.countrymeet.network.gsonconverter.MyGsonConverterFactory;
import com.hyphenate.chat.EMClient;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.GetGroupSettingReponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.AddressBean;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.bean.CategoryIdBean;
import com.dralenix.township.http.bean.CircleCategory;
import com.dralenix.township.http.bean.CircleStrategyDetail;
import com.dralenix.township.http.bean.CircleStrategyInfo;
import com.dralenix.township.http.bean.HomeCommentBaen;
import com.dralenix.township.http.bean.PaiseCommentBean;
import com.dralenix.township.http.bean.SearchDingyuehao;
import com.dralenix.township.http.bean.SearchGroup;
import com.dralenix.township.http.bean.UpdateBean;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.request.AddGroupAdminRequest;
import com.dralenix.township.http.request.AddGroupMembersRequest;
import com.dralenix.township.http.request.AgreeJoinGroupRequest;
import com.dralenix.township.http.request.ApplyAddFriendRequest;
import com.dralenix.township.http.request.ApplyJoinGroupRequest;
import com.dralenix.township.http.request.BannerAndAdvRequest;
import com.dralenix.township.http.request.BindPhoneRequest;
import com.dralenix.township.http.request.CancleZanRequest;
import com.dralenix.township.http.request.CheckLetterDetailRequest;
import com.dralenix.township.http.request.CircleOfficalAccoutReponse;
import com.dralenix.township.http.request.CommentNewsRequest;
import com.dralenix.township.http.request.CommentRequest;
import com.dralenix.township.http.request.ContributeRequest;
import com.dralenix.township.http.request.CreateBusinessCardRequest;
import com.dralenix.township.http.request.CreateGroupInfoResponse;
import com.dralenix.township.http.request.DeleteGroupMemberRequest;
import com.dralenix.township.http.request.DeleteGroupRequest;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.request.DeleteUsePostRequest;
import com.dralenix.township.http.request.DeleteUserCommentRequest;
import com.dralenix.township.http.request.EditUserPassWordRequest;
import com.dralenix.township.http.request.EditUserPhoneRequest;
import com.dralenix.township.http.request.EditeBusinessCardRequest;
import com.dralenix.township.http.request.EditeGroupInfoRequest;
import com.dralenix.township.http.request.FollowRequest;
import com.dralenix.township.http.request.GetAreaIdByNameRequest;
import com.dralenix.township.http.request.GetBusinessCardDetailRequest;
import com.dralenix.township.http.request.GetBusinessCardRequest;
import com.dralenix.township.http.request.GetCommentDetailRequest;
import com.dralenix.township.http.request.GetCommentReplyDetailRequest;
import com.dralenix.township.http.request.GetFriendsPostRequest;
import com.dralenix.township.http.request.GetFriendsRequest;
import com.dralenix.township.http.request.GetJianBaoItemRequest;
import com.dralenix.township.http.request.GetMessageRequest;
import com.dralenix.township.http.request.GetPhoneContactRequest;
import com.dralenix.township.http.request.GetQYItemReponse;
import com.dralenix.township.http.request.GetQYItemRequest;
import com.dralenix.township.http.request.GetRecomFriendsRequest;
import com.dralenix.township.http.request.GetRemarkRequest;
import com.dralenix.township.http.request.GetSystemNoticeRequest;
import com.dralenix.township.http.request.GetUserCommentRequset;
import com.dralenix.township.http.request.GetUserFollowRequest;
import com.dralenix.township.http.request.GetUserZanRequest;
import com.dralenix.township.http.request.ModifyName;
import com.dralenix.township.http.request.OfficalAccountRequest;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.request.PostGroupSettingRequest;
import com.dralenix.township.http.request.PostOfficalAccountTypeRequest;
import com.dralenix.township.http.request.PostReportRequest;
import com.dralenix.township.http.request.PostsRequest;
import com.dralenix.township.http.request.PraiseBean;
import com.dralenix.township.http.request.PutUserGPRSPutRequest;
import com.dralenix.township.http.request.RegistRequest;
import com.dralenix.township.http.request.RejectJoinGroupRequest;
import com.dralenix.township.http.request.ReplayPostRequest;
import com.dralenix.township.http.request.ReplyCommendRequest;
import com.dralenix.township.http.request.ReplyRequest;
import com.dralenix.township.http.request.Replybean;
import com.dralenix.township.http.request.SearchGroupRequest;
import com.dralenix.township.http.request.SearchRequest;
import com.dralenix.township.http.request.SendFeedBackListRequest;
import com.dralenix.township.http.request.SendFeedBackTextRequest;
import com.dralenix.township.http.request.SendLetterRequest;
import com.dralenix.township.http.request.ServceActivityRequest;
import com.dralenix.township.http.request.SetFriendGroupRequest;
import com.dralenix.township.http.request.TransferGroupRequest;
import com.dralenix.township.http.request.UpImageVideoToServerRequest;
import com.dralenix.township.http.request.UpMessageStatusRequest;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.request.UpUserGPSRequest;
import com.dralenix.township.http.request.UserActivityRequest;
import com.dralenix.township.http.request.UserHomePageInfoRequest;
import com.dralenix.township.http.response.AgentReponse;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.http.response.FileServerReponse;
import com.dralenix.township.http.response.GetBusinessCardDetailResponse;
import com.dralenix.township.http.response.GetBusinessCardResponse;
import com.dralenix.township.http.response.GetCommentDetailResponse;
import com.dralenix.township.http.response.GetFeedBackListResponse;
import com.dralenix.township.http.response.GetFriendsResponse;
import com.dralenix.township.http.response.GetJainbaoDettailReponse;
import com.dralenix.township.http.response.GetJianBaoItemReponse;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.http.response.GetRecomfriendsReponse;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.http.response.GetUserCommentResponse;
import com.dralenix.township.http.response.GetUserFollowResponse;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.http.response.OfficalAccountReponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.OfficalAccountTagReponse;
import com.dralenix.township.http.response.OrginalReponse;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ReplayPostResponse;
import com.dralenix.township.http.response.ReplyCommentRequest;
import com.dralenix.township.http.response.ReplyCommentResponse;
import com.dralenix.township.http.response.ReportReponse;
import com.dralenix.township.http.response.ServiceTalkResponse;
import com.dralenix.township.http.response.SettingIdReponse;
import com.dralenix.township.http.response.UpImageVideoToServerResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.http.response.UserHomePageInfoResponse;
import com.dralenix.township.http.response.ZanDetailReponse;
import com.dralenix.township.retrofit.ApiSubscriber;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.cookies.PersistentCookieStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds the base addresses as mutable statics. Per instance it holds the header interceptor, the
 * configured client and the ApiService proxy built from them; all three instance fields are final
 * and set once in the constructor, so one instance never switches client or base URL.
 */
public class ApiImp {
    /**
     * Web base for share pages. It is read once, when the class initialises, to build shar_Post,
     * so assigning a new value later does not change shar_Post.
     */
    public static String appWebUrl = "http://web.example/";
    /**
     * Retrofit base URL, taken from the countrymeet.api.url system property when it is set and
     * otherwise from the default shown. Only the constructor reads it, so a change made after an
     * instance exists does not redirect that instance's ApiService; it affects only instances
     * built afterwards.
     */
    public static String APIURL = System.getProperty("countrymeet.api.url", "http://203.0.113.10:8083");
    public static String HUN_LIAN = "https://match.example";
    /**
     * Application interceptor that adds the request headers and handles 401 and 403 responses. It
     * is stored as a field, but it takes effect only through its registration with the client
     * builder in the constructor.
     */
    private final Interceptor interceptor;

    /**
     * Concatenated from appWebUrl during static initialisation. It gets the intended prefix
     * because appWebUrl is declared above it, and Java initialises static fields in textual order.
     */
    public static String shar_Post = appWebUrl + "share/post.html";
    public static String shar_News;
    /**
     * These share addresses start as null; no code in this class assigns them.
     */
    public static String shar_Service;
    public static String shar_Gover;
    public static String shar_Attr;

    /**
     * Slot for the shared instance. It is volatile so that a thread that reads a non-null value in
     * getInstance also sees the fully constructed ApiImp, which double-checked locking depends on.
     */
    private static volatile ApiImp apiImp = null;
    /**
     * Retrofit proxy whose methods produce the Observables; every public wrapper below obtains its
     * request from it.
     */
    private final ApiService apiService;
    /**
     * The one client behind apiService, also returned by getOkHttpClient so that other callers
     * share its cookie jar, headers, 401/403 handling and three-minute timeouts.
     */
    private final OkHttpClient okHttpClient;

    /**
     * Creates the shared instance lazily with double-checked locking. The unsynchronised read is a
     * fast path once the slot is set. The second read inside the lock stops two threads that both
     * saw null from each building a client. The local copy avoids a second volatile read on
     * return. The constructor is public, so an ApiImp made with new gets its own client and
     * ApiService.
     */
    public static ApiImp getInstance() {
        ApiImp inst = apiImp;
        if (inst == null) {
            synchronized (ApiImp.class) {
                inst = apiImp;
                if (inst == null) {
                    inst = new ApiImp();
                    apiImp = inst;
                }
            }
        }
        return inst;
    }

    /**
     * Builds the client in a fixed order: cookie jar, body logging, the header interceptor as
     * application interceptors, a debug-only network logger, then timeouts. Retrofit is then bound
     * to APIURL with the custom Gson converter and the RxJava 2 adapter. It calls
     * MyApplication.getContext() twice, so the application context must be available before the
     * first getInstance call.
     */
    public ApiImp() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Each instance gets its own CookiesManager; the cookies themselves live in the store that
        // the manager obtains from PersistentCookieStore.getInstance().
        CookiesManager cookiesManager = new CookiesManager();
        okHttpClientBuilder.cookieJar(cookiesManager);
        //Log
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Debug builds log full request and response bodies. Release builds use NONE, which leaves
        // the interceptor in the chain but silent.
        loggingInterceptor.setLevel(AppUtils.isAppInDebug(MyApplication.getContext())
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added before the header interceptor, so it is the outer application interceptor and logs
        // each request as it enters the chain, before fromType and token are attached.
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        // 为每个请求添加来源和token请求头，并处理登录失效
        this.interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Runs on the thread that executes the call; for the wrappers here that is an
                // io-scheduler thread, so the login, logout and event side effects below also run
                // off the main thread.
                Request originalRequest = chain.request();
                // newBuilder copies the caller's request and appends fromType 0 and the current
                // token. addHeader appends rather than replaces, so a request that already has one
                // of these headers sends both values. The token is read anew for every request, so
                // a token stored or cleared after login takes effect on the next call.
                Request request = originalRequest.newBuilder()
                        .addHeader("fromType", "0")
                        .addHeader("token", Utils.getUserToken())
                        .build();
                // The rest of the chain runs here, including the debug network logger and OkHttp's
                // own redirect handling; the status checked below is that of the response this
                // chain finally yields.
                Response mResponse = chain.proceed(request);
                Log.e("TAG", "intercept");
                // A 403 only starts the login flow: the stored token is kept and the response
                // still goes back to the caller.
                if (mResponse.code() == 403) {
                    Utils.startLogin();
                }
                if (mResponse.code() == 401) {  // 未登陆或过期
                    // On 401 the EMClient session is ended first, then a RemarkNameChangeEvent is
                    // posted, and then the stored token is cleared, so the next request's token
                    // header reflects the cleared state. The 403 and 401 checks are separate ifs,
                    // but a response has one code, so at most one branch runs.
                    EMClient.getInstance().logout(true);
                    EventBusUtil.sendEvent(new RemarkNameChangeEvent());
                    Utils.clearUserToken();
                }
                // The response is returned unchanged for every status, 401 and 403 included, so
                // ApiSubscriber still receives the failed result after the side effects above.
                return mResponse;
            }
        };
        LogInterceptor logInterceptor = new LogInterceptor();
        // As a network interceptor, LogInterceptor sees each request after the header interceptor
        // and OkHttp have added their headers, unlike the HttpLoggingInterceptor registered
        // earlier. It is added only in debug builds.
        if (AppUtils.isAppInDebug(MyApplication.getContext())) {
            okHttpClientBuilder.addNetworkInterceptor(logInterceptor);
        }
        // Registered after the logging interceptor, so it sits inside it in the application chain.
        // Note that retryOnConnectionFailure(false) below makes connection failures reach the
        // subscriber instead of being retried silently, and that each of the three timeouts is
        // three minutes.
        okHttpClientBuilder.addInterceptor(interceptor);
        // Add other OkHttp Config
        okHttpClient =
                okHttpClientBuilder.retryOnConnectionFailure(false)
                        .readTimeout(3, TimeUnit.MINUTES)
                        .connectTimeout(3, TimeUnit.MINUTES)
                        .writeTimeout(3, TimeUnit.MINUTES)
                        .build();

        // RxJava2CallAdapterFactory.create(), unlike createAsync or createWithScheduler, runs each
        // HTTP call synchronously on whichever thread subscribes to the Observable, which is why
        // baseObservableSetting adds subscribeOn(Schedulers.io()). Every response body is parsed
        // through MyGsonConverterFactory, the only converter registered.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 关系到顶层使用哪一个CallAdapter
                .baseUrl(APIURL)
                .build();
        // The proxy is built once per instance. Its Observables are cold, so building one in a
        // wrapper sends nothing; the request leaves only when baseObservableSetting subscribes.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Shared ending of every public method: subscribing starts the HTTP call on Schedulers.io(),
     * and results and errors reach ApiSubscriber, which receives the view and callback, on the
     * main thread. The parameters are raw types, so the compiler does not match the Observable's
     * element type to the callback's type argument; a mismatch would surface only when the
     * callback uses the value. subscribe(Observer) returns nothing, so no Disposable comes back
     * from this class.
     */
    private void baseObservableSetting(Observable observable, BaseActivityView
            baseActivityView, IApiSubscriberCallBack onNext) {
        // subscribeOn may appear anywhere in the chain, but observeOn must follow the network work
        // so that the ApiSubscriber callbacks run on the Android main thread, where view code may
        // run.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(baseActivityView, onNext));
    }

    /**
     * Gives callers endpoints that have no wrapper here; such callers must subscribe and choose
     * schedulers themselves, because the io/main-thread handling lives only in
     * baseObservableSetting.
     */
    public ApiService getApiService() {
        return apiService;
    }

    /** The client with the cookie jar, logging and the 401/403 handling, shared by the township client. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void getSMSCodeNew(String phoneNum, int type, BaseActivityView mView,
                              IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // Phone number and type are passed straight through. The raw Observable means the String
        // payload type is only asserted by the callback's declaration.
        Observable observable = apiService.getSMSCodeNew(phoneNum, type);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 绑定手机号码
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void bindPhone(BindPhoneRequest request, BaseActivityView mView,
                          IApiSubscriberCallBack<BaseApiResultData<UserInfo>> callBack) {
        // Only the phone, the SMS code and the device id are read from the request and passed as
        // separate arguments.
        Observable observable = apiService.bindPhone(request.getPhone(), request.getSmsCode(), request.getDeviceId());
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 首页推荐列表
     *
     * @param mView
     * @param callBack
     */
    public void homerecommentlist(HomeCommentBaen homeCommentBaen, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        // Query keys c, s and t come from getC, getPagersize and getType; for example, page 2 with
        // page size 20 and type 1 gives {c=2, s=20, t=1}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("c", homeCommentBaen.getC());
        map.put("s", homeCommentBaen.getPagersize());
        map.put("t", homeCommentBaen.getType());
        Observable observable = apiService.homecommentlist(map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 广场评论列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getPostCommentone(CommentRequest request, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<List<PlazaConmentListBean>>> callBack) {
        Map<String, Object> params = new HashMap<>();
        // code stays 0 when no user is cached or the cached user has no home area code; both null
        // checks are needed because either getter may yield null. With a home area code of 4201
        // the map becomes {c, s, code=4201}.
        int code = 0;
        if (Constans.getUserInfo() != null && Constans.getUserInfo().getHomeAreaCode() != null) {
            code = Constans.getUserInfo().getHomeAreaCode().intValue();
        }
        params.put("c", request.getCurrent());
        params.put("s", request.getSize());
        params.put("code", code);
        // Type and post id go to ApiService as their own arguments, separate from the paging map.
        Observable observable = apiService.getPostCommentsone(request.getType(), request.getPostId(), params);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 广场2级回复列表
     *
     * @param replybean
     * @param mView
     * @param callBack
     */
    public void getHomeReplyDetai(Replybean replybean, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<List<PlazaConmentListBean.AllReplyDtoBean>>> callBack) {
        // Same paging keys and home-area fallback as getPostCommentone: code is 0 unless a cached
        // user with a non-null home area code exists.
        HashMap<String, Object> map = new HashMap<>();
        map.put("c", replybean.getCurrent());
        map.put("s", replybean.getSize());
        int code = 0;
        if (Constans.getUserInfo() != null && Constans.getUserInfo().getHomeAreaCode() != null) {
            code = Constans.getUserInfo().getHomeAreaCode().intValue();
        }
        map.put("code", code);
        Observable observable = apiService.gethomeReplyDetails(replybean.getType(), replybean.getPostId(), map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 订阅号详情
     *
     * @param Id
     * @param mView
     * @param callBack
     */
    public void getOfficalPageDetail(long Id, BaseActivityView mView,
                                     IApiSubscriberCallBack<BaseApiResultData<OfficalAccountResponse>> callBack) {
        // The id goes straight to ApiService; no query map is built for this endpoint.
        baseObservableSetting(apiService.getOfficalPageDetail(Id), mView, callBack);
    }

    /**
     * 订阅号关注按钮
     *
     * @param officalid
     * @param postFollowRequest
     * @param mView
     * @param callBack
     */
    public void postattention(long officalid, PostFollowRequest postFollowRequest,
                              BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<Integer>> callBack) {
        // Only t from the request is sent as a query value. The follower id comes from
        // Constans.getUserInfo(), which must be non-null here because it is dereferenced without
        // the check that getPostCommentone makes.
        Map<String, Object> map = new HashMap<>();
        map.put("t", postFollowRequest.getT());
        Observable<BaseApiResultData<Integer>> observable = apiService.postAttention(Constans.getUserInfo().getId(), officalid, map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 点赞
     *
     * @param bean
     * @param mView
     * @param callBack
     */
    public void praise(PraiseBean bean, BaseActivityView mView,
                       IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        // The whole PraiseBean is handed to ApiService as one argument instead of being split into
        // query values.
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.praise(bean);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 取消点赞
     *
     * @param bean
     * @param mView
     * @param callBack
     */
    public void deletepraise(DeletePraiseBean bean, BaseActivityView mView,
                             IApiSubscriberCallBack<BaseApiResultData> callBack) {
        // The callback is typed with the raw BaseApiResultData, so its payload carries no
        // compile-time type.
        Observable<BaseApiResultData> observable;
        Log.w("leisure", "request = " + bean);
        observable = apiService.deletepraise(bean);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 订阅号列表
     *
     * @param mView
     * @param callBack
     */
    public void getUserOfficalList(BaseActivityView mView,
                                   IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        // Takes no parameters from the caller; the result is parsed into the same post list type
        // used by the feed calls.
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getUserOfficalList();
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 广场分享
     *
     * @param mView
     * @param callBack
     */
    public void upShareNum(UpShareNumRequest request, BaseActivityView mView,
                           IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The request object is passed whole, and the callback expects a String payload.
        Observable<BaseApiResultData<String>> observable = apiService.upShareNum(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 发言列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getTalkList(PostsRequest request, BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        // userId is sent twice, as an ApiService argument and under key userId, and t is always
        // the string "1" whatever the request holds. For example, user 7, page 1, size 10 gives
        // {userId=7, c=1, s=10, t=1}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", request.getUserId());
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        map.put("t", "1");
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getTalkList(request.getUserId(), map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 服务界面发言列表
     * @param request
     * @param mView
     * @param callBack
     */
    public void getServiceTalkList(PostsRequest request, BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<List<ServiceTalkResponse>>> callBack) {
        // Mirrors getTalkList, but the user id goes under key id instead of userId and the results
        // are parsed as ServiceTalkResponse; t is again always "1".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", request.getUserId());
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        map.put("t", "1");
        Observable<BaseApiResultData<List<ServiceTalkResponse>>> observable = apiService.getServceTalkList(request.getUserId(), map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 粉丝列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getFollowerList(PostsRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        // The map carries only c and s, and no user id goes with this call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getFollowerList(map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 点赞列表
     */
    public void getLikeList(PostsRequest request, BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        // Same paging map as getFollowerList, with the request's user id passed as a separate
        // ApiService argument.
        HashMap<String, Object> map = new HashMap<>();
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getLikeList(request.getUserId(), map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 回复帖子
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void replayPost(ReplayPostRequest request, BaseActivityView mView,
                           IApiSubscriberCallBack<BaseApiResultData<ReplayPostResponse>> callBack) {
        // This overload is picked when the argument is a ReplayPostRequest. It calls replayPost
        // with the body and the post author's id, while the ReplyRequest overload below calls
        // replayContentPost with the body alone.
        Observable<BaseApiResultData<ReplayPostResponse>> observable = apiService.replayPost(request, request.getPostUserId());
        baseObservableSetting(observable, mView, callBack);

    }

    /**
     * 回复广场帖子
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void replayPost(ReplyRequest request, BaseActivityView mView,
                           IApiSubscriberCallBack<BaseApiResultData<ReplayPostResponse>> callBack) {
        // Shares its callback type with the other replayPost overload, so the endpoint is chosen
        // only by which request class the caller builds.
        Observable<BaseApiResultData<ReplayPostResponse>> observable = apiService.replayContentPost(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 回复广场评论
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void replayCommendPost(ReplyCommendRequest request, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<ReplayPostResponse>> callBack) {
        // The request is sent whole, and the reply result uses the same ReplayPostResponse type as
        // both replayPost overloads.
        Observable<BaseApiResultData<ReplayPostResponse>> observable = apiService.replayCommentPost(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 轮播和广告
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getAdvAndBanner(BannerAndAdvRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<List<BannerAndAdvResponse>>> callBack) {
        // Keys differ from most list calls: p comes from getPostion, c carries the area id, and
        // paging uses current and size instead of c and s. For example, position 1, area 4201,
        // page 1 of 10 gives {p=1, c=4201, current=1, size=10}.
        Map<String, Object> map = new HashMap<>();
        map.put("p", request.getPostion());
        map.put("c", request.getAreaId());
        map.put("current", request.getCurrent());
        map.put("size", request.getSize());
        Observable<BaseApiResultData<List<BannerAndAdvResponse>>> observable = apiService.getAdvAndBanner(map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取帖子详情
     *
     * @param postId
     * @param mView
     * @param callBack
     */
    public void getPostDetailById(long postId, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<PostsResponse>> callBack) {
        // The post id is the only value sent; the single PostsResponse comes back through the
        // callback.
        Observable<BaseApiResultData<PostsResponse>> observable = apiService.getPostDetailById(postId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取资迅评论列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getNewsComments(CommentRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<List<CommentDetailResponse>>> callBack) {
        // The raw Map leaves keys and values unchecked. c and s are appended to an empty string,
        // so page 3 is sent as the String "3", while sort keeps whatever type getSort returns.
        Map map = new HashMap<>();
        map.put("sort", request.getSort());
        map.put("c", request.getCurrent() + "");
        map.put("s", request.getSize() + "");
        // News id and type are passed as separate ApiService arguments ahead of the map.
        Observable<BaseApiResultData<List<CommentDetailResponse>>> observable = apiService.getNewsComments(request.getNewsId(), request.getType(), map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 资迅评论
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void commentNews(CommentNewsRequest request, BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<CommentDetailResponse>> callBack) {
        // The raw cast makes the assignment compile whatever generic type commentNews declares;
        // the callback's CommentDetailResponse type is not checked against it.
        Observable<BaseApiResultData<CommentDetailResponse>> observable = (Observable) apiService.commentNews(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 根据名字找群
     *
     * @param request
     * @param callBack
     */
    public void searchGroup(SearchGroupRequest request, BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<List<GetUserGroupsResponse>>> callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // p is added only for non-empty search text; with null or an empty string the map holds
        // just s and c.
        if (!TextUtils.isEmpty(request.getP())) {
            map.put("p", request.getP());
        }
        map.put("s", request.getSize());
        map.put("c", request.getCurrent());
        // Integer.valueOf converts the request's code before it reaches ApiService as its own
        // argument; paging uses keys s and c.
        Observable<BaseApiResultData<List<GetUserGroupsResponse>>> observable = apiService.searchGroup(Integer.valueOf(request.getCode()), map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 根据城市名称获取城市ID
     */
    public void getAreaIdByName(GetAreaIdByNameRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<Integer>> callBack) {
        // City and area names go as two separate arguments, and the callback expects an Integer
        // payload.
        Observable<BaseApiResultData<Integer>> observable = apiService.getAreaIdByName(request.getCityName(), request.getAreaName());
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 修改用户信息
     *
     * @param userInfo
     * @param mView
     * @param callBack
     */
    public void completeUserinfoNew(UserInfo userInfo, BaseActivityView mView,
                                    IApiSubscriberCallBack<BaseApiResultData<UserInfo>> callBack) {
        // The UserInfo object itself is the request payload; the updated UserInfo comes back to
        // the callback.
        Observable<BaseApiResultData<UserInfo>> observable = apiService.completeUserinfoNew(userInfo);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 注册
     *
     * @param mView
     * @param callBack
     */
    public void registNew(RegistRequest request, BaseActivityView mView,
                          IApiSubscriberCallBack<BaseApiResultData<UserInfo>> callBack) {
        // The request is sent whole; on success the callback receives a UserInfo.
        Observable<BaseApiResultData<UserInfo>> observable = apiService.registNew(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取省级列表
     *
     * @param mView
     * @param callBack
     */
    public void getpProvinces(BaseActivityView mView,
                              IApiSubscriberCallBack<BaseApiResultData<List<ChinaCityResponse>>> callBack) {
        // Takes no arguments and yields a list of ChinaCityResponse; getProvinces further down
        // uses a different ApiService method and parses into AddressBean instead.
        Observable<BaseApiResultData<List<ChinaCityResponse>>> observable = apiService.getpProvinces();
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 通过省级获取市级
     *
     * @param parentId
     * @param mView
     * @param callBack
     */
    public void getCity(String parentId, BaseActivityView mView,
                        IApiSubscriberCallBack<BaseApiResultData<List<ChinaCityResponse>>> callBack) {
        // The parent id is passed as a String unchanged; the result type matches the province
        // list.
        Observable<BaseApiResultData<List<ChinaCityResponse>>> observable = apiService.getCity(parentId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 通过市级获取区级
     *
     * @param cityId
     * @param mView
     * @param callBack
     */
    public void getArea(String cityId, BaseActivityView mView,
                        IApiSubscriberCallBack<BaseApiResultData<List<ChinaCityResponse>>> callBack) {
        // The city id is passed as a String unchanged, and the result is again a list of
        // ChinaCityResponse.
        Observable<BaseApiResultData<List<ChinaCityResponse>>> observable = apiService.getArea(cityId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 通过用户id获取用户信息
     *
     * @param userId
     * @param mView
     * @param callBack
     */
    public void getUserInfoById(String userId, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<UserInfo>> callBack) {
        // The user id is a String here and goes straight to ApiService.
        Observable<BaseApiResultData<UserInfo>> observable = apiService.getUserInfoById(userId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 上传用户GPS坐标
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void upUserGPS(UpUserGPSRequest request, BaseActivityView mView,
                          IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The user id, held as a String in the request, is converted with StringUtil.stringToLong
        // before reaching ApiService, and the whole request is sent as well.
        Observable<BaseApiResultData<String>> observable = apiService.updateUserGPS(StringUtil.stringToLong(request.getUserId()), request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 上传图片，视频
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void upImageVideoToServer(UpImageVideoToServerRequest request, BaseActivityView mView,
                                     IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>> callBack) {
        // originalPostId and originalSize are added only when originalPostId is positive. For
        // example, 57 with size 3 gives {originalPostId=57, originalSize=3}, while 0 or a negative
        // id leaves the map empty.
        HashMap<String, Object> versionMap = new HashMap<>();
        if (request.getOriginalPostId() > 0) {
            versionMap.put("originalPostId", request.getOriginalPostId());
            versionMap.put("originalSize", request.getOriginalSize());
        }
        // sourceId becomes a String by appending it to an empty string. It is passed together with
        // the file source, the use position, the optional version map and the file URL.
        Observable<BaseApiResultData<UpImageVideoToServerResponse>> observable =
                apiService.upImageVideoToServer(request.getSourceId() + "", request.getFileSource(), request.getUsePotion(), versionMap, request.getFileUrl());

        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 上传图片，同城广告
     *
     * @param file
     * @param mView
     * @param callBack
     */
    public void upSameCityAdToServer(File file, BaseActivityView mView,
                                     IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>> callBack) {
        //文件
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
        //请求体
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", "") //name属性要与服务端接口名一致
                .addFormDataPart("psd", "")
                .addFormDataPart("file", file.getName(), fileRequestBody)
                .build();

        Observable<BaseApiResultData<UpImageVideoToServerResponse>> observable = (Observable) apiService.uploadSameCityAd(requestBody);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 上传图片，视频
     *
     * @param id
     * @param request
     * @param mView
     * @param callBack
     */
    public void upImageVideoToServer(long id, UpImageVideoToServerRequest request, BaseActivityView
            mView, IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>> callBack) {
        // Builds the same optional version map as the other upImageVideoToServer overload: both
        // keys only when originalPostId is positive.
        HashMap<String, Object> versionMap = new HashMap<>();
        if (request.getOriginalPostId() > 0) {
            versionMap.put("originalPostId", request.getOriginalPostId());
            versionMap.put("originalSize", request.getOriginalSize());
        }
        Observable<BaseApiResultData<UpImageVideoToServerResponse>> observable =
                apiService.upImageVideoToServer(request.getSourceId() + "", request.getFileSource(), request.getUsePotion(), versionMap, request.getFileUrl());

        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 回复资迅评论
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void replyNewsComment(ReplyCommentRequest request, BaseActivityView mView,
                                 IApiSubscriberCallBack<BaseApiResultData<ReplyCommentResponse>> callBack) {
        // The request object is sent whole, and the callback receives a ReplyCommentResponse.
        Observable<BaseApiResultData<ReplyCommentResponse>> observable = apiService.replyNewsComment(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取资迅评论详情
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getCommentDetail(GetCommentDetailRequest request, BaseActivityView mView,
                                 IApiSubscriberCallBack<BaseApiResultData<List<GetCommentDetailResponse>>> callBack) {
        // Only c and s are sent as query values.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("c", request.getCurrent());
        hashMap.put("s", request.getSize());
        // The endpoint path is built by joining serverPath directly to the comment id with no
        // separator, so serverPath must already end with any needed slash; for comment id 42 the
        // path is serverPath followed by 42.
        Observable<BaseApiResultData<List<GetCommentDetailResponse>>> observable = apiService.getCommentDetail(request.getServerPath() + request.getCommentId(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获得评论回复详情
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getCommentReplyDetail(GetCommentReplyDetailRequest request, BaseActivityView mView,
                                      IApiSubscriberCallBack<BaseApiResultData<List<CommentDetailResponse>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("c", request.getCurrent());
        hashMap.put("s", request.getSize());
        // Same path concatenation as getCommentDetail, using the reply id instead of the comment
        // id.
        Observable<BaseApiResultData<List<CommentDetailResponse>>> observable =
                apiService.getCommentReplyDetail(request.getServerPath() + request.getReplyId(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取同城列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getPosts(PostsRequest request, BaseActivityView mView,
                         IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        // code, c, s and t are sent as the request gives them, without the home-area fallback that
        // the comment-list calls apply.
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", request.getCode());
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        map.put("t", request.getT());
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getPosts(map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取服务器id
     *
     * @param mView
     * @param callBack
     */
    public void getServerId(BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<Long>> callBack) {
        // Takes no arguments; the callback receives a Long payload.
        Observable<BaseApiResultData<Long>> observable = apiService.getServerId();
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获得广场评论列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getPostComments(CommentRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<List<CommentDetailResponse>>> callBack) {
        // Unlike getNewsComments, c and s keep their numeric types here, and sort is included
        // whatever its value.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("sort", request.getSort());
        hashMap.put("c", request.getCurrent());
        hashMap.put("s", request.getSize());

        // Post id and type are passed separately from the map, matching the argument layout of
        // getNewsComments.
        Observable<BaseApiResultData<List<CommentDetailResponse>>> observable = apiService.getPostComments(request.getPostId(), request.getType(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 回复发帖评论
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void replyPostComment(ReplyCommentRequest request, BaseActivityView mView,
                                 IApiSubscriberCallBack<BaseApiResultData<ReplyCommentResponse>> callBack) {

        // The request is sent whole, and the result type is shared with replyNewsComment.
        Observable<BaseApiResultData<ReplyCommentResponse>> observable =
                apiService.replyPostComment(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取服务器资源地址
     *
     * @param mView
     * @param callBack
     */
    public void getServerFilePath(BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<FileServerReponse>> callBack) {
        // Takes no arguments and returns a FileServerReponse.
        Observable<BaseApiResultData<FileServerReponse>> observable = apiService.getServerFilePath();
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 查看其他用户的首页
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void checkOtherUserHomePage(UserHomePageInfoRequest request, BaseActivityView mView,
                                       IApiSubscriberCallBack<BaseApiResultData<UserHomePageInfoResponse>> callBack) {
        // Only the user id is read from the request.
        Observable<BaseApiResultData<UserHomePageInfoResponse>> observable = apiService.checkOtherUserHomePage(request.getUserId());
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 查看自己的首页
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void checkMySelfUserHomePage(UserHomePageInfoRequest request, BaseActivityView mView,
                                        IApiSubscriberCallBack<BaseApiResultData<UserBean>> callBack) {
        // Same request type as checkOtherUserHomePage, but the result is parsed as UserBean
        // instead of UserHomePageInfoResponse.
        Observable<BaseApiResultData<UserBean>> observable = apiService.checkMySelfUserHomePage(request.getUserId());
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取好友列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getFriends(GetFriendsRequest request, BaseActivityView mView,
                           IApiSubscriberCallBack<BaseApiResultData<List<GetFriendsResponse>>> callBack) {
        // The map carries paging only; the user id is a separate argument.
        HashMap<String, Object> map = new HashMap<>();
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        Observable<BaseApiResultData<List<GetFriendsResponse>>> observable = apiService.getFriends(request.getUserId(), map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取用户消息
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getUserMessage(GetMessageRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<List<GetMessageResponse>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // t is added only for a positive type, so 0 or a negative type omits the filter and the
        // query carries just c and s.
        if (request.getType() > 0) {
            hashMap.put("t", request.getType());
        }

        hashMap.put("c", request.getCurrent());
        hashMap.put("s", request.getSize());
        Observable<BaseApiResultData<List<GetMessageResponse>>> observable = apiService.getUserMessage(request.getUserId(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取系统通知
     *
     * @param request 参数
     * @param mView   ui
     * @param callBack
     */
    public void getSystenNotice(GetSystemNoticeRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<List<GetSystemNoticeResponse>>> callBack) {
        // Only c and s are sent; no user id goes with this request.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("c", request.getCurrent());
        hashMap.put("s", request.getSize());
        Observable<BaseApiResultData<List<GetSystemNoticeResponse>>> observable = apiService.getSystenNotice(hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 查看详细的私信内容
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void checkLetterDetail(CheckLetterDetailRequest request, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<List<GetSystemNoticeResponse>>> callBack) {

        // Only the message id is sent. The raw cast lets the result be typed as a list of
        // GetSystemNoticeResponse without a compile-time check.
        Observable<BaseApiResultData<List<GetSystemNoticeResponse>>> observable = (Observable) apiService.checkLetterDetail(request.getMessageId());
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 发送私信
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void sendLetter(SendLetterRequest request, BaseActivityView mView,
                           IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The letter request is sent whole, and the callback expects a String payload.
        Observable<BaseApiResultData<String>> observable = apiService.sendLetter(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 回复私信
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void replyLetter(SendLetterRequest request, BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The message id is passed on its own and the whole request goes along as well, so one
        // SendLetterRequest type serves both sending and replying.
        Observable<BaseApiResultData<String>> observable = apiService.replyLetter(request.getMessageId(), request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 更新消息状态
     *
     * @param request  请求参数
     * @param mView    界面
     * @param callBack 消息回调
     */
    public void upMessageStatus(UpMessageStatusRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();

        // Only the first non-null of a, s and p is sent, checked in that order. For example, with
        // a null and both s and p set the map is {s=...} and p is left out; when all three are
        // null the map is empty.
        if (request.getA() != null) {
            hashMap.put("a", request.getA());
        } else if (request.getS() != null) {
            hashMap.put("s", request.getS());
        } else if (request.getP() != null) {
            hashMap.put("p", request.getP());
        }
        // The message id is passed as its own argument next to the status map.
        Observable<BaseApiResultData<String>> observable = apiService.upMessageStatus(request.getMessageId(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取用户群组
     *
     * @param userId   用户id
     * @param mView    界面
     * @param callBack 回调函数
     */
    public void getUserGroups(long userId, BaseActivityView mView,
                              IApiSubscriberCallBack<BaseApiResultData<List<GetUserGroupsResponse>>> callBack) {
        // The user id is passed straight through, with no paging.
        Observable<BaseApiResultData<List<GetUserGroupsResponse>>> observable = apiService.getUserGroups(userId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 创建群组
     *
     * @param response 创建
     * @param mView    界面
     * @param callBack 回调
     */
    public void createGroup(CreateGroupInfoResponse response, BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<GetUserGroupsResponse>> callBack) {
        // The creation data is sent whole, and the created group comes back as
        // GetUserGroupsResponse.
        Observable<BaseApiResultData<GetUserGroupsResponse>> observable = apiService.createGroup(response);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 查看群组详情 返回消息
     *
     * @param userId   用户id
     * @param groupId  群 id
     * @param mView    ui
     * @param callBack 接口回调
     */
    public void getGroupDetail(long userId, long groupId, int type, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<GroupDetailResponse>> callBack) {
        // userId, groupId and type go as separate arguments with no map.
        Observable<BaseApiResultData<GroupDetailResponse>> observable = apiService.getGroupDetail(userId, groupId, type);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 编辑群聊
     *
     * @param request  请求
     * @param mView    界面
     * @param callBack 接口回调
     */
    public void editeGroupInfo(EditeGroupInfoRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        Observable<BaseApiResultData<String>> observable = apiService.editeGroupInfo(request);
        // The edit request is sent whole, and only a String result comes back.
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 重群组获取成员
     *
     * @param groupId  群组id
     * @param mView    界面
     * @param callBack 回调
     */
    public void getGroupMembers(long groupId, int type, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<GroupMembersResponse>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // type travels as query key t, while the group id is a separate argument.
        hashMap.put("t", type);
        Observable<BaseApiResultData<GroupMembersResponse>> observable = apiService.getGroupMembers(groupId, hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 群组删除管理员
     *
     * @param request  请求体
     * @param mView
     * @param callBack
     */
    public void deleteGroupAdmin(DeleteGroupMemberRequest request, BaseActivityView mView,
                                 IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // deleteGroupAdmin and deleteGroupMember take the same DeleteGroupMemberRequest type and
        // differ only in the ApiService method called.
        Observable<BaseApiResultData<String>> observable = apiService.deleteGroupAdmin(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 删除群组成员
     *
     * @param request  请求体
     * @param mView
     * @param callBack
     */
    public void deleteGroupMember(DeleteGroupMemberRequest request, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        Observable<BaseApiResultData<String>> observable = apiService.deleteGroupMember(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 删除群组/退群
     *
     * @param request  请求体
     * @param mView
     * @param callBack
     */
    public void deleteGroup(DeleteGroupRequest request, BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The same call serves both deleting and leaving a group; which one happens depends on
        // what the request object carries.
        Observable<BaseApiResultData<String>> observable = apiService.deleteGroup(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 添加管理员
     *
     * @param request  请求体
     * @param mView
     * @param callBack
     */
    public void addGroupAdmin(AddGroupAdminRequest request, BaseActivityView mView,
                              IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The request is sent whole, and a String result comes back.
        Observable<BaseApiResultData<String>> observable = apiService.addGroupAdmin(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 群组添加人员
     *
     * @param request  参数
     * @param mView    界面
     * @param callBack 回调
     */
    public void addGroupMember(AddGroupMembersRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The request is sent whole; the add-member request type is separate from the admin one.
        Observable<BaseApiResultData<String>> observable = apiService.addGroupMember(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 转让群组
     *
     * @param request  查询
     * @param mView    界面
     * @param callBack 回调
     */
    public void transferGroup(TransferGroupRequest request, BaseActivityView mView,
                              IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The transfer request is sent whole.
        Observable<BaseApiResultData<String>> observable = apiService.transferGroup(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取广场评论
     *
     * @param requset
     * @param mView
     * @param callBack
     */
    public void getUserCommentPost(GetUserCommentRequset requset, BaseActivityView mView,
                                   IApiSubscriberCallBack<BaseApiResultData<List<GetUserCommentResponse>>> callBack) {
        // getUserCommentPost and getUserCommentNews build identical c/s maps from the same request
        // type and differ only in the ApiService method called.
        HashMap<String, Object> params = new HashMap<>();
        params.put("c", requset.getCurrent());
        params.put("s", requset.getSize());
        Observable<BaseApiResultData<List<GetUserCommentResponse>>> observable = apiService.getUserCommentPost(requset.getUserId(), params);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获得资迅消息
     *
     * @param requset
     * @param mView
     * @param callBack
     */
    public void getUserCommentNews(GetUserCommentRequset requset, BaseActivityView mView,
                                   IApiSubscriberCallBack<BaseApiResultData<List<GetUserCommentResponse>>> callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("c", requset.getCurrent());
        params.put("s", requset.getSize());
        Observable<BaseApiResultData<List<GetUserCommentResponse>>> observable = apiService.getUserCommentNews(requset.getUserId(), params);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取名片
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getBusinessCard(GetBusinessCardRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<List<GetBusinessCardResponse>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // s is sent only for sex 0 or 1, so any other value, such as 2 or -1, means no sex filter.
        if (request.getSex() == 0 || request.getSex() == 1) {
            hashMap.put("s", request.getSex());
        }
        // n is added only for a non-empty name.
        if (!TextUtils.isEmpty(request.getName())) {
            hashMap.put("n", request.getName());
        }
        // The age range is sent only when both bounds are positive; begin 18 with end 0 sends
        // neither key.
        if (request.getAgeBegin() > 0 && request.getAgeEnd() > 0) {
            hashMap.put("begin", request.getAgeBegin());
            hashMap.put("end", request.getAgeEnd());
        }
        // Paging here uses current and size, not c and s.
        hashMap.put("current", request.getCurrent());
        hashMap.put("size", request.getSize());
        // Home code and code are separate ApiService arguments outside the map.
        Observable<BaseApiResultData<List<GetBusinessCardResponse>>> observable = apiService.getBusinessCard(request.getHomeCode(), request.getCode(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 查看单个名片内容
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getBusinessCardDetail(GetBusinessCardDetailRequest request, BaseActivityView mView,
                                      IApiSubscriberCallBack<BaseApiResultData<GetBusinessCardDetailResponse>> callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The card id goes under query key cu, while the user id is passed separately.
        params.put("cu", request.getBusinessCardId());
        Observable<BaseApiResultData<GetBusinessCardDetailResponse>> observable = apiService.getBusinessCardDetail(request.getUserId(), params);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 创建名片
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void createBusinessCard(CreateBusinessCardRequest request, BaseActivityView mView,
                                   IApiSubscriberCallBack<BaseApiResultData<GetBusinessCardDetailResponse>> callBack) {
        // The creation request is sent whole, and the new card comes back as
        // GetBusinessCardDetailResponse.
        Observable<BaseApiResultData<GetBusinessCardDetailResponse>> observable = apiService.createBusinessCard(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 编辑名片
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void editeBusinessCard(EditeBusinessCardRequest request, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<GetBusinessCardDetailResponse>> callBack) {
        // The edit request is sent whole, and the callback receives the same detail type as
        // createBusinessCard.
        Observable<BaseApiResultData<GetBusinessCardDetailResponse>> observable = apiService.editeBusinessCard(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取关注列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getUserFollowGovernment(GetUserFollowRequest request, BaseActivityView mView,
                                        IApiSubscriberCallBack<BaseApiResultData<List<GetUserFollowResponse>>> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Key t comes from getType, with c and s for paging; no user id is sent.
        params.put("t", request.getType());
        params.put("c", request.getCurrent());
        params.put("s", request.getSize());
        Observable<BaseApiResultData<List<GetUserFollowResponse>>> observable = apiService.getUserFollowGovernment(params);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取所点赞过的帖子
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getUserZanList(GetUserZanRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("c", request.getCurrent());
        params.put("s", request.getSize());
        // Paging keys c and s, with the user id as its own argument.
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getUserZanList(request.getUserId(), params);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 搜索环信用户
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void searchHuanXinUser(GetBusinessCardRequest request, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<List<GetBusinessCardResponse>>> callBack) {

        // p is added even when the name is null, and paging uses current and size. The caller's id
        // comes from Constans.getUserInfo(), which must be non-null.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("p", request.getName());
        hashMap.put("current", request.getCurrent());
        hashMap.put("size", request.getSize());
        Observable<BaseApiResultData<List<GetBusinessCardResponse>>> observable = apiService.searchHuanXinUser(Constans.getUserInfo().getId(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 删除用户评论
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void deleteUserComment(DeleteUserCommentRequest request, BaseActivityView mView,
                                  IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // User id, comment id and type are passed one by one; nothing else in the request is read.
        Observable<BaseApiResultData<String>> observable = apiService.deleteUserComment(
                request.getUserId(), request.getCommentId(), request.getType());

        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 删除用户的发帖消息
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void deleteUserPost(DeleteUsePostRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // Only the post id is read from the request.
        Observable<BaseApiResultData<String>> observable = apiService.deleteUserPost(request.getPostId());
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 取消点赞
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void cancleZan(CancleZanRequest request, BaseActivityView mView,
                          IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The request is sent whole. This is separate from deletepraise, which takes a
        // DeletePraiseBean and uses a different ApiService method.
        Observable<BaseApiResultData<String>> observable = apiService.cancleZan(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 修改密码
     *
     * @param request  参数
     * @param mView    界面
     * @param callBack 回调
     */
    public void editUserPassWord(EditUserPassWordRequest request, BaseActivityView mView,
                                 IApiSubscriberCallBack<BaseApiResultData<UserInfo>> callBack) {
        // The request is sent whole; the callback receives a UserInfo.
        Observable<BaseApiResultData<UserInfo>> observable = apiService.editUserPassWord(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 修改手机号
     *
     * @param callBack 回调
     */
    public void editUserPhone(String userId, EditUserPhoneRequest request, BaseActivityView mView,
                              IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // phone and code are sent as a map, while userId, a String here, is a separate argument.
        // The raw Observable hides the result type from the compiler.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", request.getPhone());
        map.put("code", request.getCode());
        Observable observable = apiService.editUserPhone(userId, map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 同意加入群组
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void agreeJoinGroup(AgreeJoinGroupRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // Group id, applicant id, user id and mid are taken from the request and passed by
        // position.
        Observable<BaseApiResultData<String>> observable =
                apiService.agreeJoinGroup(request.getGroupId(), request.getApplyUserId(), request.getUserId(), request.getMid());
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 拒绝加入群组
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void rejectJoinGroup(RejectJoinGroupRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // Message id, refusing user id and user id are passed by position.
        Observable<BaseApiResultData<String>> observable = apiService.rejectJoinGroup(
                request.getMessageId(), request.getRefuseUserId(), request.getUserId());

        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 删除消息
     *
     * @param userId
     * @param messageId
     * @param mView
     * @param callBack
     */
    public void deleteMessage(long userId, long messageId, BaseActivityView mView,
                              IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {

        Observable<BaseApiResultData<String>> observable = apiService.deleteMessage(messageId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 用户注销
     *
     * @param userId
     * @param mView
     * @param callBack
     */
    public void loginOut(long userId, BaseActivityView mView,
                         IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // Takes no values from the caller; a String result comes back.
        Observable<BaseApiResultData<String>> observable = apiService.loginOut();
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取留言板列表
     *
     * @param page
     * @param mView
     * @param callBack
     */
    public void getFeedBackList(int page, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<List<GetFeedBackListResponse>>> callBack) {
        // Only the page number is sent, with no size.
        Observable<BaseApiResultData<List<GetFeedBackListResponse>>> observable = apiService.getFeedBackList(page);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 发送回复内容
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void FeedBackByText(SendFeedBackTextRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // FeedBackByText and FeedBackByList each send their request object whole to their own
        // ApiService method.
        Observable<BaseApiResultData<String>> observable = apiService.FeedBackByText(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 发送留言版回复
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void FeedBackByList(SendFeedBackListRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        Observable<BaseApiResultData<String>> observable = apiService.FeedBackByList(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 申请成为好友
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void applyAddFriends(ApplyAddFriendRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // Only the applicant id is read from the request.
        Observable<BaseApiResultData<String>> observable = apiService.applyAddFriends(request.getApplyUserId());
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 申请加入群
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void applyJoinGroup(ApplyJoinGroupRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // Group id and applicant id are passed by position.
        Observable<BaseApiResultData<String>> observable =
                apiService.applyJoinGroup(request.getGroupId(), request.getApplyUserId());
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取分享圈消息
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getFriendsPostList(GetFriendsPostRequest request, BaseActivityView mView,
                                   IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        Map<String, Object> hashMap = new HashMap<>();
        // The user id goes in the map under key u, alongside c and s, rather than as a separate
        // argument.
        hashMap.put("u", request.getUserId());
        hashMap.put("c", request.getCurrent());
        hashMap.put("s", request.getSize());

        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getFriendsPostList(hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取简报列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getJianBaoList(GetJianBaoItemRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<List<GetJianBaoItemReponse>>> callBack) {
        Map<String, Object> hashMap = new HashMap<>();
        // Paging keys are current and size here.
        hashMap.put("current", request.getCurrent());
        hashMap.put("size", request.getSize());

        Observable<BaseApiResultData<List<GetJianBaoItemReponse>>> observable = apiService.getJainBaoList(hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取简报详情
     *
     * @param jianbaoId
     * @param mView
     * @param callBack
     */
    public void getJianbaoDetail(long jianbaoId, BaseActivityView mView,
                                 IApiSubscriberCallBack<BaseApiResultData<GetJainbaoDettailReponse>> callBack) {
        // The briefing id is the only value sent.
        Observable<BaseApiResultData<GetJainbaoDettailReponse>> observable = apiService.getJainbaoDetail(jianbaoId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取推荐好友列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getRecomFriendDetail(GetRecomFriendsRequest request, BaseActivityView mView,
                                     IApiSubscriberCallBack<BaseApiResultData<List<GetRecomfriendsReponse>>> callBack) {

        // The map holds c, s and code, while the user id and home area id are separate arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("c", request.getCurrent());
        params.put("s", request.getSize());
        params.put("code", request.getCode());
        Observable<BaseApiResultData<List<GetRecomfriendsReponse>>> observable = apiService.getRecomFriendsDetail(request.getUserId(), request.getHomeAreId(), params);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取点赞用户列表
     *
     * @param postId
     * @param type
     * @param mView
     * @param callBack
     */
    public void getZanDetail(long postId, int type, BaseActivityView mView,
                             IApiSubscriberCallBack<BaseApiResultData<List<ZanDetailReponse>>> callBack) {

        // Post id and type are passed as two plain arguments.
        Observable<BaseApiResultData<List<ZanDetailReponse>>> observable = apiService.getZanDetail(postId, type);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 经营项目
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getQYItem(GetQYItemRequest request, BaseActivityView mView,
                          IApiSubscriberCallBack<BaseApiResultData<List<GetQYItemReponse>>> callBack) {

        // This overload sends only paging, with the home area id passed separately.
        Map<String, Object> map = new HashMap<>();
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        Observable<BaseApiResultData<List<GetQYItemReponse>>> observable = apiService.getQYItem(request.getHomeAreId(), map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * Extended getQYItem: adds code and the caller's filters under begin, end, sex and rang, with
     * sex taken from comefromcode and rang from range. Every key is put even when its value is
     * null, unlike the conditional keys in getBusinessCard.
     */
    public void getQYItem(GetQYItemRequest request,
                          String beginTime,
                          String endTime,
                          String comefromcode,
                          String range,
                          BaseActivityView mView,
                          IApiSubscriberCallBack<BaseApiResultData<List<GetQYItemReponse>>> callBack) {

        Map<String, Object> map = new HashMap<>();
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        map.put("code", request.getCode());
        map.put("begin", beginTime);
        map.put("end", endTime);
        map.put("sex", comefromcode);
        map.put("rang", range);

        Observable<BaseApiResultData<List<GetQYItemReponse>>> observable = apiService.getQYItem(request.getHomeAreId(), map);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 批量手机号匹配
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getPhoneContact(GetPhoneContactRequest request, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<List<UserInfo>>> callBack) {

        // Uses the cached user's id from Constans, which must be non-null, and sends the request
        // as the body.
        Observable<BaseApiResultData<List<UserInfo>>> observable = apiService.getPhoneContact(Constans.getUserInfo().getId(), request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取备注名字
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getRemarkname(GetRemarkRequest request, BaseActivityView mView,
                              IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {

        // The request is sent whole, and the remark name comes back as a String.
        Observable<BaseApiResultData<String>> observable = apiService.getRemarkName(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取用户交易id
     *
     * @param userId
     * @param mView
     * @param callBack
     */
    public void getSettingId(long userId, BaseActivityView mView,
                             IApiSubscriberCallBack<BaseApiResultData<SettingIdReponse>> callBack) {

        // Takes no values from the caller; the callback receives a SettingIdReponse.
        Observable<BaseApiResultData<SettingIdReponse>> observable = apiService.getSettingId();
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 设置好友分组
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void setFriendGroup(SetFriendGroupRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {

        // The grouping request is sent whole.
        Observable<BaseApiResultData<String>> observable = apiService.setFriendGroup(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取留言板内容详情
     *
     * @param agentId
     * @param mView
     * @param callBack
     */
    public void getAgentDetail(long agentId, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<AgentReponse>> callBack) {

        // The agent id is the only value sent.
        Observable<BaseApiResultData<AgentReponse>> observable = apiService.getAgentDetail(agentId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取举报列表
     *
     * @param type     举报类型
     * @param baseView
     * @param callBack
     */
    public void getReportItem(int type, BaseActivityView baseView, IApiSubscriberCallBack<BaseApiResultData<List<ReportReponse>>> callBack) {

        // type is passed as a plain argument, with no map.
        Observable<BaseApiResultData<List<ReportReponse>>> observable = apiService.getReportItem(type);
        baseObservableSetting(observable, baseView, callBack);
    }

    /**
     * 发送举报信息
     *
     * @param request
     * @param baseView
     * @param callBack
     */
    public void postReportInfo(PostReportRequest request, BaseActivityView baseView, IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {

        // The report request is sent whole.
        Observable<BaseApiResultData<String>> observable = apiService.postReportInfo(request);
        baseObservableSetting(observable, baseView, callBack);
    }

    /**
     * 删除GPS
     *
     * @param userId
     * @param mView
     * @param callBack
     */
    public void deleteLocation(long userId, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        Observable<BaseApiResultData<String>> observable = apiService.deleteLocation();
        // Takes no values from the caller; a String result comes back.
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 上传用户GPS
     *
     * @param userId
     * @param request
     * @param mView
     * @param callBack
     */
    public void putUserGPRS(long userId, PutUserGPRSPutRequest request, BaseActivityView mView,
                            IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {

        // The request is sent whole.
        Observable<BaseApiResultData<String>> observable = apiService.putUserGPRS(request);
        baseObservableSetting(observable, mView, callBack);

    }

    /**
     * 添加自定义群组
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void postGroupSetting(PostGroupSettingRequest request, BaseActivityView mView,
                                 IApiSubscriberCallBack<BaseApiResultData<GetGroupSettingReponse>> callBack) {

        // The request is sent whole, and the created setting comes back as a
        // GetGroupSettingReponse.
        Observable<BaseApiResultData<GetGroupSettingReponse>> observable = apiService.postGroupSetting(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取自定义群组
     *
     * @param userId
     * @param mView
     * @param callBack
     */
    public void getGroupSetting(long userId, BaseActivityView mView,
                                IApiSubscriberCallBack<BaseApiResultData<List<GetGroupSettingReponse>>> callBack) {

        // Takes no values from the caller and returns a list of GetGroupSettingReponse.
        Observable<BaseApiResultData<List<GetGroupSettingReponse>>> observable = apiService.getGroupSetting();
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 交易圈订阅
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void postFollow(long followedId, PostFollowRequest request, BaseActivityView mView,
                           IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {

        // The follower id comes from Constans.getUserInfo(), which must be set; followedId and the
        // request follow as separate arguments.
        Observable<BaseApiResultData<String>> observable =
                apiService.postFollow(Constans.getUserInfo().getId(), followedId, request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 交易圈订阅号
     *
     * @param userId
     * @param officalAccountId
     * @param mView
     * @param callBack
     */
    public void getOfficalAccountHead(long userId, long officalAccountId, BaseActivityView mView,
                                      IApiSubscriberCallBack<BaseApiResultData<OfficalAccountReponse>> callBack) {

        // Only the account id reaches ApiService.
        Observable<BaseApiResultData<OfficalAccountReponse>> observable = apiService.getOfficalAccountHead(
                officalAccountId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 交易订阅号帖子
     *
     * @param officalAccountId
     * @param mView
     * @param callBack
     */
    public void getOfficalRecommend(long officalAccountId, BaseActivityView mView,
                                    IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {
        // The raw cast lets the ApiService result be assigned to a list of UserFocuseReponse
        // without a compile-time check.
        Observable<BaseApiResultData<List<UserFocuseReponse>>> observable =
                (Observable) apiService.getOfficalRecommend();
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取交易圈订阅号列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getOfficalAccountList(long userId, OfficalAccountRequest request, BaseActivityView mView,
                                      IApiSubscriberCallBack<BaseApiResultData<List<OfficalAccountResponse>>> callBack) {
        // c and s come from getC and getS, and the raw cast types the result as a list of
        // OfficalAccountResponse.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("c", request.getC());
        hashMap.put("s", request.getS());
        Observable<BaseApiResultData<List<OfficalAccountResponse>>> observable = (Observable) apiService.getOfficalAccountList(userId, hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 投稿
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void postContribute(ContributeRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The contribution request is sent whole.
        Observable<BaseApiResultData<String>> observable = apiService.postContribute(request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 取消关注
     *
     * @param followedId
     * @param request
     * @param mView
     * @param callBack
     */
    public void cancleFocuse(long followedId, PostFollowRequest request, BaseActivityView mView,
                             IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {

        // Same argument shape as postFollow: cached user id, followedId, then the request. It
        // therefore also needs Constans.getUserInfo() to be non-null.
        Observable<BaseApiResultData<String>> observable =
                apiService.cancleFocuse(Constans.getUserInfo().getId(), followedId, request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 交易圈获取订阅号列表
     *
     * @param request
     * @param mView
     * @param callBack
     */
    public void getCiclefficalAccounts(PostsRequest request, BaseActivityView mView,
                                       IApiSubscriberCallBack<BaseApiResultData<List<CircleOfficalAccoutReponse>>> callBack) {

        HashMap<String, Object> hashMap = new HashMap<>();
        // code is added only when non-empty, while c and s are always sent; the user id goes as a
        // separate argument.
        if (!TextUtils.isEmpty(request.getCode())) {
            hashMap.put("code", request.getCode());
        }
        hashMap.put("c", request.getCurrent());
        hashMap.put("s", request.getSize());
        Observable<BaseApiResultData<List<CircleOfficalAccoutReponse>>> observable =
                apiService.getCircleOfficalRecommend(request.getUserId(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取交易圈订阅号
     *
     * @param userId
     * @param mView
     * @param callBack
     */
    public void getOfficalAccountType(long userId, BaseActivityView mView,
                                      IApiSubscriberCallBack<BaseApiResultData<List<OfficalAccountTagReponse>>> callBack) {
        // The user id is passed straight through.
        Observable<BaseApiResultData<List<OfficalAccountTagReponse>>> observable =
                apiService.getOfficalAccountType(userId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 新增用户标签关系
     *
     * @param userId
     * @param request
     * @param mView
     * @param callBack
     */
    public void postOfficalAccountType(long userId, PostOfficalAccountTypeRequest request,
                                       BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The user id and the request are passed as two arguments.
        Observable<BaseApiResultData<String>> observable = apiService.postOfficalAccountType(
                userId, request);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取用户关注的交易圈订阅号列表
     *
     * @param userId
     * @param mView
     * @param callBack
     */
    public void getUserFocuseOffical(long userId, BaseActivityView mView,
                                     IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {
        // The user id is the only value sent.
        Observable<BaseApiResultData<List<UserFocuseReponse>>> observable = apiService.getUserFocuseOffical(userId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 搜索订阅号列表
     *
     * @param userId
     * @param keyword
     * @param mView
     * @param callBack
     */
    public void searchFacuseOfficalList(int userId, String keyword, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the keyword under p is sent, with no paging; a null keyword is still put.
        params.put("p", keyword);
        Observable<BaseApiResultData<List<UserFocuseReponse>>> observable = apiService.searchFocuseOfficalList(userId, params);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取点赞用户
     *
     * @param postId    帖子id
     * @param baseView  界面
     * @param iCallBack 回调接口
     */
    public void getZanUserList(int postId, BaseActivityView baseView, IApiSubscriberCallBack<BaseApiResultData<Object>> iCallBack) {

        // The post id is passed as a plain int, and the payload is typed only as Object.
        Observable<BaseApiResultData<Object>> observable = apiService.getZanUserList(postId);
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 获取粉丝列表
     *
     * @param request  请求参数
     * @param userId   用户id
     * @param baseView
     * @param callBack 回调
     */
    public void getFansList(HashMap<String, Object> request, long userId, BaseActivityView baseView,
                            IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {

        // The caller's map is passed through unchanged, so the caller chooses every query key.
        Observable<BaseApiResultData<List<UserFocuseReponse>>> observable = apiService.getFansList(userId, request);
        baseObservableSetting(observable, baseView, callBack);
    }


    /**
     * 获取粉丝列表
     *
     * @param baseView
     * @param callBack 回调
     */
    public void getFollowerUserList(PostsRequest request,
                                    BaseActivityView baseView,
                                    IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("c", request.getCurrent());
        requestMap.put("s", request.getSize());
        // p is added even when getP returns null, alongside c and s; the user id is a separate
        // argument.
        requestMap.put("p", request.getP());
        Observable<BaseApiResultData<List<UserFocuseReponse>>> observable = apiService.getFollowerUserList(request.getUserId(), requestMap);
        baseObservableSetting(observable, baseView, callBack);
    }

    /**
     * 获取推荐用户列表
     *
     * @param request  推荐请求
     * @param baseView
     * @param callBack 回调
     */
    public void getRecommUserList(Map<String, Integer> request, BaseActivityView baseView,
                                  IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {

        // The caller's Integer map is passed through unchanged.
        Observable<BaseApiResultData<List<UserFocuseReponse>>> observable = apiService.getRecomUserList(request);
        baseObservableSetting(observable, baseView, callBack);
    }

    /**
     * 获取视频列表
     *
     * @param request  请求
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getVideoList(UserActivityRequest request, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // getVideoList and getVideoList2 build identical maps, with userId both in the map and as
        // an argument, and differ only in the ApiService method called.
        hashMap.put("userId", request.getUserId());
        hashMap.put("c", request.getC());
        hashMap.put("s", request.getS());
        hashMap.put("t", request.getT());
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getVideoList(request.getUserId(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取视频列表
     *
     * @param request  请求
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getVideoList2(UserActivityRequest request, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", request.getUserId());
        hashMap.put("c", request.getC());
        hashMap.put("s", request.getS());
        hashMap.put("t", request.getT());
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getVideoList2(request.getUserId(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 根据videoId获取视频详情
     *
     * @param postId   帖子id
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getVideoByPostId(long postId, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {

        // The post id is the only value sent, yet the result is a list of PostsResponse rather
        // than a single post.
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getVideoByPostId(postId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取数据
     *
     * @param request  请求
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getServceVideoList(ServceActivityRequest request, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", request.getId());
        // Paging is fixed at page 1 with size 50 whatever the request holds, and the request id
        // appears both under key userId and as a separate argument.
        hashMap.put("c", 1);
        hashMap.put("s", 50);
        hashMap.put("t", request.getT());
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getServceVideo(request.getId(), hashMap);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取搜索返回的粉丝列表
     *
     * @param c        页数
     * @param s        大小
     * @param request  参数
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getSearchFocusUser(int c, int s, SearchRequest request, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Page and size come from the method parameters, not from the request, and the request's
        // type is a separate argument.
        hashMap.put("p", request.getString());
        hashMap.put("c", c);
        hashMap.put("s", s);
        Observable<BaseApiResultData<List<UserFocuseReponse>>> listObservable = apiService.getSearchFocusUser(request.getType(), hashMap);
        baseObservableSetting(listObservable, mView, callBack);
    }

    /**
     * 获取搜索返回
     *
     * @param c        页数
     * @param s        大小
     * @param request  参数
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getSearchs(int c, int s, SearchRequest request, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Same map shape as getSearchFocusUser, with the results parsed as posts.
        hashMap.put("p", request.getString());
        hashMap.put("c", c);
        hashMap.put("s", s);
        Observable<BaseApiResultData<List<PostsResponse>>> listObservable = apiService.getSearch(request.getType(), hashMap);
        baseObservableSetting(listObservable, mView, callBack);
    }

    /**
     * 获取搜索订阅号
     *
     * @param request  参数
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getSearchdingyuehao(SearchRequest request, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<SearchDingyuehao>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Only p is sent, with no paging; getqunzu below does the same with a different result
        // type.
        hashMap.put("p", request.getString());
        Observable<BaseApiResultData<List<SearchDingyuehao>>> listObservable = apiService.getSearchdingyuehao(request.getType(), hashMap);
        baseObservableSetting(listObservable, mView, callBack);
    }

    /**
     * 搜索群组
     *
     * @param request  参数
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getqunzu(SearchRequest request, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<SearchGroup>>> callBack) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("p", request.getString());
        Observable<BaseApiResultData<List<SearchGroup>>> listObservable = apiService.getqunzu(request.getType(), hashMap);
        baseObservableSetting(listObservable, mView, callBack);
    }

    /**
     * 获取关注列表
     *
     * @param request  参数
     * @param mView    界面
     * @param callBack 回调
     */
    public void getFollowList(FollowRequest request, BaseActivityView mView,
                              IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        Map<String, Object> hashMap = new HashMap<>();
        // getFollowList and getFollowList2 build the same t/c/s map and differ only in the
        // ApiService method called.
        hashMap.put("t", request.getT());
        hashMap.put("c", request.getCurrent());
        hashMap.put("s", request.getSize());

        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getFollowList(hashMap);
        baseObservableSetting(observable, mView, callBack);

    }

    /**
     * 获取关注列表
     *
     * @param request  参数
     * @param mView    界面
     * @param callBack 回调
     */
    public void getFollowList2(FollowRequest request, BaseActivityView mView,
                               IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("t", request.getT());
        hashMap.put("c", request.getCurrent());
        hashMap.put("s", request.getSize());

        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getFollowList2(hashMap);
        baseObservableSetting(observable, mView, callBack);

    }

    /**
     * 获取原版视频地址
     *
     * @param postId   帖子id
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getOriginalByPostId(long postId, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<OrginalReponse>> callBack) {
        // The post id is the only value sent; the callback receives an OrginalReponse.
        Observable<BaseApiResultData<OrginalReponse>> observable = apiService.getOriginalByPostId(postId);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 下载文件
     *
     * @param fileUrl  文件地址
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void downLoadFile(String fileUrl, BaseActivityView mView, IApiSubscriberCallBack<ResponseBody> callBack) {
        // The file URL is passed straight to ApiService, and the callback receives the unparsed
        // ResponseBody, not a BaseApiResultData wrapper.
        Observable<ResponseBody> observable = apiService.downloadFile(fileUrl);
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 最近热门视频
     *
     * @param mView    显示界面
     * @param callBack 回调
     */
    public void getRecentHotList(BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        // Takes no values from the caller and returns a list of posts.
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.getRecentHotVideo();
        baseObservableSetting(observable, mView, callBack);
    }

    /**
     * 获取赞了我的人
     *
     * @param mView
     * @param iCallBack
     */
    public void getPaiseList(int current, int size, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<PaiseCommentBean>>> iCallBack) {
        // current and size go as plain arguments rather than a map; getPCommentUsetIds below does
        // the same.
        Observable<BaseApiResultData<List<PaiseCommentBean>>> observable = apiService.getPaiseList(current, size);
        baseObservableSetting(observable, mView, iCallBack);
    }

    /**
     * 获取评论了我的人
     *
     * @param mView
     * @param iCallBack
     */
    public void getPCommentUsetIds(int current, int size, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<List<PaiseCommentBean>>> iCallBack) {
        Observable<BaseApiResultData<List<PaiseCommentBean>>> observable = apiService.getPCommentUsetIds(current, size);
        baseObservableSetting(observable, mView, iCallBack);
    }

    /**
     * 保存用户的兴趣
     *
     * @param ids       标签ID
     * @param baseView  界面
     * @param iCallBack 回调
     */
    public void saveOrUpdateUserCircleCategory(List<Long> ids, BaseActivityView baseView,
                                               IApiSubscriberCallBack<BaseApiResultData<Object>> iCallBack) {
        // The ids are wrapped in a CategoryIdBean for the body, and the raw cast types the result
        // as BaseApiResultData<Object>.
        Observable<BaseApiResultData<Object>> observable = (Observable) apiService.saveOrUpdateUserCircleCategory(new CategoryIdBean(ids));
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 查询用户感兴趣的标签
     *
     * @param baseView  界面
     * @param iCallBack 回调
     */
    public void queryUserCircleCategory(BaseActivityView baseView,
                                         IApiSubscriberCallBack<BaseApiResultData<List<CircleCategory>>> iCallBack) {
        // Takes no values from the caller; the user's categories come back as a list of
        // CircleCategory.
        Observable<BaseApiResultData<List<CircleCategory>>> observable = apiService.queryUserCircleCategory();
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 获取所有标签
     *
     * @param baseView  界面
     * @param iCallBack 回调
     */
    public void queryCircleCategory(BaseActivityView baseView,
                                    IApiSubscriberCallBack<BaseApiResultData<List<CircleCategory>>> iCallBack) {
        // Same result type as queryUserCircleCategory, but it calls a separate ApiService method.
        Observable<BaseApiResultData<List<CircleCategory>>> observable = apiService.queryCircleCategory();
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 获取圈子数据
     *
     * @param postId    帖子id
     * @param baseView  界面
     * @param iCallBack 回调
     */
    public void queryCircleList(String postId,
                                String areaCode,
                                String categoryId,
                                String isCurrency,
                                int s,
                                int c,
                                String keywords,
                                BaseActivityView baseView,
                                IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> iCallBack) {
        HashMap<String, Object> data = new HashMap<>();
        // postId, areaCode and keywords are added only when non-null, so an empty string is still
        // sent, while categoryId and isCurrency are put even when null. For example, with all
        // three optional values null, s 10 and c 1, the map is {categoryId, isCurrency, s=10,
        // c=1}.
        if (postId != null) {
            data.put("postId", postId);
        }
        if (areaCode != null) {
            data.put("areaCode", areaCode);
        }
        data.put("categoryId", categoryId);
        data.put("isCurrency", isCurrency);
        data.put("s", s);
        data.put("c", c);

        if (keywords != null) {
            data.put("keywords", keywords);
        }
        Observable<BaseApiResultData<List<PostsResponse>>> observable = apiService.queryCircleList(data);
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 交易圈推荐
     *
     * @param areaCode
     * @param categoryId
     * @param baseView
     * @param iCallBack
     */
    public void queryCircleInformationRecommend(String areaCode,
                                                String categoryId,
                                                BaseActivityView baseView,
                                                IApiSubscriberCallBack<BaseApiResultData<List<CircleStrategyDetail>>> iCallBack) {
        HashMap<String, Object> data = new HashMap<>();

        // Both keys are always put, null or not, with no paging.
        data.put("areaCode", areaCode);
        data.put("categoryId", categoryId);

        Observable<BaseApiResultData<List<CircleStrategyDetail>>> observable = apiService.queryCircleInformationRecommend(data);
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 获取圈子资讯
     *
     * @param areaCode   区域代码
     * @param categoryId 分类id
     * @param baseView   界面
     * @param iCallBack  回调
     */
    public void queryCircleInformation(String areaCode,
                                       String categoryId,
                                       int s,
                                       int c,
                                       String keywords,
                                       BaseActivityView baseView,
                                       IApiSubscriberCallBack<BaseApiResultData<List<CircleStrategyInfo>>> iCallBack) {
        HashMap<String, Object> data = new HashMap<>();

        data.put("areaCode", areaCode);
        data.put("categoryId", categoryId);
        data.put("s", s);
        data.put("c", c);
        // keywords must be non-null because isEmpty is called on it; an empty string leaves the
        // key out, unlike queryCircleList, which tests only for null.
        if (!keywords.isEmpty()) {
            data.put("keywords", keywords);
        }
        Observable<BaseApiResultData<List<CircleStrategyInfo>>> observable = apiService.queryCircleInformation(data);
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 获取圈子资讯详情
     *
     * @param informationId 资讯id
     * @param baseView      界面
     * @param iCallBack     回调
     */
    public void queryCircleInformationDetail(long informationId,
                                             BaseActivityView baseView,
                                             IApiSubscriberCallBack<BaseApiResultData<CircleStrategyDetail>> iCallBack) {
        HashMap<String, Object> data = new HashMap<>();

        // Even this single id is sent in a map, under key informationId.
        data.put("informationId", informationId);
        Observable<BaseApiResultData<CircleStrategyDetail>> observable = apiService.queryCircleInformationDetail(data);
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 获取乡镇推荐用户
     *
     * @param currentCityCode 当前城市代码
     * @param size      大小
     * @param c         页数
     * @param baseView  界面
     * @param iCallBack 回调
     */
    public void queryUserTowneeRecommend(int currentCityCode,
                                         int size, int c,
                                         BaseActivityView baseView,
                                         IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> iCallBack) {
        HashMap<String, Object> data = new HashMap<>();
        // The city code is sent under currentCityCode, with s for the size and c for the page.
        data.put("currentCityCode", currentCityCode);
        data.put("s", size);
        data.put("c", c);
        Observable<BaseApiResultData<List<UserFocuseReponse>>> listObservable = apiService.queryUserTowneeRecommend(data);
        baseObservableSetting(listObservable, baseView, iCallBack);
    }

    /**
     * 获得广告列表
     *
     * @param position
     * @param type
     * @param areaId
     * @param baseView
     * @param iCallBack
     */
    public void queryAdvertByTypeAndArea(int position, int type, int areaId, BaseActivityView
            baseView, IApiSubscriberCallBack<BaseApiResultData<List<AdvertBean>>> iCallBack) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("p", position);
        data.put("t", type);
        // c is added only for a non-zero area id, so 0 queries by position and type alone; for
        // example, (2, 1, 0) gives {p=2, t=1}.
        if (areaId != 0) {
            data.put("c", areaId);
        }
        Observable<BaseApiResultData<List<AdvertBean>>> observable = apiService.queryAdvertByTypeAndArea(data);
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 获取省级列表
     *
     * @param baseView
     * @param iCallBack
     */
    public void getProvinces(BaseActivityView baseView, IApiSubscriberCallBack<BaseApiResultData<List<AddressBean>>> iCallBack) {
        // Unlike getpProvinces, this variant uses a separate ApiService method and parses into
        // AddressBean.
        Observable<BaseApiResultData<List<AddressBean>>> observable = apiService.getProvinces();
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 获得一个更新信息接口
     *
     * @param currentVersion 当前版本
     * @param mobileSource   移动端
     * @param baseView       界面
     * @param iCallBack      回调
     */
    public void getUpdateVersion(String currentVersion, String mobileSource, BaseActivityView baseView, IApiSubscriberCallBack<BaseApiResultData<UpdateBean>> iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        // Both version and source go in the map as given, with no check for null.
        map.put("currentVersion", currentVersion);
        map.put("mobileSource", mobileSource);

        Observable<BaseApiResultData<UpdateBean>> observable = apiService.getUpdateVersion(map);
        baseObservableSetting(observable, baseView, iCallBack);
    }

    /**
     * 修改用户名字
     *
     * @param userId  用户ID
     * @param name    新姓名
     * @param mView   界面
     * @param iNCall2 回调接口
     */
    public void modifyName(long userId, String name, BaseActivityView mView, IApiSubscriberCallBack<BaseApiResultData<String>> iNCall2) {
        // userId and name are wrapped in a ModifyName body rather than sent as query values.
        Observable<BaseApiResultData<String>> observable = apiService.modifyName(new ModifyName(userId, name));
        baseObservableSetting(observable, mView, iNCall2);
    }

    /**
     * Bridges OkHttp's cookie callbacks to PersistentCookieStore: cookies from each response are
     * stored against its URL, and cookies for each request are looked up by URL. As an inner class
     * it keeps a reference to the ApiImp that created it.
     */
    private class CookiesManager implements CookieJar {
        /**
         * Obtained once per CookiesManager from PersistentCookieStore.getInstance() and used for
         * both saving and loading.
         */
        private final PersistentCookieStore cookieStore = PersistentCookieStore.getInstance();

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // A null or empty list skips the loop; otherwise each cookie is added one by one
            // against the responding URL, leaving matching and expiry to the store.
            if (cookies != null && cookies.size() > 0) {
                for (Cookie item : cookies) {
                    cookieStore.add(url, item);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // Returns the store's list directly. OkHttp's CookieJar contract expects a non-null
            // list here, so the store must return an empty list rather than null when nothing
            // matches.
            List<Cookie> cookies = cookieStore.get(url);
            return cookies;
        }
    }
}
