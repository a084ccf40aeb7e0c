/*
 * Declares the app's HTTP API as a Retrofit interface. Each method pairs an HTTP verb and a
 * relative path with the values that fill its path segments, query string, JSON body or multipart
 * parts, and Retrofit builds the implementation from these annotations at runtime. Paths have no
 * leading slash, so they resolve below the base URL of the Retrofit instance that creates the
 * service. Every method except downloadFile returns an RxJava Observable of BaseApiResultData
 * typed by its payload, which needs an RxJava call adapter on that Retrofit instance. Several
 * paths are declared more than once with different result types, so the same reply can be decoded
 * into different classes. The interface holds no state and enforces no call order.
 */
package com.dralenix.township.api;

import com.dralenix.township.http.bean.SearchDingyuehao;
import com.dralenix.township.http.bean.SearchGroup;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.request.AddGroupAdminRequest;
import com.dralenix.township.http.request.AddGroupMembersRequest;
import com.dralenix.township.http.request.AddMarkRequest;
import com.dralenix.township.http.request.CancleZanRequest;
import com.dralenix.township.http.request.CircleOfficalAccoutReponse;
import com.dralenix.township.http.request.CommentNewsRequest;
import com.dralenix.township.http.request.ContributeRequest;
import com.dralenix.township.http.request.CreateBusinessCardRequest;
import com.dralenix.township.http.request.CreateGroupInfoResponse;
import com.dralenix.township.http.request.DeleteGroupMemberRequest;
import com.dralenix.township.http.request.DeleteGroupRequest;
import com.dralenix.township.http.request.DeleteMarkRequest;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.request.EditUserPassWordRequest;
import com.dralenix.township.http.request.EditeBusinessCardRequest;
import com.dralenix.township.http.request.EditeGroupInfoRequest;
import com.dralenix.township.http.request.GetPhoneContactRequest;
import com.dralenix.township.http.request.GetQYItemReponse;
import com.dralenix.township.http.request.GetRemarkRequest;
import com.dralenix.township.http.request.LoginByThirdRequest;
import com.dralenix.township.http.request.LoginRequest;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.request.PostGroupSettingRequest;
import com.dralenix.township.http.request.PostOfficalAccountTypeRequest;
import com.dralenix.township.http.request.PostReportRequest;
import com.dralenix.township.http.request.PostRequest;
import com.dralenix.township.http.request.PraiseBean;
import com.dralenix.township.http.request.PutUserGPRSPutRequest;
import com.dralenix.township.http.request.RegistRequest;
import com.dralenix.township.http.request.ReplayPostRequest;
import com.dralenix.township.http.request.ReplyCommendRequest;
import com.dralenix.township.http.request.ReplyRequest;
import com.dralenix.township.http.request.RetrievePasswordRequest;
import com.dralenix.township.http.request.SendFeedBackListRequest;
import com.dralenix.township.http.request.SendFeedBackTextRequest;
import com.dralenix.township.http.request.SendLetterRequest;
import com.dralenix.township.http.request.SetFriendGroupRequest;
import com.dralenix.township.http.request.TransferGroupRequest;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.request.UpUserGPSRequest;
import com.dralenix.township.http.request.ZanRequest;
import com.dralenix.township.http.response.AddMarkResponse;
import com.dralenix.township.http.response.AddOrDeleteFriendsResponse;
import com.dralenix.township.http.response.AgentReponse;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.http.response.DeleteMarkResponse;
import com.dralenix.township.http.response.FileServerReponse;
import com.dralenix.township.http.response.GetBusinessCardDetailResponse;
import com.dralenix.township.http.response.GetBusinessCardResponse;
import com.dralenix.township.http.response.GetCommentDetailResponse;
import com.dralenix.township.http.response.GetFeedBackListResponse;
import com.dralenix.township.http.response.GetFriendsResponse;
import com.dralenix.township.http.response.GetJainbaoDettailReponse;
import com.dralenix.township.http.response.GetJianBaoItemReponse;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.http.response.GetOfficalRecommendReponse;
import com.dralenix.township.http.response.GetRecomfriendsReponse;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.http.response.GetUserCommentResponse;
import com.dralenix.township.http.response.GetUserFollowResponse;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.http.response.LoginResponse;
import com.dralenix.township.http.response.OfficalAccountReponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.OfficalAccountTagReponse;
import com.dralenix.township.http.response.OrginalReponse;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostResponse;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ReplayPostResponse;
import com.dralenix.township.http.response.ReplyCommentRequest;
import com.dralenix.township.http.response.ReplyCommentResponse;
import com.dralenix.township.http.response.ReportReponse;
import com.dralenix.township.http.response.RetrievePasswordResponse;
import com.dralenix.township.http.response.ServiceTalkResponse;
import com.dralenix.township.http.response.SettingIdReponse;
import com.dralenix.township.http.response.UpImageVideoToServerResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.http.response.UserHomePageInfoResponse;
import com.dralenix.township.http.response.VersionReponse;
import com.dralenix.township.http.response.ZanDetailReponse;
import com.dralenix.township.http.response.ZanResponse;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.GetGroupSettingReponse;
import com.dralenix.township.bean.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Description: 网络请求配置
 */
public interface ApiService {

    /**
     * 获取验证码   1为注册  2为修改密码
     *
     * @param account 手机号码或者邮箱
     * @param type    1为注册  2为修改密码
     * @return
     */
    @GET("api/user/gainCode")
    Observable<BaseApiResultData<String>> getSMSCodeNew(@Query("phone") String account, @Query("type") int type);


    /**
     * 注册用户
     *
     * @return
     */
    @POST("api/user/rg")
    Observable<BaseApiResultData<UserInfo>> registNew(@Body RegistRequest params);


    /**
     * 登录
     *
     * @return
     */
    @POST("api/user/login/{loginType}")
    Observable<BaseApiResultData<UserInfo>> loginNew(@Path("loginType") String type, @Body LoginRequest params);

