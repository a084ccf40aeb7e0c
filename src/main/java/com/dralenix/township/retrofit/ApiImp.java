/*
 * Gives the township screens typed calls on the Retrofit service ApiService. getInstance builds
 * one shared instance the first time it is asked, and that builds the service once. Each public
 * method copies fields from its request object into path values, a query map or a JSON body, then
 * passes the Observable to subscribe. subscribe runs the call on an io thread and hands results on
 * the Android main thread to an ApiSubscriber for the given view and callback. Every response body
 * and every body sent goes through the nested converter factory.
 */
package com.dralenix.township.retrofit;

import com.dralenix.township.api.ApiService;
import com.dralenix.township.api.BaseActivityView;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.request.AddOrDeleteFriendsRequest;
import com.dralenix.township.http.request.GetFriendsRequest;
import com.dralenix.township.http.request.PostsRequest;
import com.dralenix.township.http.request.RetrievePasswordRequest;
import com.dralenix.township.http.response.AddOrDeleteFriendsResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.FileServerReponse;
import com.dralenix.township.http.response.GetFriendsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.bean.GetGroupSettingReponse;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.request.ApplyAddFriendRequest;
import com.dralenix.township.http.request.GetRemarkRequest;
import com.dralenix.township.http.request.LoginByThirdRequest;
import com.dralenix.township.http.request.LoginRequest;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.request.SearchRequest;
import com.dralenix.township.http.request.UpImageVideoToServerRequest;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.request.UserHomePageInfoRequest;
import com.dralenix.township.http.response.LoginResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.RetrievePasswordResponse;
import com.dralenix.township.http.response.SettingIdReponse;
import com.dralenix.township.http.response.UpImageVideoToServerResponse;
import com.dralenix.township.http.response.UserHomePageInfoResponse;
import com.dralenix.township.http.response.VersionReponse;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The township screens' client of {@link ApiService}, on the app's server address
 * (com.caldalio.countrymeet.network.ApiImp.APIURL, read when the client is first built), over the
 * cm ApiImp's OkHttp client, so a call ends a session the same way; an envelope whose code is not 0
 * reaches the callback as an error.
 */
public class ApiImp {
    /**
     * Copied once when this class loads; a later change to the field it reads is not seen here.
     */
    public static String shar_Post = com.caldalio.countrymeet.network.ApiImp.shar_Post;
    /**
     * shar_News, shar_Service, shar_Gover and shar_Attr start null and nothing in this class
     * assigns them.
     */
    public static String shar_News;
    public static String shar_Service;
    public static String shar_Gover;
    public static String shar_Attr;
    /**
     * Joined once at class load from appWebUrl plus the file name, so the web base must already
     * end where protocol.html belongs.
     */
    public static String PROTOCOL = com.caldalio.countrymeet.network.ApiImp.appWebUrl + "protocol.html";

    /**
     * volatile so a thread that sees a non-null value also sees a fully built object in the
     * double-checked lock below.
     */
    private static volatile ApiImp apiImp;
    private final ApiService apiService;

