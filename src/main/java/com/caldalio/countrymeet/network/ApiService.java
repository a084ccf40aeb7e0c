/*
 * Declares the Retrofit contract the app uses to talk to its backend. Retrofit turns each method
 * into an HTTP request: the annotations give the verb, path, query string and body, and the
 * response is decoded into the declared type. Every method returns an RxJava 2 Observable, so the
 * Retrofit instance that builds this interface needs an RxJava 2 call adapter; with that adapter,
 * nothing is sent when a method is called, and each subscription to the returned Observable sends
 * a new request. Paths written as "api/..." resolve under the base URL's own path and mostly come
 * back wrapped in BaseApiResultData. Paths starting with "/" replace the base URL's path and
 * return dedicated beans such as ResponseBean or BaseResponse. Several paths are declared more
 * than once with different return types, so the method a caller picks decides how the same
 * response body is decoded.
 */
package com.caldalio.countrymeet.network;

import com.caldalio.countrymeet.common.FollowBean;
import com.caldalio.countrymeet.common.FriendRemarkBean;
import com.caldalio.countrymeet.common.HaveAgentBean;
import com.caldalio.countrymeet.common.ServiceCompanyBean;
import com.cyrotor.kdd.model.AddAdvertisingOfSameCityUserRequestBean;
import com.cyrotor.kdd.model.AddCommentRequestBean;
import com.cyrotor.kdd.model.AddDealRequestBean;
import com.cyrotor.kdd.model.AddInfomationOfUserRequestBean;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.AdversingInfoBean;
import com.cyrotor.kdd.model.AdversitingBySpaceBean;
import com.cyrotor.kdd.model.AllMessageSetResultBean;
import com.cyrotor.kdd.model.AttentionMessageBean;
import com.cyrotor.kdd.model.BlackUserBean;
import com.cyrotor.kdd.model.BlackUserOfUser;
import com.cyrotor.kdd.model.BoundPhoneRequestBean;
import com.cyrotor.kdd.model.BoundPhoneResponseBean;
import com.cyrotor.kdd.model.CheckNickNameBean;
import com.cyrotor.kdd.model.ChoicenessInfomationsBean;
import com.cyrotor.kdd.model.CollectRequestBean;
import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.cyrotor.kdd.model.CreateGroupBean;
import com.cyrotor.kdd.model.CreateGroupRequestBean;
import com.cyrotor.kdd.model.DelCollectBean;
import com.cyrotor.kdd.model.DeleteMessageBean;
import com.cyrotor.kdd.model.DynamicDetailBean;
import com.cyrotor.kdd.model.DynamicRequestBean;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.GroupInfoBean;
import com.cyrotor.kdd.model.GroupMessageBean;
import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.InfomationInfoBean;
import com.cyrotor.kdd.model.InputUserRequestBean;
import com.cyrotor.kdd.model.LastMessagesCollectBean;
import com.cyrotor.kdd.model.LeaveMessageRequestBean;
import com.cyrotor.kdd.model.LikeMessageBean;
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean;
import com.cyrotor.kdd.model.MemberOfGroupBean;
import com.cyrotor.kdd.model.ModifyGroupRequestBean;
import com.cyrotor.kdd.model.ModifyPhoneNoBean;
import com.cyrotor.kdd.model.MusicListBean;
import com.cyrotor.kdd.model.PhoneCodeLoginRequestBean;
import com.cyrotor.kdd.model.PhoneCodeLoginResponseBean;
import com.cyrotor.kdd.model.RecommendCountrymensBean;
import com.cyrotor.kdd.model.RecommendVideoBean;
import com.cyrotor.kdd.model.ReportRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SameCityAdvertisingInfoBean;
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean;
import com.cyrotor.kdd.model.SearchFriendsBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.cyrotor.kdd.model.ThirdLoginRequestBean;
import com.cyrotor.kdd.model.ThirdLoginResponseBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.cyrotor.kdd.model.VersionConfigBean;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.GetGroupSettingReponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.AddressBean;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.bean.AgentInfo;
import com.dralenix.township.http.bean.CategoryIdBean;
import com.dralenix.township.http.bean.CircleCategory;
import com.dralenix.township.http.bean.CircleStrategyDetail;
import com.dralenix.township.http.bean.CircleStrategyInfo;
import com.dralenix.township.http.bean.PaiseCommentBean;
import com.dralenix.township.http.bean.SearchDingyuehao;
import com.dralenix.township.http.bean.SearchGroup;
import com.dralenix.township.http.bean.UpdateBean;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.request.AddGroupAdminRequest;
import com.dralenix.township.http.request.AddGroupMembersRequest;
import com.dralenix.township.http.request.CancleZanRequest;
import com.dralenix.township.http.request.CircleOfficalAccoutReponse;
import com.dralenix.township.http.request.CommentNewsRequest;
import com.dralenix.township.http.request.ContributeRequest;
import com.dralenix.township.http.request.CreateBusinessCardRequest;
import com.dralenix.township.http.request.CreateGroupInfoResponse;
import com.dralenix.township.http.request.DeleteGroupMemberRequest;
import com.dralenix.township.http.request.DeleteGroupRequest;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.request.EditUserPassWordRequest;
import com.dralenix.township.http.request.EditeBusinessCardRequest;
import com.dralenix.township.http.request.EditeGroupInfoRequest;
import com.dralenix.township.http.request.GetPhoneContactRequest;
import com.dralenix.township.http.request.GetQYItemReponse;
import com.dralenix.township.http.request.GetRemarkRequest;
import com.dralenix.township.http.request.LoginByThirdRequest;
import com.dralenix.township.http.request.LoginRequest;
import com.dralenix.township.http.request.ModifyName;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.request.PostGroupSettingRequest;
import com.dralenix.township.http.request.PostOfficalAccountTypeRequest;
import com.dralenix.township.http.request.PostReportRequest;
import com.dralenix.township.http.request.PraiseBean;
import com.dralenix.township.http.request.PutUserGPRSPutRequest;
import com.dralenix.township.http.request.RegistRequest;
import com.dralenix.township.http.request.ReplayPostRequest;
import com.dralenix.township.http.request.ReplyCommendRequest;
import com.dralenix.township.http.request.ReplyRequest;
import com.dralenix.township.http.request.SendFeedBackListRequest;
import com.dralenix.township.http.request.SendFeedBackTextRequest;
import com.dralenix.township.http.request.SendLetterRequest;
import com.dralenix.township.http.request.SetFriendGroupRequest;
import com.dralenix.township.http.request.TransferGroupRequest;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.request.UpUserGPSRequest;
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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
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
 * Retrofit builds the implementation of this interface at runtime. Overloaded names such as
 * dealGroupMessage, searchGroup, createGroup, defriend, getCollections, getDynamicesOfSameArea,
 * applyJoinGroup and add are told apart only by their parameter lists, and each overload keeps its
 * own path and annotations.
 */
public interface ApiService {

    @GET("api/servicenumber/getContentByServiceNumber/{id}")
    Observable<BaseApiResultData<List<PostsResponse>>> getServceVideo(@Path("id") long id, @QueryMap Map<String, Object> params);

    /**
     * Builds exactly the same request as getServceVideo for the same id and map, but decodes each
     * item as ServiceTalkResponse.
     */
    @GET("api/servicenumber/getContentByServiceNumber/{id}")
    Observable<BaseApiResultData<List<ServiceTalkResponse>>> getServceTalkList(@Path("id") long id, @QueryMap Map<String, Object> params);

    /**
     * parentId is an int here, unlike the long ids used by the neighbouring calls, so it cannot
     * carry values above Integer.MAX_VALUE.
     */
    @GET("api/feedback/get/{parentId}")
    Observable<BaseApiResultData<List<GetFeedBackListResponse>>> getFeedBackList(@Path("parentId") int parentId);

    @GET("api/hailfellow/{userId}")
    Observable<BaseApiResultData<List<GetFriendsResponse>>> getFriends(@Path("userId") long userId, @QueryMap Map<String, Object> queryMap);