    /**
     * Binds a phone number to the account created by a third-party login. The phone leaves as bare
     * decimal digits and the code as typed, leading zeros kept. The "n" query is left out of the URL
     * when the caller passes null.
     */
    @POST("api/user/thirdpartyLogin/{phone}/{code}")
    Observable<BaseApiResultData<UserInfo>> bindPhone(@Path("phone") long phone,
                                                      @Path("code") String code,
                                                      @Query("n") String n);

    /**
     * 第三方登录
     *
     * @return
     */
    @POST("api/user/login")
    Observable<BaseApiResultData<LoginResponse>> loginByThird(@Body LoginByThirdRequest params);

    /**
     * 退出用户登录
     *
     * @return
     */
    @DELETE("api/user/loginout")
    Observable<BaseApiResultData<String>> loginOut();

    /**
     * 获取服务文件路径
     *
     * @return
     */
    @GET("api/setting/server")
    Observable<BaseApiResultData<FileServerReponse>> getServerFilePath();

    /**
     * 获取服务器id
     *
     * @return
     */
    @GET("api/setting/id")
    Observable<BaseApiResultData<Long>> getServerId();

    /**
     * 获取此用户所有信息
     *
     * @return
     */
    @GET("api/user/u/{id}")
    Observable<BaseApiResultData<UserInfo>> getUserInfoById(@Path("id") String userId);

    /**
     * 获取好友列表
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/hailfellow/{userId}")
    Observable<BaseApiResultData<List<GetFriendsResponse>>> getFriends(@Path("userId") long userId, @QueryMap Map<String, Object> params);

    /**
     * 用户是否关注了某人  修改
     *
     * @param userId    用户ID
     * @param fellowId  好友ID
     * @return
     */
    @POST("api/follower/{followerId}/{followId}")
    Observable<BaseApiResultData<Long>> postAttention(@Path("followerId") long userId, @Path("followId") long fellowId,@QueryMap Map<String, Object> params);


    /**
     * 邮箱注册用户完善下其他信息
     *
     * @return
     */
    @PUT("api/user/em")
    Observable<BaseApiResultData<UserInfo>> completeUserinfoNew(@Body UserInfo userInfo);


    /**
     * 获取关注用户列表
     *
     * @return
     */
    @GET("api/follower/get")
    Observable<BaseApiResultData<List<PostsResponse>>> getFollowerList(@QueryMap Map<String, Object> params);


    /**
     * 更新用户gps地址
     *
     * @return
     */
    @PUT("api/user/{id}")
    Observable<BaseApiResultData<String>> updateUserGPS(@Path("id") long id, @Body UpUserGPSRequest params);


    /**
     * 删除附近用户定位
     *
     * @return
     */
    @DELETE("api/user/function/nearbyUser")
    Observable<BaseApiResultData<String>> deleteLocation();


    /**
     * 获取服务端配置
     *
     * @return
     */
    @GET("api/appversion/version/{type}")
    Observable<BaseApiResultData<VersionReponse>> getVersion(@Path("type") int type,@Query("version") String versionCode);

    /**
     * 上传文件
     *
     * @return
     */
    @POST("api/file")
    Observable<BaseApiResultData<String>> postFile();

    /**
     *的用户id，经度，纬度和查询码（1911电话，1910附近人，1612城市热点，158高级地图选择的城市信息，17本地的搜索列表的信息，18全国的搜索列表
     上传用户经纬度
     */
    @PUT("api/user/function/set")
    Observable<BaseApiResultData<String>> putUserGPRS(@Body PutUserGPRSPutRequest params);

    /**
     * 删除用户的消息
     *
     * @return
     */
    @DELETE("api/message/detail/{messageId}")
    Observable<BaseApiResultData<String>> deleteMessage(@Path("messageId") long messageId);

    /**
     * 更新用户的未读信息为已读
     *
     * @return
     */
    @PUT("api/message/edit/{messageId}")

    Observable<BaseApiResultData<String>> upMessageStatus(@Path("messageId") long messageId,@QueryMap Map<String, Object> params);

    /**
     * 获取用户的未读消息
     *
     * @return
     */
    @GET("api/message/{userId}")
    Observable<BaseApiResultData<List<GetMessageResponse>>> getUserMessage(@Path("userId") long userId,@QueryMap Map<String, Object> params);

    /**
     * Reads one message through the same api/message/detail path that deleteMessage calls with
     * DELETE; only the verb tells the two apart. Here the id is a String, and Retrofit URL-encodes
     * it before it fills the segment. An id of 123 yields api/message/detail/123, while a slash
     * inside the string is escaped rather than starting a new segment. The reply payload is
     * decoded as a plain String.
     */
    @GET("api/message/detail/{messageId}")
    Observable<BaseApiResultData<String>> checkLetterDetail(@Path("messageId") String messageId);

    /**
     * 发送私信
     *
     * @param params
     * @return
     */
    @POST("api/message/send")
    Observable<BaseApiResultData<String>> sendLetter(@Body SendLetterRequest params);

    /**
     * 回复私信
     *
     * @param messageId
     * @param params
     * @return
     */
    @POST("api/message/reply/{messageId}")
    Observable<BaseApiResultData<String>> replyLetter(@Path("messageId") long messageId, @Body SendLetterRequest params);

    /**
     * 获取用户的系统通知信息
     *
     * @return
     */
    @GET("api/message/system")
    Observable<BaseApiResultData<List<GetSystemNoticeResponse>>> getSystenNotice(@QueryMap Map<String, Object> params);