    public static ApiImp getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building a client.
        if (apiImp == null) {
            synchronized (ApiImp.class) {
                if (apiImp == null) {
                    apiImp = new ApiImp();
                }
            }
        }
        return apiImp;
    }

    private ApiImp() {
        // Reuses the OkHttp client of the countrymeet ApiImp, so both clients send calls through
        // one OkHttp instance.
        OkHttpClient client = com.caldalio.countrymeet.network.ApiImp.getInstance().getOkHttpClient();
        String base = com.caldalio.countrymeet.network.ApiImp.APIURL;
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added: a base
        // ending in /api becomes /api/, and one already ending in / is left as it is.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .addConverterFactory(new EnvelopeConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Builds the implementation of every ApiService method once. Later calls only create a new
        // Observable each time.
        apiService = retrofit.create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * The subscription is not returned. Each call runs to its end and reports only through the
     * callback.
     */
    private <T> void subscribe(Observable<T> observable, BaseActivityView view, IApiSubscriberCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<T>(view, callBack));
    }

    /** Sends a verification code to the phone; the type tells what the code is for. */
    public void getSMSCodeNew(String phone, int type, BaseActivityView view,
                              IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        subscribe(apiService.getSMSCodeNew(phone, type), view, callBack);
    }

    /** File server, share pages and protocol texts. */
    public void getServerFilePath(BaseActivityView view,
                                  IApiSubscriberCallBack<BaseApiResultData<FileServerReponse>> callBack) {
        subscribe(apiService.getServerFilePath(), view, callBack);
    }

    public void getUserInfoById(String userId, BaseActivityView view,
                                IApiSubscriberCallBack<BaseApiResultData<UserInfo>> callBack) {
        subscribe(apiService.getUserInfoById(userId), view, callBack);
    }

    public void getUserInfoById(long userId, BaseActivityView view,
                                IApiSubscriberCallBack<BaseApiResultData<UserInfo>> callBack) {
        // Turns the number into its decimal text, e.g. 42 becomes "42", and uses the String
        // overload.
        getUserInfoById(String.valueOf(userId), view, callBack);
    }

    /** One page of the user's friends. */
    public void getFriends(GetFriendsRequest request, BaseActivityView view,
                           IApiSubscriberCallBack<BaseApiResultData<List<GetFriendsResponse>>> callBack) {
        // The query keys are the short names "c" and "s", filled from the request's getCurrent()
        // and getSize(). The user id goes separately.
        HashMap<String, Object> map = new HashMap<>();
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        subscribe(apiService.getFriends(request.getUserId(), map), view, callBack);
    }

    public void deleteFriends(AddOrDeleteFriendsRequest request, BaseActivityView view,
                              IApiSubscriberCallBack<BaseApiResultData<AddOrDeleteFriendsResponse>> callBack) {
        subscribe(apiService.deleteFriends(request.getFriendId()), view, callBack);
    }

    /** One page of the users who follow the given user. */
    public void getFollowerUserList(PostsRequest request, BaseActivityView view,
                                    IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        // Adds "p" from getP() to the same paging keys as getFriends.
        map.put("p", request.getP());
        subscribe(apiService.getFollowerUserList(request.getUserId(), map), view, callBack);
    }

    public void loginNew(String loginType, LoginRequest request, BaseActivityView view,
                         IApiSubscriberCallBack<BaseApiResultData<UserInfo>> callBack) {
        subscribe(apiService.loginNew(loginType, request), view, callBack);
    }

    public void loginByThird(LoginByThirdRequest request, BaseActivityView view,
                             IApiSubscriberCallBack<BaseApiResultData<LoginResponse>> callBack) {
        subscribe(apiService.loginByThird(request), view, callBack);
    }

    /** Sets a new password for a forgotten one; the server checks the code the user typed. */
    public void retrievePassword(RetrievePasswordRequest request, BaseActivityView view,
                                 IApiSubscriberCallBack<BaseApiResultData<RetrievePasswordResponse>> callBack) {
        subscribe(apiService.retrievePassword(request), view, callBack);
    }

    /** The newest app version of the given type, asked with the installed version name. */
    public void getVersion(String type, BaseActivityView view,
                           IApiSubscriberCallBack<BaseApiResultData<VersionReponse>> callBack) {
        // If the package lookup throws, the stack trace is printed and the empty name is sent, so
        // the request still goes out.
        String versionName = "";
        try {
            versionName = MyApplication.getContext().getPackageManager()
                    .getPackageInfo(MyApplication.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The type arrives as text and is turned into an int by StringUtil before the call.
        subscribe(apiService.getVersion(StringUtil.stringToInt(type), versionName), view, callBack);
    }

    public void completeUserinfoNew(UserInfo userInfo, BaseActivityView view,
                                    IApiSubscriberCallBack<BaseApiResultData<UserInfo>> callBack) {
        subscribe(apiService.completeUserinfoNew(userInfo), view, callBack);
    }

    public void upImageVideoToServer(UpImageVideoToServerRequest request, BaseActivityView view,
                                     IApiSubscriberCallBack<BaseApiResultData<UpImageVideoToServerResponse>> callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // The "originalPostId" and "originalSize" entries are sent only for a positive
        // originalPostId. With 0 or less the map stays empty.
        if (request.getOriginalPostId() > 0) {
            map.put("originalPostId", request.getOriginalPostId());
            map.put("originalSize", request.getOriginalSize());
        }
        // Joining with "" turns the numeric source id into text, e.g. 15 becomes "15".
        subscribe(apiService.upImageVideoToServer(request.getSourceId() + "", request.getFileSource(),
                request.getUsePotion(), map, request.getFileUrl()), view, callBack);
    }

    public void checkMySelfUserHomePage(UserHomePageInfoRequest request, BaseActivityView view,
                                        IApiSubscriberCallBack<BaseApiResultData<UserBean>> callBack) {
        subscribe(apiService.checkMySelfUserHomePage(request.getUserId()), view, callBack);
    }

    public void checkOtherUserHomePage(UserHomePageInfoRequest request, BaseActivityView view,
                                       IApiSubscriberCallBack<BaseApiResultData<UserHomePageInfoResponse>> callBack) {
        subscribe(apiService.checkOtherUserHomePage(request.getUserId()), view, callBack);
    }

    public void getZanUserList(int type, BaseActivityView view, IApiSubscriberCallBack<BaseApiResultData<Object>> callBack) {
        subscribe(apiService.getZanUserList(type), view, callBack);
    }

    public void getFansList(HashMap<String, Object> params, long userId, BaseActivityView view,
                            IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {
        subscribe(apiService.getFansList(userId, params), view, callBack);
    }

    /** The signed-in user stops following followedId. */
    public void cancleFocuse(long followedId, PostFollowRequest request, BaseActivityView view,
                             IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        // The follower id is the signed-in user's, read from Constans, so a user must be stored
        // there before this runs.
        subscribe(apiService.cancleFocuse(Constans.getUserInfo().getId(), followedId, request), view, callBack);
    }

    /** The signed-in user follows followedId. */
    public void postattention(long followedId, PostFollowRequest request, BaseActivityView view,
                              IApiSubscriberCallBack<BaseApiResultData<Long>> callBack) {
        Map<String, Object> map = new HashMap<>();
        // Only the request's t value goes into the query. The signed-in id and followedId go as
        // separate arguments.
        map.put("t", request.getT());
        subscribe(apiService.postAttention(Constans.getUserInfo().getId(), followedId, map), view, callBack);
    }

    public void getSearchFocusUser(SearchRequest request, BaseActivityView view,
                                   IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // The search text goes under "p", paged by "c" and "s", and the search type is passed
        // separately.
        map.put("p", request.getString());
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        subscribe(apiService.getSearchFocusUser(request.getType(), map), view, callBack);
    }

    public void getRemarkname(GetRemarkRequest request, BaseActivityView view,
                              IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        subscribe(apiService.getRemarkName(request), view, callBack);
    }

    public void applyAddFriends(ApplyAddFriendRequest request, BaseActivityView view,
                                IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        subscribe(apiService.applyAddFriends(request.getApplyUserId()), view, callBack);
    }

    public void getSettingId(long userId, BaseActivityView view,
                             IApiSubscriberCallBack<BaseApiResultData<SettingIdReponse>> callBack) {
        subscribe(apiService.getSettingId(), view, callBack);
    }

    public void getGroupSetting(long userId, BaseActivityView view,
                                IApiSubscriberCallBack<BaseApiResultData<List<GetGroupSettingReponse>>> callBack) {
        subscribe(apiService.getGroupSetting(), view, callBack);
    }

    public void getPosts(PostsRequest request, BaseActivityView view,
                         IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>> callBack) {
        HashMap<String, Object> map = new HashMap<>();
        // Four query keys: "code", "c", "s" and "t", each read from the request.
        map.put("code", request.getCode());
        map.put("c", request.getCurrent());
        map.put("s", request.getSize());
        map.put("t", request.getT());
        subscribe(apiService.getPosts(map), view, callBack);
    }

    public void getRecommUserList(Map<String, Integer> params, BaseActivityView view,
                                  IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>> callBack) {
        subscribe(apiService.getRecomUserList(params), view, callBack);
    }

    public void upShareNum(UpShareNumRequest request, BaseActivityView view,
                           IApiSubscriberCallBack<BaseApiResultData<String>> callBack) {
        subscribe(apiService.upShareNum(request), view, callBack);
    }

    /** JSON bodies with Gson; a response envelope with a code other than 0 becomes an error. */
    static final class EnvelopeConverterFactory extends Converter.Factory {
        /**
         * Every body sent is labelled JSON in UTF-8.
         */
        private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        /**
         * One Gson instance both reads responses and writes request bodies.
         */
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    // Reads the whole body into memory as one string. The body can be read only
                    // once, so the parsed tree below is reused rather than read again.
                    String json = body.string();
                    JsonElement element = JsonParser.parseString(json);
                    // Only a JSON object is checked for an error code. An array or a bare value
                    // goes straight to Gson.
                    if (element.isJsonObject()) {
                        JsonObject object = element.getAsJsonObject();
                        // All three parts must hold. {"code":0,...} passes on to Gson.
                        // {"code":500,"message":"busy"} throws with 500 and "busy". A missing
                        // code, or a code that is an object or null, is not checked.
                        if (object.has("code") && object.get("code").isJsonPrimitive() && object.get("code").getAsInt() != 0) {
                            // A missing message, or one that is JSON null, becomes the empty
                            // string.
                            String message = object.has("message") && !object.get("message").isJsonNull()
                                    ? object.get("message").getAsString() : "";
                            throw new ApiSubscriber.CodeException(object.get("code").getAsInt(), message);
                        }
                    }
                    // Maps the already-parsed tree onto the type Retrofit asked for, e.g.
                    // BaseApiResultData<UserInfo>, without parsing the text a second time.
                    return gson.fromJson(element, type);
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) {
                    // Every @Body value is written with Gson's default settings, which leave
                    // fields that are null out of the JSON.
                    return RequestBody.create(JSON, gson.toJson(value));
                }
            };
        }
    }
}