    /**
     * getFollowerUserList reads .../follower/{id} and getFansList reads .../follow/{userId}. The
     * path segment, not the method name, decides which list comes back. getUserFocuseOffical
     * requests the same follower path as this method but sends no query map.
     */
    @GET("api/follower/user/follower/{id}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getFollowerUserList(@Path("id") long id, @QueryMap Map<String, Object> queryMap);

    @GET("api/follower/user/follow/{userId}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getFansList(@Path("userId") long userId, @QueryMap Map<String, Object> queryMap);

    /**
     * api/userDynamic/{userId} backs getLikeList, getVideoList, getTalkList and getVideoList2, and
     * all four decode a PostsResponse list. Because the path and the return type are identical,
     * only the contents of queryMap can make the server return a different selection.
     */
    @GET("api/userDynamic/{userId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getLikeList(@Path("userId") long userId, @QueryMap Map<String, Object> queryMap);

    /**
     * Requests api/post/user/{userId}, a different path from the api/userDynamic calls around it,
     * although it decodes into the same PostsResponse list.
     */
    @GET("api/post/user/{userId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getUserZanList(@Path("userId") long userId, @QueryMap Map<String, Object> queryMap);

    /**
     * Same request shape as getLikeList. The caller must put whatever distinguishes a video
     * listing into queryMap.
     */
    @GET("api/userDynamic/{userId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getVideoList(@Path("userId") long userId, @QueryMap Map<String, Object> queryMap);


    /**
     * 更新经纬度
     */
    @PUT("api/user/{id}")
    Observable<BaseApiResultData<String>> updateUserGPS(@Path("id") long userId, @Body UpUserGPSRequest param);

    /**
     * 配置附近的人
     */
    @PUT("api/user/function/set")
    Observable<BaseApiResultData<String>> putUserGPRS(@Body PutUserGPRSPutRequest param);

    @GET("api/servicenumber/random")
    Observable<BaseApiResultData<List<GetOfficalRecommendReponse>>> getOfficalRecommend();

    @GET("api/servicenumber")
    Observable<BaseApiResultData<List<PostsResponse>>> getUserOfficalList();

    /**
     * The count is sent as query parameter c. An int can't be null, so c is always present in the
     * query string.
     */
    @GET("api/post/thump/{id}")
    Observable<BaseApiResultData<List<ZanDetailReponse>>> getZanDetail(@Path("id") long id, @Query("c") int count);

    /**
     * Both this method and getPaiseList page with c and s as int query parameters. Neither can be
     * left out, so the first page needs explicit values for both.
     */
    @GET("api/user/comment/get/user/list")
    Observable<BaseApiResultData<List<PaiseCommentBean>>> getPCommentUsetIds(@Query("c") int count, @Query("s") int s);

    @GET("api/user/thumbUp/get/user/list")
    Observable<BaseApiResultData<List<PaiseCommentBean>>> getPaiseList(@Query("c") int count, @Query("s") int s);

    /**
     * deletepraise and cancleZan both post to api/user/thumbUp/del with different body classes.
     * deletepraise declares the raw BaseApiResultData, so its data field has no declared element
     * type.
     */
    @POST("api/user/thumbUp/del")
    Observable<BaseApiResultData> deletepraise(@Body DeletePraiseBean deletePraiseBean);

    @POST("api/user/thumbUp/del")
    Observable<BaseApiResultData<String>> cancleZan(@Body CancleZanRequest cancleZanRequest);

    //获取服务号类型
    @GET("api/servicenumber/class/{code}")
    Observable<BaseApiResultData<List<OfficalAccountTagReponse>>> getOfficalAccountType(@Path("code") long code);

    @GET("api/servicenumber/contentDetail/{id}")
    Observable<BaseApiResultData<OfficalAccountResponse>> getOfficalPageDetail(@Path("id") long id);

    @GET("api/servicenumber/home/{id}")
    Observable<BaseApiResultData<OfficalAccountReponse>> getOfficalAccountHead(@Path("id") long id);

    /**
     * The third mapping of the getContentByServiceNumber path, decoded here as a list of
     * UserFocuseReponse.
     */
    @GET("api/servicenumber/getContentByServiceNumber/{id}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getOfficalAccountList(@Path("id") long id, @QueryMap Map<String, Object> params);

    /**
     * Posts to api/follower/{userId} with a single id. postFollow and postAttention use the
     * two-segment api/follower/{followerId}/{followId} form instead.
     */
    @POST("api/follower/{userId}")
    Observable<BaseApiResultData<String>> postOfficalAccountType(@Path("userId") long id, @Body PostOfficalAccountTypeRequest params);


    /**
     * Retrofit keeps the trailing slash after {type}, so the URL ends with "/" before the query
     * string. id and type are boxed, and Retrofit throws IllegalArgumentException if either is
     * null, because path values may not be null.
     */
    @GET("api/post/comments/{id}/{type}/")
    Observable<BaseApiResultData<List<CommentDetailResponse>>> getPostComments(@Path("id") Long id, @Path("type") Integer type, @QueryMap Map<String, Object> params);

    /**
     * The segments come in type-then-id order under api/comment/get, the reverse of
     * getPostComments. Both are boxed, so a null for either fails before any request is sent.
     */
    @GET("api/comment/get/{type}/{id}/")
    Observable<BaseApiResultData<List<PlazaConmentListBean>>> getPostCommentsone(@Path("type") Integer type, @Path("id") Long id,@QueryMap Map<String, Object> params);


    /**
     * ReplyCommentRequest is imported from the http.response package but is sent here as the
     * request body. replyNewsComment sends the same type to api/news/reply.
     */
    @POST("api/post/reply")
    Observable<BaseApiResultData<ReplyCommentResponse>> replyPostComment(@Body ReplyCommentRequest param);

    /**
     * The comment goes in the body while the long type travels separately as query parameter t, so
     * every call supplies both.
     */
    @POST("api/post/comment")
    Observable<BaseApiResultData<ReplayPostResponse>> replayPost(@Body ReplayPostRequest param, @Query("t") long type);

    @POST("api/servicenumber/save")
    Observable<BaseApiResultData<String>> postContribute(@Body ContributeRequest param);

    // 删除自己标记的帖子
    @HTTP(method = "DELETE", path = "api/post/del/{postId}")
    Observable<BaseApiResultData<String>> deleteUserPost(@Path("postId") long postId);

    //根据省份ID查市
    @GET("api/v1/city/{pId}")
    Observable<BaseApiResultData<List<ChinaCityResponse>>> getCity(@Path("pId") String pId);

    //根据市查地区
    @GET("api/v1/areas/{cityId}")
    Observable<BaseApiResultData<List<ChinaCityResponse>>> getArea(@Path("cityId") String cityId);

    @GET("api/areas/getCodeByName")
    Observable<BaseApiResultData<Integer>> getAreaIdByName(@Query("cityName") String cityName, @Query("areasName") String areasName);

    /**
     * api/agent/{code} is declared twice. getAgentDetail takes a long and decodes AgentReponse;
     * queryAgentInfoByAreaCode takes an int and decodes AgentInfo. The number is written into the
     * path the same way in both, so 110101 gives api/agent/110101.
     */
    @GET("api/agent/{code}")
    Observable<BaseApiResultData<AgentReponse>> getAgentDetail(@Path("code") long code);

    /**
     * The int code limits this variant to values up to Integer.MAX_VALUE. For the same code, the
     * URL is the same as getAgentDetail's.
     */
    @GET("api/agent/{code}")
    Observable<BaseApiResultData<AgentInfo>> queryAgentInfoByAreaCode(@Path("code") int code);

    /**
     * The path ends in a slash, so the request goes to .../provinces/ exactly. getProvinces uses a
     * different path, api/provinces/case, and a different item type, AddressBean.
     */
    @GET("api/v1/provinces/")
    Observable<BaseApiResultData<List<ChinaCityResponse>>> getpProvinces();

    @POST("api/news/comments")
    Observable<BaseApiResultData<GetCommentDetailResponse>> commentNews(@Body CommentNewsRequest param);

    /**
     * A third caller of api/userDynamic/{userId}. It is distinguished from getLikeList and
     * getVideoList only by the params the caller passes.
     */
    @GET("api/userDynamic/{userId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getTalkList(@Path("userId") long userId, @QueryMap Map<String, Object> params);

    @GET("api/userDynamic/{userId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getVideoList2(@Path("userId") long userId, @QueryMap Map<String, Object> params);

    //回复来信
    @POST("api/message/reply/{messageId}")
    Observable<BaseApiResultData<String>> replyLetter(@Path("messageId") long messageId, @Body SendLetterRequest param);

    //发送消息
    @POST("api/message/send")
    Observable<BaseApiResultData<String>> sendLetter(@Body SendLetterRequest param);

    //查看消息信息详情
    @GET("api/message/detail/{messageId}")
    Observable<BaseApiResultData<String>> checkLetterDetail(@Path("messageId") String messageId);

    //获取短信验证码
    @GET("api/user/gainCode")
    Observable<BaseApiResultData<String>> getSMSCodeNew(@Query("phone") String phone, @Query("type") int type);

    //获取用户消息
    @GET("api/message/{userId}")
    Observable<BaseApiResultData<List<GetMessageResponse>>> getUserMessage(@Path("userId") long userId, @QueryMap Map<String, Object> param);

    //完善信息
    @PUT("api/user/em")
    Observable<BaseApiResultData<UserInfo>> completeUserinfoNew(@Body UserInfo param);

    // 根据postId获取帖子详情
    @GET("api/post/{postId}")
    Observable<BaseApiResultData<List<PostsResponse>>> getVideoByPostId(@Path("postId") long userId);

    //查找原始动态
    @GET("api/post/original/{originalPostId}")
    Observable<BaseApiResultData<OrginalReponse>> getOriginalByPostId(@Path("originalPostId") long originalPostId);

    //回复帖子评论
    @POST("api/comment/save/reply")
    Observable<BaseApiResultData<ReplayPostResponse>> replayCommentPost(@Body ReplyCommendRequest param);

    //分享新闻
    @POST("api/user/transmit/add")
    Observable<BaseApiResultData<String>> upShareNum(@Body UpShareNumRequest param);

    /**
     * Top-level comments go to api/comment/save/comment with a ReplyRequest, while replies go to
     * api/comment/save/reply through replayCommentPost with a ReplyCommendRequest. Both decode
     * ReplayPostResponse.
     */
    @POST("api/comment/save/comment")
    Observable<BaseApiResultData<ReplayPostResponse>> replayContentPost(@Body ReplyRequest param);

    /**
     * queryAdvertByTypeAndArea uses api/v1/advert/ad and getAdvAndBanner uses the unversioned
     * api/advert/ad. Both take only a query map, so the caller must put type, area and paging keys
     * into that map.
     */
    @GET("api/v1/advert/ad")
    Observable<BaseApiResultData<List<AdvertBean>>> queryAdvertByTypeAndArea(@QueryMap Map<String, Object> params);

    @GET("api/advert/ad")
    Observable<BaseApiResultData<List<BannerAndAdvResponse>>> getAdvAndBanner(@QueryMap Map<String, Object> params);

    @GET("api/provinces/case")
    Observable<BaseApiResultData<List<AddressBean>>> getProvinces();

    @Multipart
    @POST("api/file/{sourceId}/{fileSource}/{usePotion}")
    Observable<BaseApiResultData<UpImageVideoToServerResponse>> upImageVideoToServer(@Path("sourceId") String sourceId, @Path("fileSource") int fileSource,
                                                                                     @Path("usePotion") int usePotion, @QueryMap Map<String, Object> params, @Part List<MultipartBody.Part> partFile);

    @GET("api/setting/server")
    Observable<BaseApiResultData<FileServerReponse>> getServerFilePath();

    @GET("api/setting/id")
    Observable<BaseApiResultData<Long>> getServerId();

    /**
     * getPosts and homecommentlist both request api/post/list and decode a PostsResponse list, so
     * identical maps produce identical requests.
     */
    @GET("api/post/list")
    Observable<BaseApiResultData<List<PostsResponse>>> getPosts(@QueryMap Map<String, Object> params);

    @GET("api/post/list")
    Observable<BaseApiResultData<List<PostsResponse>>> homecommentlist(@QueryMap Map<String, Object> params);

    /**
     * Uses the same api/post/{id} path as getVideoByPostId, whose parameter named userId also
     * fills that segment. This method decodes the data as one PostsResponse, whereas
     * getVideoByPostId declares a list.
     */
    @GET("api/post/{id}")
    Observable<BaseApiResultData<PostsResponse>> getPostDetailById(@Path("id") long id);

    @GET("api/post/hailFellowList")
    Observable<BaseApiResultData<List<PostsResponse>>> getFriendsPostList(@QueryMap Map<String, Object> params);

    /**
     * The user's circle categories come from category/user/list and the full catalogue from
     * category/list. saveOrUpdateUserCircleCategory writes between them.
     */
    @GET("api/circle/category/user/list")
    Observable<BaseApiResultData<List<CircleCategory>>> queryUserCircleCategory();

    /**
     * Sends a CategoryIdBean body and gets back only a String. A caller that needs the resulting
     * categories must call queryUserCircleCategory afterwards.
     */
    @POST("api/circle/category/saveOrUpdate")
    Observable<BaseApiResultData<String>> saveOrUpdateUserCircleCategory(@Body CategoryIdBean param);

    @GET("api/circle/category/list")
    Observable<BaseApiResultData<List<CircleCategory>>> queryCircleCategory();

    @GET("api/circle/list")
    Observable<BaseApiResultData<List<PostsResponse>>> queryCircleList(@QueryMap Map<String, Object> params);

    /**
     * The circle information calls take only query maps. The detail call decodes a single
     * CircleStrategyDetail, while the recommend call decodes a list of the same type.
     */
    @GET("api/circle/information")
    Observable<BaseApiResultData<List<CircleStrategyInfo>>> queryCircleInformation(@QueryMap Map<String, Object> params);

    @GET("api/circle/information/detail")
    Observable<BaseApiResultData<CircleStrategyDetail>> queryCircleInformationDetail(@QueryMap Map<String, Object> params);

    @GET("api/circle/information/recommend")
    Observable<BaseApiResultData<List<CircleStrategyDetail>>> queryCircleInformationRecommend(@QueryMap Map<String, Object> params);

    @GET("api/appversion/check/version")
    Observable<BaseApiResultData<UpdateBean>> getUpdateVersion(@QueryMap Map<String, Object> params);

    /**
     * Adding a thumbs-up decodes a PostsResponse list, while the removal calls on
     * api/user/thumbUp/del decode a String or an untyped payload.
     */
    @POST("api/user/thumbUp/add")
    Observable<BaseApiResultData<List<PostsResponse>>> praise(@Body PraiseBean praiseBean);


    @GET("api/user/group/{userId}")
    Observable<BaseApiResultData<List<GetUserGroupsResponse>>> getUserGroups(@Path("userId") long userId);

    /**
     * Decodes a single GroupMembersResponse object rather than a list. Any paging or filtering
     * goes through params.
     */
    @GET("api/groupMember/{groupId}")
    Observable<BaseApiResultData<GroupMembersResponse>> getGroupMembers(@Path("groupId") long groupId, @QueryMap Map<String, Object> params);

    /**
     * The phone is taken as a long, so any leading zero or "+" prefix cannot be represented in the
     * path. The code is sent as typed, leading zeros kept.
     */
    @POST("api/user/thirdpartyLogin/{phone}/{code}")
    Observable<BaseApiResultData<UserInfo>> bindPhone(@Path("phone") long phone, @Path("code") String code,@Query("n") String name);

    /**
     * api/serch/serch/{type} backs getSearchdingyuehao, getqunzu, getSearch, getSearchFocusUser
     * and searchFocuseOfficalList. For the same type and map they send the same request and differ
     * only in the item class used to decode the list, so the caller pairs a type value with the
     * matching method.
     */
    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<SearchDingyuehao>>> getSearchdingyuehao(@Path("type") int type, @QueryMap Map<String, Object> param);

    /**
     * Same search path as getSearchdingyuehao, decoding each item as SearchGroup.
     */
    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<SearchGroup>>> getqunzu(@Path("type") int type, @QueryMap Map<String, Object> param);

    /**
     * Takes a HashMap, which Retrofit accepts because it checks only that the parameter is a Map.
     * The Integer code is boxed, so a null fails before sending. A second searchGroup sends page,
     * name and flag as separate queries to /user/api/v1/group/searchGroup.
     */
    @GET("api/group/serch/{code}")
    Observable<BaseApiResultData<List<GetUserGroupsResponse>>> searchGroup(@Path("code") Integer code, @QueryMap HashMap<String, Object> params);

    @GET("api/servicenumber/get/{userId}")
    Observable<BaseApiResultData<List<CircleOfficalAccoutReponse>>> getCircleOfficalRecommend(@Path("userId") long userId, @QueryMap Map<String, Object> param);

    @GET("api/post/originalList")
    Observable<BaseApiResultData<List<PostsResponse>>> getRecentHotVideo();


    /**
     * Both userId and homeCode go into the path. homeCode is a boxed Integer, so a null home area
     * throws IllegalArgumentException when the request is built, before any network traffic.
     */
    @GET("api/user/function/cityWide/{userId}/{homeCode}")
    Observable<BaseApiResultData<List<GetRecomfriendsReponse>>> getRecomFriendsDetail(@Path("userId") long userId, @Path("homeCode") Integer homeCode, @QueryMap Map<String, Object> params);



    /**
     * The map is typed Map<String, Integer>, so every query value here is numeric and is written
     * as its decimal string.
     */
    @GET("api/user/function/recommendUser")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getRecomUserList(@QueryMap Map<String, Integer> param);


    @GET("api/user/function/selectUserIndex/{homeCode}")
    Observable<BaseApiResultData<List<GetQYItemReponse>>> getQYItem(@Path("homeCode") Integer homeCode, @QueryMap Map<String, Object> params);


    @GET("api/user/function/townee/recommendUser")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> queryUserTowneeRecommend(@QueryMap Map<String, Object> param);

    @GET("api/user/collection")
    Observable<BaseApiResultData<List<GetUserFollowResponse>>> getUserFollowGovernment(@QueryMap Map<String, Object> param);

    @POST("api/file")
    Observable<BaseApiResultData<String>> postFile();

    /**
     * getFollowList and getFollowList2 send identical requests to api/user/news/collection and
     * decode the same type, so the two are interchangeable.
     */
    @GET("api/user/news/collection")
    Observable<BaseApiResultData<List<PostsResponse>>> getFollowList(@QueryMap Map<String, Object> param);

    /**
     * A POST with no body: both ids go in the path and anything else in the query map. It decodes
     * an Integer, whereas postFollow uses the same path with a PostFollowRequest body and decodes
     * a String.
     */
    @POST("api/follower/{followerId}/{followId}")
    Observable<BaseApiResultData<Integer>> postAttention(@Path("followerId") long followerId, @Path("followId") long followId, @QueryMap Map<String, Object> param);

    /**
     * User comments on posts and on news come from parallel paths, api/user/comment/post/{userId}
     * and api/user/comment/new/{userId}, and both decode a GetUserCommentResponse list.
     */
    @GET("api/user/comment/post/{userId}")
    Observable<BaseApiResultData<List<GetUserCommentResponse>>> getUserCommentPost(@Path("userId") long userId, @QueryMap Map<String, Object> params);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * Identical to getFollowList in path, parameters and decoded type.
     */
    @GET("api/user/news/collection")
    Observable<BaseApiResultData<List<PostsResponse>>> getFollowList2(@QueryMap Map<String, Object> param);

    @GET("api/briefing/list")
    Observable<BaseApiResultData<List<GetJianBaoItemReponse>>> getJainBaoList(@QueryMap Map<String, Object> param);

    @GET("api/briefing/{id}")
    Observable<BaseApiResultData<GetJainbaoDettailReponse>> getJainbaoDetail(@Path("id") long id);

    @GET("api/message/system")
    Observable<BaseApiResultData<List<GetSystemNoticeResponse>>> getSystenNotice(@QueryMap Map<String, Object> param);

    /**
     * Feedback goes either as a list-based request here or as free text through FeedBackByText.
     * The two use separate save endpoints and both return only a String.
     */
    @POST("api/feedback/saveFeedback")
    Observable<BaseApiResultData<String>> FeedBackByList(@Body SendFeedBackListRequest param);

    @POST("api/feedback/saveUserTxtFeedback")
    Observable<BaseApiResultData<String>> FeedBackByText(@Body SendFeedBackTextRequest param);

    @GET("api/follower/get")
    Observable<BaseApiResultData<List<PostsResponse>>> getFollowerList(@QueryMap Map<String, Object> param);

    /**
     * A POST with no body and only the int type in the path. The result is decoded as plain
     * Object, so callers inspect its structure themselves.
     */
    @POST("api/user/thumbUp/get/user/{type}")
    Observable<BaseApiResultData<Object>> getZanUserList(@Path("type") int type);

    /**
     * Despite the get prefix, this sends a PUT with a GetRemarkRequest body to api/hailfellow/set
     * and returns only a String.
     */
    @PUT("api/hailfellow/set")
    Observable<BaseApiResultData<String>> getRemarkName(@Body GetRemarkRequest param);

    @PUT("api/user/remark/name ")
    Observable<BaseApiResultData<String>> modifyName(@Body ModifyName param);

    /**
     * Group settings are read here as a list. postGroupSetting writes a PostGroupSettingRequest to
     * setOrUpdate and decodes a single GetGroupSettingReponse in return.
     */
    @GET("api/groupSetting/get")
    Observable<BaseApiResultData<List<GetGroupSettingReponse>>> getGroupSetting();

    /**
     * homeCode and code are both boxed Integer path values, so a null for either throws before the
     * request is made.
     */
    @GET("api/userCard/{homeCode}/{code}")
    Observable<BaseApiResultData<List<GetBusinessCardResponse>>> getBusinessCard(@Path("homeCode") Integer homeCode, @Path("code") Integer code, @QueryMap Map<String, Object> param);

    /**
     * One of the five methods sharing api/serch/serch/{type}; this one decodes each hit as
     * PostsResponse.
     */
    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<PostsResponse>>> getSearch(@Path("type") int type, @QueryMap Map<String, Object> param);

    /**
     * Same request as searchFocuseOfficalList for equal arguments, since both share the search
     * path and decode UserFocuseReponse.
     */
    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getSearchFocusUser(@Path("type") int type, @QueryMap Map<String, Object> param);

    @GET("api/serch/serch/{type}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> searchFocuseOfficalList(@Path("type") int type, @QueryMap Map<String, Object> param);

    @GET("api/user/comment/new/{userId}")
    Observable<BaseApiResultData<List<GetUserCommentResponse>>> getUserCommentNews(@Path("userId") long userId, @QueryMap Map<String, Object> param);

    /**
     * The id is a String path value and is percent-encoded, so a value containing "/" or spaces
     * stays inside one segment.
     */
    @GET("api/user/u/{id}")
    Observable<BaseApiResultData<UserInfo>> getUserInfoById(@Path("id") String id);

    @GET("api/userSetting/get")
    Observable<BaseApiResultData<SettingIdReponse>> getSettingId();

    @POST("api/groupSetting/setOrUpdate")
    Observable<BaseApiResultData<GetGroupSettingReponse>> postGroupSetting(@Body PostGroupSettingRequest param);

    @PUT("api/group/assignment")
    Observable<BaseApiResultData<String>> transferGroup(@Body TransferGroupRequest param);

    @PUT("api/group/edit")
    Observable<BaseApiResultData<String>> editeGroupInfo(@Body EditeGroupInfoRequest param);

    /**
     * Writes user settings with a PUT to api/userSetting/set. getSettingId reads from
     * api/userSetting/get.
     */
    @PUT("api/userSetting/set")
    Observable<BaseApiResultData<String>> setFriendGroup(@Body SetFriendGroupRequest param);

    @POST("api/groupMember/add")
    Observable<BaseApiResultData<String>> addGroupMember(@Body AddGroupMembersRequest param);

    @HTTP(method = "DELETE", path = "api/groupMember/delMember", hasBody = true)
    Observable<BaseApiResultData<String>> deleteGroupMember(@Body DeleteGroupMemberRequest param);

    @POST("api/groupMember/addAdmin")
    Observable<BaseApiResultData<String>> addGroupAdmin(@Body AddGroupAdminRequest param);

    /**
     * Sends the same DeleteGroupMemberRequest class as deleteGroupMember but to delAdmin, so one
     * body class serves both removing a member and removing an admin role.
     */
    @HTTP(method = "DELETE", path = "api/groupMember/delAdmin", hasBody = true)
    Observable<BaseApiResultData<String>> deleteGroupAdmin(@Body DeleteGroupMemberRequest param);


    @HTTP(method = "DELETE", path = "api/group/delGroup", hasBody = true)
    Observable<BaseApiResultData<String>> deleteGroup(@Body DeleteGroupRequest param);

    /**
     * Pairs with postFollow on api/follower/{followerId}/{followId}, using the DELETE verb and a
     * PostFollowRequest body. Here the first argument fills the first segment, because the
     * argument order matches the path.
     */
    @HTTP(method = "DELETE", path = "api/follower/{followerId}/{followId}", hasBody = true)
    Observable<BaseApiResultData<String>> cancleFocuse(@Path("followerId") long followerId, @Path("followId") long followId, @Body PostFollowRequest param);

    /**
     * createBusinessCard and editeBusinessCard both decode the card as
     * GetBusinessCardDetailResponse, the same type getBusinessCardDetail returns.
     */
    @POST("api/userCard/add")
    Observable<BaseApiResultData<GetBusinessCardDetailResponse>> createBusinessCard(@Body CreateBusinessCardRequest param);

    @GET("api/userCard/user/{currentUserId}")
    Observable<BaseApiResultData<GetBusinessCardDetailResponse>> getBusinessCardDetail(@Path("currentUserId") long id, @QueryMap Map<String, Object> param);

    @PUT("api/userCard/edit")
    Observable<BaseApiResultData<GetBusinessCardDetailResponse>> editeBusinessCard(@Body EditeBusinessCardRequest param);

    /**
     * groupId fills the lower-case {groupid} segment, and the int named sss is always sent as
     * query parameter t.
     */
    @GET("api/group/get/{groupid}/{userId}")
    Observable<BaseApiResultData<GroupDetailResponse>> getGroupDetail(@Path("groupid") long groupId, @Path("userId") long userId, @Query("t") int sss);

    /**
     * Retrofit binds path values by annotation name, not position. The first argument fills
     * {followId}, the second segment, and the second argument fills {followerId}, the first
     * segment; for example postFollow(7, 3, body) requests api/follower/3/7.
     */
    @POST("api/follower/{followerId}/{followId}")
    Observable<BaseApiResultData<String>> postFollow(@Path("followId") long followId, @Path("followerId") long followerId, @Body PostFollowRequest param);

    /**
     * A second createGroup posts a CreateGroupRequestBean to /user/api/v1/group/createGroup, and
     * the argument's type decides which one runs. Here the body class is CreateGroupInfoResponse,
     * sent as the request.
     */
    @POST("api/group/create")
    Observable<BaseApiResultData<GetUserGroupsResponse>> createGroup(@Body CreateGroupInfoResponse params);

    /**
     * The leading slash makes Retrofit replace the base URL's path and keep only its scheme and
     * host, which holds for every path below that starts with "/". This call takes no parameters
     * and decodes a ResponseBean.
     */
    @POST("/user/api/v1/common/appTransToBack")
    Observable<ResponseBean> appTransToBack();

    //获取新闻评论
    @GET("api/news/comments/{id}/{type}")
    Observable<BaseApiResultData<List<CommentDetailResponse>>> getNewsComments(@Path("id") String id, @Path("type") int type, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseApiResultData<List<GetCommentDetailResponse>>> getCommentDetail(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseApiResultData<List<CommentDetailResponse>>> getCommentReplyDetail(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Decodes the nested PlazaConmentListBean.AllReplyDtoBean type. Like getPostCommentsone, it
     * takes type before id and ends in a slash.
     */
    @GET("api/comment/reply/{type}/{id}/")
    Observable<BaseApiResultData<List<PlazaConmentListBean.AllReplyDtoBean>>> gethomeReplyDetails(@Path("type") Integer type, @Path("id") Long id, @QueryMap Map<String, Object> params);

    //加入群组
    @POST("api/user/group/applyGroupMessage/{groupId}/{applyUserId}")
    Observable<BaseApiResultData<String>> applyJoinGroup(@Path("groupId") long groupId, @Path("applyUserId") long applyUserId);

    //同意加入群组
    @GET("api/user/group/applyOfGroup/{groupId}/{applyUserId}/{userId}")
    Observable<BaseApiResultData<String>> agreeJoinGroup(@Path("groupId") long groupId, @Path("applyUserId") long applyUserId,@Path("userId") long userId,@Query("mid") long mId);

    //拒绝加入群组
    @PUT("api/user/group/refuseOfGroup/{messageId}/{refuseUserId}/{userId}")
    Observable<BaseApiResultData<String>> rejectJoinGroup(@Path("messageId") long groupId, @Path("refuseUserId") long applyUserId,@Path("userId") long userId);

    //根据旧手机号修改新手机号
    @PUT("api/user/editPhone/{oldPhone}")
    Observable<BaseApiResultData<String>> editUserPhone(@Path("oldPhone") String oldPhone, @QueryMap HashMap<String, Object> params);

    //申请添加好友
    @POST("api/hailfellow/applyAddHailFellow/{userId}")
    Observable<BaseApiResultData<String>> applyAddFriends(@Path("userId") long friendId);

    //匹配手机通讯录
    @POST("api/user/function/matchingPhone/{userId}")
    Observable<BaseApiResultData<List<UserInfo>>> getPhoneContact(@Path("userId") long userId, @Body GetPhoneContactRequest params);

    //登录
    @POST("api/user/login")
    Observable<BaseApiResultData<LoginResponse>> loginByThird(@Body LoginByThirdRequest params);

    /**
     * loginType is a String path value, so the login mode the caller names becomes the final
     * segment, percent-encoded. The remaining data travels in the LoginRequest body.
     */
    @POST("api/user/login/{loginType}")
    Observable<BaseApiResultData<UserInfo>> loginNew(@Path("loginType") String loginType, @Body LoginRequest params);

    //注册
    @POST("api/user/rg")
    Observable<BaseApiResultData<UserInfo>> registNew(@Body RegistRequest params);

    /**
     * Sits under api/v1/user rather than api/user like the login and register calls, and decodes
     * an updated UserInfo after the PUT.
     */
    @PUT("api/v1/user/editPass")
    Observable<BaseApiResultData<UserInfo>> editUserPassWord(@Body EditUserPassWordRequest params);

    //登出
    @DELETE("api/user/loginout")
    Observable<BaseApiResultData<String>> loginOut();

    /**
     * 查看其他用户的个人信息
     *
     * @param userId 用户id
     */
    @GET("api/user/function/others/home/{userId}")
    Observable<BaseApiResultData<UserHomePageInfoResponse>> checkOtherUserHomePage(@Path("userId") long userId);

    /**
     * Same path as checkOtherUserHomePage; only the decoded class differs, UserBean here against
     * UserHomePageInfoResponse there, so the caller's choice decides which fields are read.
     */
    @GET("api/user/function/others/home/{userId}")
    Observable<BaseApiResultData<UserBean>> checkMySelfUserHomePage(@Path("userId") long userId);

    @GET("api/user/report/get/{classId}")
    Observable<BaseApiResultData<List<ReportReponse>>> getReportItem(@Path("classId") int classId);

    /**
     * Sends the same ReplyCommentRequest class as replyPostComment, but to api/news/reply instead
     * of api/post/reply.
     */
    @POST("api/news/reply")
    Observable<BaseApiResultData<ReplyCommentResponse>> replyNewsComment(@Body ReplyCommentRequest param);

    @POST("api/user/report/save")
    Observable<BaseApiResultData<String>> postReportInfo(@Body PostReportRequest params);

    @DELETE("api/message/detail/{messageId}")
    Observable<BaseApiResultData<String>> deleteMessage(@Path("messageId") long messageId);

    /**
     * Updates a message with a PUT whose values come only from the query map, so no request body
     * is sent.
     */
    @PUT("api/message/edit/{messageId}")
    Observable<BaseApiResultData<String>> upMessageStatus(@Path("messageId") long messageId, @QueryMap Map<String, Object> params);

    @DELETE("api/user/function/nearbyUser")
    Observable<BaseApiResultData<String>> deleteLocation();

    @GET("api/user/function/serch/{userId}")
    Observable<BaseApiResultData<List<GetBusinessCardResponse>>> searchHuanXinUser(@Path("userId") long userId, @QueryMap Map<String, Object> params);

    /**
     * Same follower path as getFollowerUserList but without a query map, so no paging or filter
     * parameters are sent.
     */
    @GET("api/follower/user/follower/{id}")
    Observable<BaseApiResultData<List<UserFocuseReponse>>> getUserFocuseOffical(@Path("id") long id);

    /**
     * The message lists under /user/api/v1 page with a single int page query parameter and decode
     * their own beans without the BaseApiResultData wrapper.
     */
    @GET("/user/api/v1/comment/getCommentMessages")
    Observable<LikeMessageBean> getCommentMessages(@Query("page") int page);

    /**
     * 用户点赞归属于我的点赞
     */
    @GET("/user/api/v1/giveLike/getLikeMessages")
    Observable<LikeMessageBean> getLikeMessages(@Query("page") int page);

    /**
     * Pages the same way as getCommentMessages, decoding an AttentionMessageBean.
     */
    @GET("/user/api/v1/attention/getAttentionMessages")
    Observable<AttentionMessageBean> getAttentionMessages(@Query("page") int page);

    //查看接受群消息
    @GET("/user/api/v1/groupMessage/getGroupMessages")
    Observable<GroupMessageBean> getGroupMessages(@Query("page") int page);

    /**
     * dealGroupMessage is overloaded. This form sends agreeFlag together with groupMessageId.
     */
    @POST("/user/api/v1/groupMessage/dealGroupMessage")
    Observable<ResponseBean> dealGroupMessage(@Query("agreeFlag") int agreeFlag, @Query("groupMessageId") int groupMessageId);

    /**
     * Retrofit emits only the query parameters declared on the chosen overload, so this request
     * carries groupMessageId and no agreeFlag at all.
     */
    @POST("/user/api/v1/groupMessage/dealGroupMessage")
    Observable<ResponseBean> dealGroupMessage(@Query("groupMessageId") int groupMessageId);

    @HTTP(method = "DELETE", path = "api/user/comment/del/{userId}/{commentId}")
    Observable<BaseApiResultData<String>> deleteUserComment(@Path("userId") long userId,@Path("commentId") long commentId,@Query("t") String t);

    /**
     * 发送登录验证码
     *
     * @param phoneNo
     * @return
     */
    @GET("/user/api/v1/common/sendLoginCode")
    Observable<ResponseBean> sendLoginCode(@Query("phoneNo") String phoneNo);

    /**
     * 发送手机验证码
     *
     * @param phoneNo
     * @return
     */
    @GET("/user/api/v1/common/sendPhoneVerificationCode")
    Observable<ResponseBean> sendPhoneVerificationCode(@Query("phoneNo") String phoneNo, @Query("type") int type);


    /**
     * 手机号验证登录
     *
     * @param accessCode  访问码
     * @param phoneNumber 手机号
     * @param fromType    渠道来源
     * @return
     */
    @POST("/user/api/v1/userLogin/verifyPhoneNumberLogin")
    Observable<PhoneCodeLoginResponseBean> verifyPhoneNumberLogin(@Query("accessCode") String accessCode, @Query("phoneNumber") String phoneNumber, @Query("fromType") int fromType);

    /**
     * Sends a PhoneCodeLoginRequestBean body, while verifyPhoneNumberLogin sends its values as
     * query parameters on a POST with no body.
     */
    @POST("/user/api/v1/userLogin/phoneCodeLogin")
    Observable<PhoneCodeLoginResponseBean> phoneCodeLogin(@Body PhoneCodeLoginRequestBean requestBean);

    /**
     * 第三方登录
     *
     * @param requestBean
     * @return
     */
    @POST("/user/api/v1/userLogin/thirdPartyLogin")
    Observable<ThirdLoginResponseBean> thirdPartyLogin(@Body ThirdLoginRequestBean requestBean);


    /**
     * 登出
     *
     * @return
     */
    @GET("/user/api/v1/userLogin/logout")
    Observable<ResponseBean> logout();

    @POST("/user/api/v1/userLogin/boudPhoneNo")
    Observable<BoundPhoneResponseBean> boudPhoneNo(@Body BoundPhoneRequestBean requestBean);

    /**
     * 给点赞,对评论点赞和回复进行点赞
     *
     * @param requestBean
     * @return
     */
    @POST("/user/api/v1/giveLike/likeOrUnlike")
    Observable<ResponseBean> likeOrUnlike(@Body LikeOrUnLikeRequestBean requestBean);

    /**
     * 收藏
     *
     * @param requestBean
     * @return
     */
    @POST("/user/api/v1/collection/collect")
    Observable<ResponseBean> collect(@Body CollectRequestBean requestBean);

    /**
     * 取消收藏
     *
     * @param requestBean
     * @return
     */
    @POST("/user/api/v1/collection/delCollection")
    Observable<ResponseBean> delCollection(@Body DelCollectBean requestBean);

    /**
     * 校验用户昵称是否可用
     *
     * @param nickname
     * @return
     */
    @GET("/user/api/v1/user/checkNickname")
    Observable<CheckNickNameBean> checkNickname(@Query("nickname") String nickname);

    /**
     * 取消收藏
     *
     * @return
     */
    @POST("/user/api/v1/collection/cancelCollection")
    Observable<ResponseBean> cancelMusicCollection(@Query("targetId") int targetId, @Query("type") int type);

    /**
     * 获取用户收藏的内容列表
     *
     * @param type
     * @param page
     * @return
     */
    @GET("/user/api/v1/collection/getCollections")
    Observable<RecommendVideoBean> getCollections(@Query("type") int type, @Query("page") int page);


    /**
     * 填充用户信息
     *
     * @param requestBean
     * @return
     */
    @POST("/user/api/v1/user/updateInfoOfUser")
    Observable<ResponseBean> updateInfoOfUser(@Body InputUserRequestBean requestBean);

    /**
     * 移出黑名单
     * blackId 拉黑id
     *
     * @return
     */
    @POST("/user/api/v1/blacklist/delBlack")
    Observable<ResponseBean> delBlack(@Query("blackId") int blackId);

    /**
     * 拉黑
     * blackId 拉黑id
     *
     * @return
     */
    @POST("/user/api/v1/blacklist/defriend")
    Observable<ResponseBean> defriend(@Query("blackId") int blackId);

    /**
     * type and flag are ints and so always sent; the response carries only a ResponseBean.
     */
    @POST("/user/api/v1/messageNotificationSettings/config")
    Observable<ResponseBean> config(@Query("type") int type, @Query("flag") int flag);

    /**
     * 转发消息
     *
     * @param informationId
     * @return
     */
    @POST("/information/api/v1/information/transpond")
    Observable<ResponseBean> transpond(@Query("informationId") String informationId);

    /**
     * 获取用户tag行业
     *
     * @return
     */
    @GET("/user/api/v1/informationTag/getTagsForUser")
    Observable<TagsForUserBean> getTagsForUser();

    /**
     * 获取用户的行业类别
     *
     * @return
     */
    @GET("/user/api/v1/informationTag/getTagsOfUser")
    Observable<TagsForUserBean> getTagsOfUser();

    /**
     * tagIds is a single String, so several tags reach the server only as one value the caller has
     * already joined. A null sends the POST with no tagIds parameter.
     */
    @POST("/user/api/v1/user/updateTagsoOfUser")
    Observable<ResponseBean> updateTagsoOfUser(@Query("tagIds") String tagIds);


    //行政区域树
    @GET("/user/api/v1/common/getAdministrativeRegionTree")
    Observable<AdministrativeRegionTreeBean> getAdministrativeRegionTree();


    //精选资讯
    @GET("/information/api/v1/information/getChoicenessInformations")
    Observable<ChoicenessInfomationsBean> getChoicenessInformations(@Query("page") int page);

    /**
     * prefectureLevel and countyLevel are dropped from the URL when null, while the int page is
     * always sent.
     */
    @GET("/information/api/v1/information/getNewInformationsOfGovernment")
    Observable<ChoicenessInfomationsBean> getInformationsOfGovernment(@Query("page") int page, @Query("prefectureLevel") String prefectureLevel, @Query("countyLevel") String countyLevel);

    /**
     * 根据用户id获取资讯
     *
     * @param page
     * @param userId
     * @return
     */
    @GET("/information/api/v1/information/getInformationsByUserId")
    Observable<ChoicenessInfomationsBean> getChoicenessInformationsByUserId(@Query("page") int page, @Query("userId") int userId);

    /**
     * 获取推荐老乡
     *
     * @param perfectureLevel 省名
     * @param countyLevel     市名
     * @param name            县名
     */
    @GET("/user/api/v1/user/getRecommendCountrymens")
    Observable<RecommendCountrymensBean> getRecommendCountrymens(@Query("provinceName") String perfectureLevel, @Query("cityName") String countyLevel,
                                                                 @Query("countyName") String name);

    @GET("/information/api/v1/information/getInformationInfo")
    Observable<InfomationInfoBean> getInformationInfo(@Query("informationId") int informationId);

    /**
     * Shares its path with getChoicenessInformationsByUserId but decodes InfomationInfoBean. The
     * Java parameters named perfectureLevel and countyLevel fill the page and userId query
     * parameters.
     */
    @GET("/information/api/v1/information/getInformationsByUserId")
    Observable<InfomationInfoBean> getInformationsByUserId(@Query("page") int perfectureLevel, @Query("userId") int countyLevel);

    /**
     * 上报地理信息
     *
     * @param perfectureLevel 省名
     * @param countyLevel     市名
     * @param name            县名
     * @return
     */
    @POST("/user/api/v1/user/sendLocation")
    Observable<ResponseBean> sendLocation(@Query("provinceName") String perfectureLevel, @Query("cityName") String countyLevel, @Query("countyName") String name);

    /**
     * 上报地理信息
     *
     * @param regionId  地域id
     * @param longitude 经度
     * @param latitude  纬度
     * @return
     */
    @POST("/user/api/v2/user/sendLocation")
    Observable<ResponseBean> sendCurrentLocation(@Query("regionId") String regionId, @Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 创建资讯通用方法
     *
     * @param requestBean 入参
     * @return
     */
    @POST("/information/api/v1/information/addInformationOfUser")
    Observable<ResponseBean> addInformationOfUser(@Body AddInfomationOfUserRequestBean requestBean);

    /**
     * Deletes with a POST and the id as a query parameter, not with a DELETE and a path segment
     * like the api/ calls.
     */
    @POST("/information/api/v1/information/del")
    Observable<ResponseBean> del(@Query("informationId") int informationId);


    @GET("/user/api/v1/user/getInfoOfUser")
    Observable<UserInfoBean> getInfoOfUser();

    /**
     * 获取最新消息汇总
     *
     * @return
     */
    @GET("/user/api/v1/user/getLastMessagesCollect")
    Observable<LastMessagesCollectBean> getLastMessagesCollect();

    /**
     * Decodes the generic BaseResponse<Object>, so the payload has no fixed type. cover is sent as
     * a query parameter, not in a body.
     */
    @POST("/user/api/v1/user/modifyCover")
    Observable<BaseResponse<Object>> modifyCover(@Query("cover") String cover);

    /**
     * Both the new phone number and the code go in the query string of a POST. Either one left
     * null is dropped from the URL.
     */
    @POST("/user/api/v1/user/modifyPhoneNo")
    Observable<ModifyPhoneNoBean> modifyPhoneNo(@Query("phoneNo") String phoneNo, @Query("code") String code);

    /**
     * regionId is a String, so a caller holding a numeric id converts it first. A null omits the
     * parameter.
     */
    @GET("/user/api/v1/user/getRecommendFriends")
    Observable<SearchFriendsBean> getRecommendFriends(@Query("regionId") String regionId);

    @GET("/user/api/v1/common/getVersionConfig")
    Observable<VersionConfigBean> getVersionConfig();


    @POST("/user/api/v1/agentMessage/leaveMessage")
    Observable<ResponseBean> leaveMessage(@Body LeaveMessageRequestBean requestBean);

    @POST("/user/api/v1/common/report")
    Observable<ResponseBean> report(@Body ReportRequestBean requestBean);

    /**
     * Decodes the generic BaseResponse wrapper with ServiceCompanyBean as its payload, one of the
     * few /user calls that use BaseResponse instead of a dedicated bean.
     */
    @GET("/user/api/v1/customerService/getOneOfCompany")
    Observable<BaseResponse<ServiceCompanyBean>> getOneOfCompany(@Query("regionId") String regionId);

    //biaoqian

    @GET("/user/api/v1/group/getTags")
    Observable<TagsForUserBean> getTags();

    /**
     * page and flag are ints and always sent, while a null nickname is dropped from the query.
     */
    @GET("/user/api/v1/user/searchUsers")
    Observable<SearchFriendsBean> searchUsers(@Query("page") int page, @Query("nickname") String nickname, @Query("flag") int flag);

    /**
     * 获取用户的好友列表
     *
     * @param page
     * @param nickname
     * @return
     */
    @GET("/user/api/v1/userFriends/getFriendsOfUser")
    Observable<FriendsOfUserBean> getFriendsOfUser(@Query("page") int page, @Query("nickname") String nickname);


    /**
     * 黑名单列表
     *
     * @param page
     * @return
     */
    @GET("/user/api/v1/blacklist/getByUser")
    Observable<BlackUserBean> getByUser(@Query("page") int page);

    /**
     * 查询拉黑的用户id
     *
     * @return
     */
    @GET("/user/api/v1/blacklist/getBlackUserIdsOfUser")
    Observable<BlackUserOfUser> getBlackUserIdsOfUser();


    /**
     * 我的点赞列表
     *
     * @param type
     * @param page
     * @return
     */
    @GET("/user/api/v1/giveLike/getGiveLikes")
    Observable<RecommendVideoBean> getGiveLikes(@Query("type") int type, @Query("page") int page);


    /**
     * 推荐群组
     *
     * @param hometownFlag
     * @param cityName
     * @param countyName
     * @param name
     * @return
     */
    @GET("/user/api/v1/group/getRecommendGroups")
    Observable<GroupsOfUserBean> getRecommendGroups(@Query("hometownFlag") int hometownFlag, @Query("cityName") String cityName, @Query("countyName") String countyName, @Query("provinceName") String name);


    /**
     * 本地热门圈子群组
     *
     * @param page
     * @param name
     * @param regionId
     * @return
     */
    @GET("/user/api/v1/group/getHotCircleGroupListOfLocal")
    Observable<GroupsOfUserBean> getHotCircleGroupListOfLocal(@Query("page") int page, @Query("name") String name, @Query("regionId") String regionId);

    /**
     * 模糊搜索群组
     *
     * @param page
     * @param name
     * @param flag
     * @return
     */
    @GET("/user/api/v1/group/searchGroup")
    Observable<GroupsOfUserBean> searchGroup(@Query("page") int page, @Query("name") String name, @Query("flag") int flag);

    /**
     * 模糊搜索群组
     *
     * @param page
     * @param name
     * @return
     */
    @GET("/user/api/v1/group/getHotCircleGroupList")
    Observable<GroupsOfUserBean> searchHotCircleGroupList(@Query("page") int page, @Query("name") String name);


    /**
     * 获取入会邀请
     *
     * @param page
     * @param groupId
     */
    @GET("/user/api/v1/group/getInvitationList")
    Observable<FriendsOfUserBean> getInvitationList(@Query("groupId") Long groupId, @Query("page") int page);


    /**
     * createCircleGroup and createGroup send the same CreateGroupRequestBean and decode
     * CreateGroupBean; only the path differs.
     */
    @POST("/user/api/v1/group/createCircleGroup")
    Observable<CreateGroupBean> createCircleGroup(@Body CreateGroupRequestBean requestBean);

    @POST("/user/api/v1/group/createGroup")
    Observable<CreateGroupBean> createGroup(@Body CreateGroupRequestBean requestBean);

    @POST("/user/api/v1/group/modifyGroup")
    Observable<CreateGroupBean> modifyGroup(@Body ModifyGroupRequestBean requestBean);


    /**
     * groupId is a String here, while inviteJoinGroup and getMemberOfGroup take it as a long, so
     * callers convert between the two forms.
     */
    @POST("/user/api/v1/group/quitGroup")
    Observable<ResponseBean> quitGroup(@Query("groupId") String groupId);

    @FormUrlEncoded
    @POST("/user/api/v1/group/delGroupMember")
    Observable<ResponseBean> delGroupMember(@Field("userId") int userId, @Field("groupId") String groupId);

    /**
     * 获取群组信息
     *
     * @return
     */
    @GET("/user/api/v1/group/getGroupInfo")
    Observable<GroupInfoBean> getGroupInfo(@Query("groupId") String groupId);


    /**
     * The server sees the query names, not the Java names: the parameter named userId is sent as
     * friendId, and the String named groupId as remarkName.
     */
    @POST("/user/api/v1/userFriends/modifyRemarkNameOfFriend")
    Observable<ResponseBean> modifyRemarkNameOfFriend(@Query("friendId") int userId, @Query("remarkName") String groupId);

    /**
     * 消息设置状态
     *
     * @return
     */
    @GET("/user/api/v1/messageNotificationSettings/getAll")
    Observable<AllMessageSetResultBean> getAll();


    @GET("/user/api/v1/attention/attentionsOrfanses")
    Observable<FriendsOfUserBean> attentionsOrfanses(@Query("type") int type, @Query("page") int page, @Query("nickname") String nickname);

    /**
     * attentionUserId is filled from the parameter named type, and the type query from the one
     * named page.
     */
    @POST("/user/api/v1/attention/attention")
    Observable<ResponseBean> attention(@Query("attentionUserId") int type, @Query("type") int page);

    /**
     * The int parameter named type is sent as userId.
     */
    @GET("/user/api/v1/user/getUserInfoByUserId")
    Observable<UserInfoBean> getUserInfoByUserId(@Query("userId") int type);

    /**
     * groupId is sent as a long and userId as an int, taken from the parameters named type and
     * page.
     */
    @POST("/user/api/v1/groupMessage/inviteJoinGroup")
    Observable<ResponseBean> inviteJoinGroup(@Query("groupId") long type, @Query("userId") int page);


    /**
     * This overload of applyJoinGroup sends the group id as a String query to
     * /user/api/v1/groupMessage/applyJoinGroup. The two-long overload posts to
     * api/user/group/applyGroupMessage with both ids in the path.
     */
    @POST("/user/api/v1/groupMessage/applyJoinGroup")
    Observable<ResponseBean> applyJoinGroup(@Query("groupId") String type);

    /**
     * role and page are ints and always sent with groupId. getMemberOfGroupPart uses the separate
     * getSomeMembersOfGroup path with a String id and num instead.
     */
    @GET("/user/api/v1/group/getMemberOfGroup")
    Observable<MemberOfGroupBean> getMemberOfGroup(@Query("groupId") long groupId, @Query("role") int role, @Query("page") int page);

    /**
     * 得到一个展示成员列表
     *
     * @return
     */
    @GET("/user/api/v1/group/getSomeMembersOfGroup")
    Observable<MemberOfGroupBean> getMemberOfGroupPart(@Query("groupId") String groupId, @Query("num") int num);

    /**
     * This overload of defriend takes a String blackId; both overloads send blackId as a query
     * parameter to the same path, so defriend(42) and defriend("42") each send blackId=42.
     */
    @POST("/user/api/v1/blacklist/defriend")
    Observable<ResponseBean> defriend(@Query("blackId") String blackId);

    @GET("/user/api/v1/group/getGroupsOfUser")
    Observable<GroupsOfUserBean> getGroupsOfUser(@Query("page") int page, @Query("name") String name, @Query("type") int type);

    /**
     * Decodes a BaseResponse whose payload is a List<FriendRemarkBean>; the request sends no
     * parameters.
     */
    @GET("/user/api/v1/userFriends/getFriendRemarkInfoOfUser")
    Observable<BaseResponse<List<FriendRemarkBean>>> getFriendRemarkInfoOfUser();

    /**
     * 删除来信
     *
     * @return
     */
    @POST("/user/api/v1/user/delMessageByIds")
    Observable<ResponseBean> delMessageByIds(@Body DeleteMessageBean requestBean);


    /**
     * This getCollections overload takes only page and goes to the advertising service's
     * getSameCityAdvertisingOfMyCollection path. The two-argument version goes to
     * /user/api/v1/collection/getCollections with a type.
     */
    @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingOfMyCollection")
    Observable<RecommendVideoBean> getCollections(@Query("page") int page);

    /**
     * addComment and addCommentReply take the same AddCommentRequestBean; only the path separates
     * a top-level comment from a reply.
     */
    @POST("/user/api/v1/comment/addComment")
    Observable<ResponseBean> addComment(@Body AddCommentRequestBean requestBean);

    @POST("/user/api/v1/comment/addCommentReply")
    Observable<ResponseBean> addCommentReply(@Body AddCommentRequestBean requestBean);

    /**
     * Replies and comments are deleted through separate paths that use different query names,
     * commentReplyId here and commentId in delComment.
     */
    @POST("/user/api/v1/comment/delCommentReply")
    Observable<ResponseBean> delCommentReply(@Query("commentReplyId") int id);

    @POST("/user/api/v1/comment/delComment")
    Observable<ResponseBean> delComment(@Query("commentId") int id);

    @POST("/advertising/api/v1/sameCityAdvertising/addAdvertisingsOfSameCityUser")
    Observable<ResponseBean> addAdvertisingsOfSameCityUser(@Body AddAdvertisingOfSameCityUserRequestBean requestBean);

    @POST("/advertising/api/v1/sameCityAdvertising/delAdvertisingOfSameCity")
    Observable<ResponseBean> delAdvertisingOfSameCity(@Query("sameCityAdvertisingId") int id);


    /**
     * targetId, type and page are all ints, so all three are always sent.
     */
    @GET("/user/api/v1/comment/getCommentAndReply")
    Observable<CommentAndReplyBean> getCommentAndReply(@Query("targetId") int targetId, @Query("type") int type, @Query("page") int page);

    @POST("/dynamic/api/v1/dynamic/addDynamicOfUser")
    Observable<ResponseBean> addDynamicOfUser(@Body DynamicRequestBean requestBean);

    @POST("/dynamic/api/v1/dynamic/delDynamicById")
    Observable<ResponseBean> delDynamicById(@Query("dynamicId") int dynamicId);

    /**
     * /getDynamicesOfUser  获取自己发布的动态
     *
     * @return
     */
    @GET("/dynamic/api/v1/dynamic/getDynamicesOfUser")
    Observable<RecommendVideoBean> getDynamicesOfUser(@Query("page") int page);

    @GET("/dynamic/api/v1/dynamic/getDynamicInfo")
    Observable<DynamicDetailBean> getDynamicInfo(@Query("dynamicId") int dynamicId);


    /**
     * /get24HotDynamicesOfSameArea  推荐
     *
     * @return
     */
    @GET("/dynamic/api/v1/dynamic/get24HotDynamicesOfSameArea")
    Observable<RecommendVideoBean> get24HotDynamicesOfSameArea(@Query("page") int page, @Query("prefectureLevel") String prefectureLevel, @Query("countyLevel") String countyLevel);


    /**
     * /dynamic/api/v1/dynamic/getDynamicesOfSameArea  同城
     *
     * @return
     */
    @GET("/dynamic/api/v1/dynamic/getDynamicesOfSameArea")
    Observable<RecommendVideoBean> getDynamicesOfSameArea(@QueryMap Map<String, Object> param);

    /**
     * This overload of getDynamicesOfSameArea names page and the two region strings explicitly.
     * The other overload passes a query map to the same path, so the two build the same URL when
     * that map holds the same three keys.
     */
    @GET("/dynamic/api/v1/dynamic/getDynamicesOfSameArea")
    Observable<RecommendVideoBean> getDynamicesOfSameArea(@Query("page") int page, @Query("prefectureLevel") String prefectureLevel, @Query("countyLevel") String countyLevel);

    @POST("/advertising/api/v1/sameCityAdvertising/uninterested")
    Observable<ResponseBean> uninterested(@Query("sameCityAdvertisingId") int sameCityAdvertisingId);

    /**
     * /dynamic/api/v1/dynamic/getDynamicesByUserId  获取某人的动态
     *
     * @return
     */
    @GET("/dynamic/api/v1/dynamic/getDynamicesByUserId")
    Observable<RecommendVideoBean> getDynamicesByUserId(@Query("page") int page, @Query("userId") int UserId);


    /**
     * /getDynamicesOfMyAttention    我的关注
     *
     * @return
     */
    @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingOfMyAttention")
    Observable<RecommendVideoBean> getDynamicesOfMyAttention(@Query("page") int page);

    /**
     * 获取某人的同城广告
     *
     * @return
     */
    @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingOfUser")
    Observable<RecommendVideoBean> getSameCityAdvertisingOfUser(@Query("page") int page, @Query("userId") int userId);


    @GET("/user/api/v1/browsingHistory/getBrowsingHistorys")
    Observable<RecommendVideoBean> getBrowsingHistorys(@Query("type") int type, @Query("page") int page);

    /**
     * Decodes BaseResponse<HaveAgentBean>. regionId is a String and is omitted when null.
     */
    @GET("/user/api/v1/agentUser/checkIsHaveAgentByRegionId")
    Observable<BaseResponse<HaveAgentBean>> checkIsHaveAgentByRegionId(@Query("regionId") String regionId);


    /**
     * The parameter named userId is sent as advertisingId, and the int defaultFlag is always
     * included.
     */
    @GET("/advertising/api/v1/advertising/getAdversitingInfoForApp")
    Observable<AdversingInfoBean> getAdversitingInfoForApp(@Query("advertisingId") int userId, @Query("defaultFlag") int defaultFlag);


    /**
     * 获取标签下的资讯
     *
     * @param page
     * @return
     */
    @GET("/information/api/v1/information/getInformationsOfTag")
    Observable<ChoicenessInfomationsBean> getInformationsOfTag(@Query("page") int page, @Query("tagId") int tagId);

    /**
     * getInformationsByTag /getInformationsOfTag
     * 获取推荐资讯标签的热门资讯
     *
     * @param page
     * @return
     */
    @GET("/information/api/v1/information/getHotInformationsOfTag")
    Observable<ChoicenessInfomationsBean> getHotInformationsOfTag(@Query("page") int page, @Query("tagId") int tagId);

    /**
     * 获取推荐视频
     *
     * @param page
     * @return
     */
    @GET("/advertising/api/v1/recommendVideoHistory/getRecommendVideos")
    Observable<RecommendVideoBean> getRecommendVideos(@Query("page") int page);

    //同城推荐
    @GET("/advertising/api/v1/recommendVideoHistory/getSameCityVideos")
    Observable<RecommendVideoBean> getSameCityVideos(@Query("page") int page, @Query("regionId") String regionId);

    @GET("/advertising/api/v1/recommendVideoHistory/getMyAttentionVideos")
    Observable<RecommendVideoBean> getMyAttentionVideos(@Query("page") int page);

    /**
     * add is overloaded. The int version posts sameCityAdvertisingId to the advertising service's
     * recommendVideoHistory; Java picks the overload from the argument's static type, so an int id
     * and a String id reach different services.
     */
    @POST("/advertising/api/v1/recommendVideoHistory/add")
    Observable<ResponseBean> add(@Query("sameCityAdvertisingId") int id);


    /**
     * The String version posts dynamicId to the dynamic service's recommendDynamicHistory. Calling
     * add with a numeric String therefore never reaches the advertising endpoint.
     */
    @POST("/dynamic/api/v1/recommendDynamicHistory/add")
    Observable<ResponseBean> add(@Query("dynamicId") String dynamicId);

    @POST("/circle/api/v1/deal/addDeal")
    Observable<ResponseBean> addDeal(@Body AddDealRequestBean requestBean);

    /**
     * Reads a FollowBean for the module inside a BaseResponse; addOrDelBeInterested writes the
     * matching change.
     */
    @GET("/advertising/api/v1/userModule/checkIsBeInterested")
    Observable<BaseResponse<FollowBean>> checkIsBeInterested(@Query("moduleId") int moduleId);

    /**
     * Form-encoded POST: moduleId and flag go in the request body as fields, not in the URL, and
     * both are ints, so both are always present.
     */
    @FormUrlEncoded
    @POST("/advertising/api/v1/userModule/addOrDelBeInterested")
    Observable<BaseResponse<Object>> addOrDelBeInterested(@Field("moduleId") int moduleId, @Field("flag") int flag);

    @GET("/advertising/api/v2/advertising/getAdversitingsBySpaceForApp")
    Observable<AdversitingBySpaceBean> getAdversitingsBySpaceForApp(@Query("space") int space, @Query("regionId") String regionId);

    /**
     * Same v2 path as getAdversitingsBySpaceForApp, with moduleId added as a third query
     * parameter.
     */
    @GET("/advertising/api/v2/advertising/getAdversitingsBySpaceForApp")
    Observable<AdversitingBySpaceBean> getAdversitingsBySpaceForAppSameCity(@Query("space") int space, @Query("regionId") String regionId,
                                                                            @Query("moduleId") int moduleId);


    /**
     * The path is relative, unlike the /advertising calls around it, so it resolves under the base
     * URL's own path. The caller builds the whole RequestBody, content type included, and gets the
     * raw ResponseBody back without any converter.
     */
    @POST("api/v1/sameCityModule/addSameCityAdvertising")
    Observable<ResponseBody> uploadSameCityAd(@Body RequestBody rb);

    @GET("/advertising/api/v1/sameCityAdvertising/getMusicList")
    Observable<MusicListBean> getMusicList(@Query("type") int type, @Query("page") int page);

    @GET("/advertising/api/v1/sameCityModule/getSameCityModuleByRegionForApp")
    Observable<SameCityMoudleByRegionBean> getSameCityModuleByRegionForApp(@Query("prefectureLevel") String prefectureLevel,
                                                                           @Query("countyLevel") String countyLevel);

    /**
     * 附近同城信息
     *
     * @param param
     * @return
     */
    @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingListByModuleId")
    Observable<RecommendVideoBean> getSameCityAdvertisingListByModuleId(@QueryMap Map<String, Object> param);

    /**
     * Uses the v2 getSameCityAdvertisingInfo path. The id is an int query parameter and is always
     * sent.
     */
    @GET("/advertising/api/v2/sameCityAdvertising/getSameCityAdvertisingInfo")
    Observable<SameCityAdvertisingInfoBean> getSameCityAdvertisingInfo(@Query("sameCityAdvertisingId") int sameCityAdvertisingId);

}