    /**
     * 获取用户动态信息
     *
     * @return
     */
    @GET("api/userDynamic/{userId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getTalkList(@Path("userId") long userId,@QueryMap Map<String, Object> params);

    /**
     * 获取用户视频信息
     *
     * @return
     */
    @GET("api/userDynamic/{userId}")
    Observable<BaseApiResultData<List<OfficalAccountResponse>>> getVideoList(@Path("userId") long userId,@QueryMap Map<String, Object> params);

    /**
     * Calls the same api/userDynamic/{userId} endpoint as getTalkList, getVideoList and
     * getLikeList. It decodes the list as PostsResponse items, where getVideoList uses
     * OfficalAccountResponse. Path and verb are identical, so what the server sends back depends
     * only on the query map the caller builds. Choosing this method over getVideoList changes only
     * the class the JSON elements are bound to.
     */
    @GET("api/userDynamic/{userId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getVideoList2(@Path("userId") long userId,@QueryMap Map<String, Object> params);

    /**
     * 获取用户喜欢的信息
     *
     * @return
     */
    @GET("api/userDynamic/{userId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getLikeList(@Path("userId") long userId,@QueryMap Map<String, Object> params);


    /**
     * 获取用户关注列表
     *
     * @return
     */
    @GET("api/follower/user/follower/{id}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getFollowerUserList(@Path("id") long userId,@QueryMap Map<String, Object> params);

    /**
     * 获取好友动态列表
     *
     * @return
     */
    @GET("api/post/hailFellowList")
    Observable<BaseApiResultData<List<PostsResponse>>> getFriendsPostList(@QueryMap Map<String, Object> params);

    /**
     * 获取用户收贴列表  获取用户喜欢列表  list 为收藏类型city:即查询同个城市的 theme主题 即查询同个主题的 official官方 即查询官方的
     *
     * @return
     */
    @GET("api/user/collection")
    Observable<BaseApiResultData<List<GetUserFollowResponse>>> getUserFollowGovernment(@QueryMap Map<String, Object> params);

    /**
     * 获取用户收贴列表 --- 官方号 新的接口
     *
     * @return
     */
    @GET("api/user/news/collection")
    Observable<BaseApiResultData<List<OfficalAccountResponse>>> getFollowList(@QueryMap Map<String, Object> params);

    /**
     * Sends exactly the same request as getFollowList, a GET to api/user/news/collection plus the
     * caller's query map, but decodes each element as PostsResponse instead of
     * OfficalAccountResponse. This lets one reply feed code written against either class, but the
     * fields that get filled depend on which class the caller picks.
     */
    @GET("api/user/news/collection")
    Observable<BaseApiResultData<List<PostsResponse>>> getFollowList2(@QueryMap Map<String, Object> params);

    /**
     * 客户收藏文章/待定
     *
     * @param params
     * @return
     */
    @POST("api/user/collection")
    Observable<BaseApiResultData<AddMarkResponse>> addMark(@Body AddMarkRequest params);

    /**
     * 客户删除收藏文章/待定
     *
     * @param params
     * @return
     */
    @HTTP(method = "DELETE", path = "api/user/collection", hasBody = true)
    Observable<BaseApiResultData<DeleteMarkResponse>> deleteMark(@Body DeleteMarkRequest params);

    /**
     * 获取用户所有评论的文章【未阅读】
     *
     * @return
     */
    @GET("api/user/comment/new/{userId}")
    Observable<BaseApiResultData<List<GetUserCommentResponse>>> getUserCommentNews(@Path("userId") long userId,@QueryMap Map<String, Object> params);

    /**
     * 获取用户所有评论的文章【已阅读】
     *
     * @return
     */
    @GET("api/user/comment/post/{userId}")
    Observable<BaseApiResultData<List<GetUserCommentResponse>>> getUserCommentPost(@Path("userId") long userId,@QueryMap Map<String, Object> params);

    /**
     * 删除用户(动态)评论
     *
     * @return id news 是新闻  post 是帖子
     */
    @HTTP(method = "DELETE", path = "api/user/comment/del/{userId}/{commentId}", hasBody = false)
    Observable<BaseApiResultData<String>> deleteUserComment(@Path("userId") long userId, @Path("commentId") long commentId,@Query("t") String id);

    /**
     * 删除用户帖子
     *
     * @return
     */
    @HTTP(method = "DELETE", path = "api/post/del/{postId}", hasBody = false)
    Observable<BaseApiResultData<String>> deleteUserPost(@Path("postId") long postId);

    /**
     * 获取目前游览的头条信息[纯文本的]
     *
     * @return
     */
    @GET("api/post/originalList")
    Observable<BaseApiResultData<List<PostsResponse>>> getRecentHotVideo();

    /**
     * 获取原创信息
     *
     * @param postId
     * @return
     */
    @GET("api/post/{postId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getVideoByPostId(@Path("postId") long postId);

    /**
     * 获取原创信息
     *
     * @param originalPostId
     * @return
     */
    @GET("api/post/original/{originalPostId}")
    Observable<BaseApiResultData<OrginalReponse>> getOriginalByPostId(@Path("originalPostId") long originalPostId);

    /**
     * 发布一条帖子
     *
     * @return
     */
    @POST("api/post/add")
    Observable<BaseApiResultData<PostResponse>> post(@Body PostRequest params);

    /**
     * 有原创地址的发布一条帖子
     *
     * @return
     */
    @POST("api/post/add/{oringinalPostid}")
    Observable<BaseApiResultData<PostResponse>> postOriginal(@Path("oringinalPostid") long oringinalPostid, @Body PostRequest params);

    /**
     * 获取所有的帖子【自己关注的和非自己关注的
     *
     * @return
     */
    @GET("api/post/list")
    Observable<BaseApiResultData<List<PostsResponse>>> getPosts(@QueryMap Map<String, Object> params);

    /**
     * 获取首页帖子列表
     *
     * @param params
     * @return
     */
    @GET("api/post/list")
    Observable<BaseApiResultData<List<PostsResponse>>> homecommentlist(@QueryMap Map<String, Object> params);

    /**
     * 获取用户服务贴的列表
     *
     * @return
     */
    @GET("api/servicenumber")
    Observable<BaseApiResultData<List<PostsResponse>>> getUserOfficalList();

    /**
     * 获取用户的帖子列表
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/post/user/{userId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getUserZanList(@Path("userId") long userId, @QueryMap Map<String, Object> params);

    /**
     * 获取点赞用户列表
     *
     * @return
     */
    @POST("api/user/thumbUp/get/user/{type}")
    Observable<BaseApiResultData<Object>> getZanUserList(@Path("type") int type);

    /**
     * Fetches the like details of one post. The flag is a primitive int, so the c parameter always
     * appears in the query string, even when it is zero. A postId of 42 with flag 1 becomes
     * api/post/thump/42?c=1, and flag 0 becomes api/post/thump/42?c=0. Each element of the
     * returned list is decoded as a ZanDetailReponse.
     */
    @GET("api/post/thump/{id}")
    Observable<BaseApiResultData<List<ZanDetailReponse>>> getZanDetail(@Path("id") long postId, @Query("c") int flag);

    /**
     * 获取原帖子信息
     *
     * @param id
     * @return
     */
    @GET("api/post/{id}")
    Observable<BaseApiResultData<PostsResponse>> getPostDetailById(@Path("id") long id);

    /**
     * 根据原贴子获取盖楼评论列表
     *
     * @param id
     * @return
     */
    @GET("api/post/comments/{id}/{type}/")
    Observable<BaseApiResultData<List<CommentDetailResponse>>> getPostComments(@Path("id") Long id, @Path("type") Integer type, @QueryMap Map<String, Object> params);

    /**
     * Loads a comment list under api/comment with type before id, the reverse of getPostComments,
     * which builds api/post/comments/{id}/{type}/. Type 1 and id 7 give api/comment/get/1/7/, with
     * the trailing slash kept as declared. Both segments are boxed, and Retrofit throws an
     * exception for a null path value before any request is sent, so callers must supply both.
     * Elements decode as PlazaConmentListBean.
     */
    @GET("api/comment/get/{type}/{id}/")
    Observable<BaseApiResultData<List<PlazaConmentListBean>>> getPostCommentsone(@Path("type") Integer type, @Path("id") Long id, @QueryMap Map<String, Object> params);

    /**
     * Returns the replies under one comment, decoded into the nested AllReplyDtoBean type of
     * PlazaConmentListBean. The segment order matches getPostCommentsone, type then id: type 1 and
     * id 7 request api/comment/reply/1/7/ with the query map appended. As there, a null type or id
     * makes Retrofit fail before anything is sent.
     */
    @GET("api/comment/reply/{type}/{id}/")
    Observable<BaseApiResultData<List<PlazaConmentListBean.AllReplyDtoBean>>> gethomeReplyDetails(@Path("type") Integer type, @Path("id") Long id, @QueryMap Map<String, Object> params);


    /**
     * 根据新闻id获取盖楼评论列表  type := 2
     *
     * @param id
     * @return
     */
    @GET("api/news/comments/{id}/{type}")
    Observable<BaseApiResultData<List<CommentDetailResponse>>> getNewsComments(@Path("id") String id, @Path("type") int type, @QueryMap Map<String, Object> params);

    /**
     * 评论新闻
     *
     * @param params
     * @return
     */
    @POST("api/news/comments")
    Observable<BaseApiResultData<GetCommentDetailResponse>> commentNews(@Body CommentNewsRequest params);

    /**
     * 根据完整地址获取评论详情
     *
     * @param url
     * @param params
     * @return
     */
    @GET
    Observable<BaseApiResultData<List<GetCommentDetailResponse>>> getCommentDetail(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 根据完整地址获取评论回复详情
     *
     * @param url
     * @param params
     * @return
     */
    @GET
    Observable<BaseApiResultData<List<CommentDetailResponse>>> getCommentReplyDetail(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 回复原帖子--楼主
     *
     * @return
     */
    @POST("api/post/comment")
    Observable<BaseApiResultData<ReplayPostResponse>> replayPost(@Body ReplayPostRequest params, @Query("t") long type);

    /**
     * Saves a reply to an existing comment under api/comment, taking a ReplyCommendRequest body.
     * Unlike replayPost, it sends no t query value, so anything that tells targets apart has to
     * travel inside the request object. The reply decodes to ReplayPostResponse, the same type
     * replayPost and replayContentPost return, so one response handler can serve all three calls.
     */
    @POST("api/comment/save/reply")
    Observable<BaseApiResultData<ReplayPostResponse>> replayCommentPost(@Body ReplyCommendRequest params);

    /**
     * Posts a new comment to api/comment/save/comment with a ReplyRequest body. The save/reply
     * call above uses ReplyCommendRequest instead, so the two bodies are different types and one
     * cannot be passed where the other is declared. The answer has the same ReplayPostResponse
     * type as the other two posting calls.
     */
    @POST("api/comment/save/comment")
    Observable<BaseApiResultData<ReplayPostResponse>> replayContentPost(@Body ReplyRequest params);

    /**
     * 回复新闻评论
     *
     * @param params
     * @return
     */
    @POST("api/news/reply")
    Observable<BaseApiResultData<ReplyCommentResponse>> replyNewsComment(@Body ReplyCommentRequest params);

    /**
     * 回复帖子评论
     *
     * @param params
     * @return
     */
    @POST("api/post/reply")
    Observable<BaseApiResultData<ReplyCommentResponse>> replyPostComment(@Body ReplyCommentRequest params);

    /**
     * 删除贴的点赞
     *
     * @param params
     * @return
     */
    @POST("api/user/thumbUp/del")
    Observable<BaseApiResultData<List<PostsResponse>>> deletepraise(@Body DeletePraiseBean params);

    /**
     * 添加贴的点赞
     *
     * @param params
     * @return
     */
    @POST("api/user/thumbUp/add")
    Observable<BaseApiResultData<List<PostsResponse>>> praise(@Body PraiseBean params);

    /**
     * 添加动态的点赞
     *
     * @param params
     * @return
     */
    @POST("api/user/thumbUp/add")
    Observable<BaseApiResultData<ZanResponse>> zan(@Body ZanRequest params);

    /**
     * 取消动态的点赞
     *
     * @param params
     * @return
     */
    @POST("api/user/thumbUp/del")
    Observable<BaseApiResultData<String>> cancleZan(@Body CancleZanRequest params);

    /**
     * 上传图片和视频文件到服务器
     * @param uploadType 上传类型，1：点点，2：地址
     * @param usedType 使用途径 1：上传到本地， 2：上传到万象地址切片上传
     *sourceId 若uploadType = 1则填用户Id，用以区分文件从属，若uploadType = 2则填写地址id
     */
    @Multipart
    @POST("api/file/{sourceId}/{fileSource}/{usePotion}")
    Observable<BaseApiResultData<UpImageVideoToServerResponse>> upImageVideoToServer(@Path("sourceId") String sourceId,
                                                                                     @Path("fileSource") int usedType,
                                                                                     @Path("usePotion") int uploadType,
                                                                                     @QueryMap Map<String, Object> params,
                                                                                     @Part List<MultipartBody.Part> file);

    /**
     * 增加系统贴分享次数
     * @param params
     * @return
     */
    @POST("api/user/transmit/add")
    Observable<BaseApiResultData<String>> upShareNum(@Body UpShareNumRequest params);

    /**
     * 提交反馈（纯文本）
     *
     * @param params
     * @return
     */
    @POST("api/feedback/saveUserTxtFeedback")
    Observable<BaseApiResultData<String>> FeedBackByText(@Body SendFeedBackTextRequest params);

    /**
     * 提交反馈（带信息的）
     *
     * @param params
     * @return
     */
    @POST("api/feedback/saveFeedback")
    Observable<BaseApiResultData<String>> FeedBackByList(@Body SendFeedBackListRequest params);

    /**
     * 查看提交反馈（带信息的）
     *
     * @param params
     * @return
     */
    @GET("api/feedback/get/{parentId}")
    Observable<BaseApiResultData<List<GetFeedBackListResponse>>> getFeedBackList(@Path("parentId") int params);

    /**
     * 查看是否关注了官方号
     *
     * @param currentUserId
     * @param type
     * @return
     */
    @POST("api/follower/{userId}")
    Observable<BaseApiResultData<String>> postOfficalAccountType(@Path("userId") long currentUserId, @Body PostOfficalAccountTypeRequest type);

    /**
     * 修改密码 全版本
     *
     * @param params
     * @return
     */
    @PUT("api/v1/user/editPass")
    Observable<BaseApiResultData<UserInfo>> editUserPassWord(@Body EditUserPassWordRequest params);

    /**
     * 忘记密码
     *
     * @param params
     * @return
     */
    @PUT("api/v1/user/resetPass")
    Observable<BaseApiResultData<RetrievePasswordResponse>> retrievePassword(@Body RetrievePasswordRequest params);

    /**
     * 根据右上角类型获取列表
     *
     * @param userId
     * @return
     */
    @GET("api/servicenumber/get/{userId}")
    Observable<BaseApiResultData<List<CircleOfficalAccoutReponse>>> getCircleOfficalRecommend(@Path("userId") long userId, @QueryMap Map<String, Object> params);

    /**
     * Asks for recommended users. Unlike the Object-valued maps elsewhere, this query map is typed
     * String to Integer, so only integer values compile. Each entry becomes key=value in the query
     * string: an entry mapping a key to 2 adds key=2, and entries appear in the map's iteration
     * order. A null value in the map makes Retrofit throw instead of sending.
     */
    @GET("api/user/function/recommendUser")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getRecomUserList(@QueryMap Map<String, Integer> params);


    /**
     * 获取反馈原因
     *
     * @return
     */
    @GET("api/user/report/get/{classId}")
    Observable<BaseApiResultData<List<ReportReponse>>> getReportItem(@Path("classId") int classId);

    /**
     * 获取服务号公告列表
     *
     * @return
     */
    @GET("api/servicenumber/getContentByServiceNumber/{id}")
    Observable<BaseApiResultData<List<ServiceTalkResponse>>> getServceTalkList(@Path("id") long serviceId,
                                                                               @QueryMap Map<String, Object> params);

   /**
     * 获取服务号视频列表
     *
     * @return
     */
    @GET("api/servicenumber/getContentByServiceNumber/{id}")
    Observable<BaseApiResultData<List<PostsResponse>>> getServceVideo(@Path("id") long serviceId,
                                                                      @QueryMap Map<String, Object> params);
    /**
     * 获取分组详情
     *
     * @return
     */
    @GET("api/group/get/{groupid}/{userId}")
    Observable<BaseApiResultData<GroupDetailResponse>> getGroupDetail(@Path("groupid") long groupId, @Path("userId") long userId, @Query("t") int type);


    /**
     * 获取群成员列表
     *
     * @param groupId
     * @param params
     * @return
     */
    @GET("api/groupMember/{groupId}")
    Observable<BaseApiResultData<GroupMembersResponse>> getGroupMembers(@Path("groupId") long groupId, @QueryMap Map<String, Object> params);

    /**
     * Adds members to a group by posting an AddGroupMembersRequest body to api/groupMember/add.
     * The payload that comes back is only a String, so seeing the updated member list takes a
     * separate call such as getGroupMembers.
     */
    @POST("api/groupMember/add")
    Observable<BaseApiResultData<String>> addGroupMember(@Body AddGroupMembersRequest params);

    /**
     * Removes members from a group. It uses the generic HTTP annotation with hasBody set because
     * Retrofit's DELETE annotation cannot carry a request body, and the members to remove travel
     * in the DeleteGroupMemberRequest body rather than in the path. Without hasBody, Retrofit
     * would reject the Body parameter when it parses this method.
     */
    @HTTP(method = "DELETE", path = "api/groupMember/delMember", hasBody = true)
    Observable<BaseApiResultData<String>> deleteGroupMember(@Body DeleteGroupMemberRequest params);

    /**
     * Revokes admin rights and reuses DeleteGroupMemberRequest as its body. The same request shape
     * therefore serves both removing a member and removing an admin, and only the path, delAdmin
     * versus delMember, separates the two. Like deleteGroupMember, it needs the HTTP annotation
     * with hasBody to send a body with DELETE.
     */
    @HTTP(method = "DELETE", path = "api/groupMember/delAdmin", hasBody = true)
    Observable<BaseApiResultData<String>> deleteGroupAdmin(@Body DeleteGroupMemberRequest params);

    /**
     * Grants admin rights by posting an AddGroupAdminRequest to api/groupMember/addAdmin. It is
     * the counterpart of deleteGroupAdmin, but the two take different body types, so an object
     * built for one cannot be passed to the other.
     */
    @POST("api/groupMember/addAdmin")
    Observable<BaseApiResultData<String>> addGroupAdmin(@Body AddGroupAdminRequest params);

    /**
     * Updates group details with PUT api/group/edit. The changed fields travel in the
     * EditeGroupInfoRequest body, and no group id appears in the path or query, so the server
     * learns which group to edit only from what that body carries.
     */
    @PUT("api/group/edit")
    Observable<BaseApiResultData<String>> editeGroupInfo(@Body EditeGroupInfoRequest params);

    /**
     * Hands a group to another owner with PUT api/group/assignment. As with editeGroupInfo, the
     * path names no group or user, so the TransferGroupRequest body is the only argument that can
     * identify the group and the new owner. The reply payload is a String.
     */
    @PUT("api/group/assignment")
    Observable<BaseApiResultData<String>> transferGroup(@Body TransferGroupRequest params);


    /**
     * Dissolves a group. Sending DELETE with a DeleteGroupRequest body again needs the HTTP
     * annotation with hasBody, because Retrofit's DELETE shorthand allows no body. The group to
     * delete is named only in that body, not in the path.
     */
    @HTTP(method = "DELETE", path = "api/group/delGroup", hasBody = true)
    Observable<BaseApiResultData<String>> deleteGroup(@Body DeleteGroupRequest params);

    /**
     * 根据id模糊搜索群列表
     *
     * @param homeCode home
     * @param params
     * @return
     */
    @GET("api/group/serch/{code}")
    Observable<BaseApiResultData<List<GetUserGroupsResponse>>> searchGroup(@Path("code") Integer homeCode,
                                                                           @QueryMap HashMap<String, Object> params);

    /**
     * 根据用户id获取所有用户已加入的群列表
     *
     * @param userId
     * @return
     */
    @GET("api/user/group/{userId}")
    Observable<BaseApiResultData<List<GetUserGroupsResponse>>> getUserGroups(@Path("userId") long userId);

    /**
     * Creates a group by posting a CreateGroupInfoResponse object as the request body. The created
     * group comes back as a single GetUserGroupsResponse, the same element type that searchGroup
     * and getUserGroups return in lists, so the result has the same shape as the entries of those
     * lists.
     */
    @POST("api/group/create")
    Observable<BaseApiResultData<GetUserGroupsResponse>> createGroup(@Body CreateGroupInfoResponse params);


    /**
     * 获取用户首页信息
     *
     * @param userId
     * @return
     */
    @GET("api/user/function/others/home/{userId}")
    Observable<BaseApiResultData<UserHomePageInfoResponse>> checkOtherUserHomePage(@Path("userId") long userId);

    /**
     * Reads the same others/home endpoint as checkOtherUserHomePage but binds the payload to
     * UserBean rather than UserHomePageInfoResponse. Verb, path and argument are identical, so for
     * a given userId both methods send the same request and differ only in which class the reply
     * JSON is mapped into.
     */
    @GET("api/user/function/others/home/{userId}")
    Observable<BaseApiResultData<UserBean>> checkMySelfUserHomePage(@Path("userId") long userId);

    /**
     * 模糊搜索关注用户
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> searchFocuseOfficalList(@Path("type") int userId,
                                                                                   @QueryMap Map<String, Object> params);

    /**
     * 搜索用户
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/function/serch/{userId}")
    Observable<BaseApiResultData<List<GetBusinessCardResponse>>> searchHuanXinUser(@Path("userId") long userId,
                                                                                   @QueryMap Map<String, Object> params);

    /**
     * Shares the api/serch/serch/{type} search endpoint with searchFocuseOfficalList, getqunzu,
     * getSearchFocusUser and getSearch, and decodes elements as SearchDingyuehao. The int argument
     * named userId fills the {type} segment, not a user segment: passing 3 requests
     * api/serch/serch/3. What comes back depends on that segment and on the query map.
     */
    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<SearchDingyuehao>>> getSearchdingyuehao(@Path("type") int userId,
                                              @QueryMap Map<String, Object> params);

    /**
     * Calls the same type-keyed search endpoint and decodes each element as SearchGroup. As in
     * getSearchdingyuehao, the parameter named userId fills {type}, so whatever number the caller
     * passes is sent as the search type.
     */
    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<SearchGroup>>> getqunzu(@Path("type") int userId,
                                                                                   @QueryMap Map<String, Object> params);


    /**
     * 全局搜索当前
     *
     * @param type   搜索类型：1：当前，2：全局
     * @param params
     * @return
     */
    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getSearchFocusUser(@Path("type") int type,
                                                                              @QueryMap Map<String, Object> params);

    /**
     * Runs the type-keyed search and decodes the hits as PostsResponse, the element type the post
     * lists in this interface use. getSearchFocusUser declares an identical request and differs
     * only in decoding UserFocuseReponse. For the same type and query map, the two methods send
     * the same request.
     */
    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<PostsResponse>>> getSearch(@Path("type") int type,
                                                                 @QueryMap Map<String, Object> params);

    /**
     * Posts the phone numbers gathered in a GetPhoneContactRequest to matchingPhone for the given
     * user and receives the matching accounts as UserInfo objects. Because the numbers travel in a
     * POST body, a long contact list does not make the URL longer, as query parameters would.
     */
    @POST("api/user/function/matchingPhone/{userId}")
    Observable<BaseApiResultData<List<UserInfo>>> getPhoneContact(@Path("userId") long userId,
                                                                         @Body GetPhoneContactRequest phones);

    /**
     * 获取用户关注官方号分页列表
     *
     * @param userId
     * @param params type 1:全部 2:好友（已发） 3：好友（未发） 4：热点 5：不关注 6：永远不看 7：内容查看排序
     * @return
     */
    @GET("api/follower/user/follow/{userId}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getFansList(@Path("userId") long userId, @QueryMap Map<String, Object> params);

    /**
     * 获取关注的官方列表
     *
     * @param currentUserId
     * @return
     */
    @GET("api/follower/user/follower/{id}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getUserFocuseOffical(@Path("id") long currentUserId);

    /**
     * 根据省份id获取城市
     *
     * @param cityId
     * @return
     */
    @GET("api/v1/city/{pId}")
    Observable<BaseApiResultData<List<ChinaCityResponse>>> getCity(@Path("pId") String cityId);

    /**
     * Loads the province list and takes no arguments. The trailing slash in api/v1/provinces/ is
     * part of the declared path and is sent as written. Provinces from here, cities from getCity
     * and areas from getArea all decode into ChinaCityResponse, so every level uses one element
     * type.
     */
    @GET("api/v1/provinces/")
    Observable<BaseApiResultData<List<ChinaCityResponse>>> getpProvinces();

    /**
     * Loads the areas of one city. The id is a String and is URL-encoded into the segment as
     * passed, so a city id of 110100 requests api/v1/areas/110100. A null id makes Retrofit throw
     * before the request is built.
     */
    @GET("api/v1/areas/{cityId}")
    Observable<BaseApiResultData<List<ChinaCityResponse>>> getArea(@Path("cityId") String cityId);

    /**
     * 根据城市、地区获取code
     *
     * @param cityName
     * @param areasName
     * @return
     */
    @GET("api/areas/getCodeByName")
    Observable<BaseApiResultData<Integer>> getAreaIdByName(@Query("cityName") String cityName, @Query("areasName") String areasName);


    /**
     * 文件下载
     *
     * @param url
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 获取用户设置ID
     * api/userSetting/get
     */
    @GET("api/userSetting/get")
    Observable<BaseApiResultData<SettingIdReponse>> getSettingId();

    /**
     * 设置我的好友分组id
     * api/userSetting/set
     */
    @PUT("api/userSetting/set")
    Observable<BaseApiResultData<String>> setFriendGroup(@Body SetFriendGroupRequest param);


    /**
     * Fetches the group settings as a list of GetGroupSettingReponse. No id appears in the path or
     * query, so no argument here chooses whose settings are returned.
     */
    @GET("api/groupSetting/get")
    Observable<BaseApiResultData<List<GetGroupSettingReponse>>> getGroupSetting();

    /**
     * Posts a PostGroupSettingRequest to api/groupSetting/setOrUpdate and gets back one
     * GetGroupSettingReponse. That is the element type of getGroupSetting's list, so the returned
     * item has the same shape as an entry fetched there.
     */
    @POST("api/groupSetting/setOrUpdate")
    Observable<BaseApiResultData<GetGroupSettingReponse>> postGroupSetting(@Body PostGroupSettingRequest param);

    /**
     * 获取联系人备注，type 1：好友  2：群聊 备注
     */
    @PUT("api/hailfellow/set")
    Observable<BaseApiResultData<String>> getRemarkName(@Body GetRemarkRequest param);


    /**
     * 删除好友
     */
    @DELETE("api/hailfellow/{ownerId}")
    Observable<BaseApiResultData<AddOrDeleteFriendsResponse>> deleteFriends(@Path("ownerId") long ownerId);


    /**
     * 添加好友
     */
    @POST("api/hailfellow/{ownerId}")
    Observable<BaseApiResultData<AddOrDeleteFriendsResponse>> addFriends(@Path("ownerId") long ownerId, @Query("mid") long mid);

    /**
     * 群组申请信息
     *
     * @param groupId
     * @param applyUserId
     * @return
     */
    @POST("api/user/group/applyGroupMessage/{groupId}/{applyUserId}")
    Observable<BaseApiResultData<String>> applyJoinGroup(@Path("groupId") long groupId, @Path("applyUserId") long applyUserId);

    /**
     * 同意申请加入群组
     *
     * @param groupId
     * @param applyUserId
     * @return
     */
    @GET("api/user/group/applyOfGroup/{groupId}/{applyUserId}/{userId}")
    Observable<BaseApiResultData<String>> agreeJoinGroup(@Path("groupId") long groupId,
                                                         @Path("applyUserId") long applyUserId,
                                                         @Path("userId") long userId,
                                                         @Query("mid") long mid
    );

    /**
     * 拒绝加入群组
     * api/user/group/refuseOfGroup/{messageId}/{refuseUserId}/{userId}
     *
     * @param messageId
     * @param refuseUserId
     * @param userId
     * @return
     */
    @PUT("api/user/group/refuseOfGroup/{messageId}/{refuseUserId}/{userId}")
    Observable<BaseApiResultData<String>> rejectJoinGroup(@Path("messageId") long messageId,
                                                          @Path("refuseUserId") long refuseUserId,
                                                          @Path("userId") long userId);

    /**
     * 用户同意添加好友
     * api/hailfellow/applyAddHailFellow/{userId}
     *
     * @param userId
     * @return
     */
    @POST("api/hailfellow/applyAddHailFellow/{userId}")
    Observable<BaseApiResultData<String>> applyAddFriends(@Path("userId") long userId);

    /**
     * 意见反馈
     *
     * @param params
     * @return
     */
    @POST("api/servicenumber/save")
    Observable<BaseApiResultData<String>> postContribute(@Body ContributeRequest params);

    /**
     * 检索获取专题推荐数据
     *
     * @param params
     * @return get/{userId}/{homeCode}
     */
    @GET("api/user/function/cityWide/{userId}/{homeCode}")
    Observable<BaseApiResultData<List<GetRecomfriendsReponse>>> getRecomFriendsDetail(@Path("userId") long userId, @Path("homeCode") Integer homeCode, @QueryMap Map<String, Object> params);


    /**
     * 检索获取专题推荐数据
     *
     * @param params
     * @return
     */
    @GET("api/user/function/selectUserIndex/{homeCode}")
    Observable<BaseApiResultData<List<GetQYItemReponse>>> getQYItem(@Path("homeCode") Integer homeCode, @QueryMap Map<String, Object> params);

    /**
     * 检索获取创建企业名片数据
     *
     * @param params
     * @return
     */
    @POST("api/userCard/add")
    Observable<BaseApiResultData<GetBusinessCardDetailResponse>> createBusinessCard(@Body CreateBusinessCardRequest params);

    /**
     * 检索获取编辑企业名片数据
     *
     * @param params
     * @return
     */
    @PUT("api/userCard/edit")
    Observable<BaseApiResultData<GetBusinessCardDetailResponse>> editeBusinessCard(@Body EditeBusinessCardRequest params);

    /**
     * 根据用户ID获取名片详情
     *
     * @param params userId 用户ID
     * @return
     */
    @GET("api/userCard/user/{currentUserId}")
    Observable<BaseApiResultData<GetBusinessCardDetailResponse>> getBusinessCardDetail(@Path("currentUserId") long userId, @QueryMap Map<String, Object> params);


    /**
     * Lists business cards for a home code and a code, both boxed Integer path values. homeCode 5
     * and code 2 give api/userCard/5/2 followed by the query map. A null in either segment makes
     * Retrofit throw before sending. The elements share the GetBusinessCardResponse type with
     * searchHuanXinUser.
     */
    @GET("api/userCard/{homeCode}/{code}")
    Observable<BaseApiResultData<List<GetBusinessCardResponse>>> getBusinessCard(@Path("homeCode") Integer homeCode, @Path("code") Integer code, @QueryMap Map<String, Object> params);

    /**
     * 获取经济建议薄列表
     *
     * @return
     */
    @GET("api/briefing/list")
    Observable<BaseApiResultData<List<GetJianBaoItemReponse>>> getJainBaoList(@QueryMap Map<String, Object> params);

    /**
     * 获取经济建议薄列表
     *
     * @return
     */
    @GET("api/briefing/{id}")
    Observable<BaseApiResultData<GetJainbaoDettailReponse>> getJainbaoDetail(@Path("id") long id);

    /**
     * Changes the account phone. The old phone fills the path as a URL-encoded String, while the
     * other values go through the query map rather than a body. With no Body parameter, Retrofit
     * sends this PUT with an empty body. The map is declared as HashMap, so a reference typed only
     * as Map will not compile here without a cast.
     */
    @PUT("api/user/editPhone/{oldPhone}")
    Observable<BaseApiResultData<String>> editUserPhone(@Path("oldPhone") String oldPhone, @QueryMap HashMap<String, Object> params);



    /**
     * 获取代理详情
     *
     * @param userId
     * @return
     */
    @GET("api/agent/{code}")
    Observable<BaseApiResultData<AgentReponse>> getAgentDetail(@Path("code") long userId);

    /**
     * 获取用户服务贴的列表
     *
     * @return
     */
    @GET("api/servicenumber/getContentByServiceNumber/{id}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getOfficalAccountList(@Path("id") long id, @QueryMap Map<String, Object> params);

    /**
     * 隐藏官方号
     *
     * @param userId
     * @return
     */
    @HTTP(method = "DELETE", path = "api/follower/{followerId}/{followId}", hasBody = true)
    Observable<BaseApiResultData<String>> cancleFocuse(@Path("followerId") long userId, @Path("followId") long id, @Body PostFollowRequest params);

    /**
     * 获取官方号主页信息
     *
     * @param id
     * @return
     */
    @GET("api/servicenumber/home/{id}")
    Observable<BaseApiResultData<OfficalAccountReponse>> getOfficalAccountHead(@Path("id") long id);


    /**
     * 获取官方号标签
     *
     * @param code
     * @return
     */
    @GET("api/servicenumber/class/{code}")
    Observable<BaseApiResultData<List<OfficalAccountTagReponse>>> getOfficalAccountType(@Path("code") long code);

    /**
     * 获取官方号详情
     *
     * @param id
     * @return
     */
    @GET("api/servicenumber/contentDetail/{id}")
    Observable<BaseApiResultData<OfficalAccountResponse>> getOfficalPageDetail(@Path("id") long id);

    /**
     * 关注或取消 官方号/动态 内容
     *
     * @param followerId
     * @param followId
     * @param params
     * @return
     */
    @POST("api/follower/{followerId}/{followId}")
    Observable<BaseApiResultData<String>> postFollow(@Path("followId") long followId, @Path("followerId") long followerId,@Body PostFollowRequest params);

    /**
     * Fetches official-account recommendations as a list of GetOfficalRecommendReponse. The method
     * takes no arguments, so every request it sends is the same GET to api/servicenumber/random.
     */
    @GET("api/servicenumber/random")
    Observable<BaseApiResultData<List<GetOfficalRecommendReponse>>> getOfficalRecommend();

    /**
     * 纠错官方号
     *
     * @param params
     * @return
     */
    @POST("api/user/report/save")
    Observable<BaseApiResultData<String>> postReportInfo(@Body PostReportRequest params);

    /**
     * Loads banners and adverts from api/advert/ad, decoding each element as BannerAndAdvResponse.
     * Every entry of the caller's map becomes a query parameter, and an empty map sends the bare
     * path. A null value in the map makes Retrofit throw instead of sending.
     */
    @GET("api/advert/ad")
    Observable<BaseApiResultData<List<BannerAndAdvResponse>>> getAdvAndBanner(@QueryMap Map<String, Object> params);


}
