/*
 * Declares the Retrofit service for the app's backend: each method binds one HTTP endpoint and
 * returns an RxJava 2 Observable that performs the request when subscribed and emits the converted
 * body. Paths are relative to the Retrofit instance's base URL, except in getUpDate. Responses
 * arrive wrapped as BaseResponse, BaseResponseListBean or BaseResponseDataBean, or as raw
 * ResponseBody. Methods typed with BaseResponse can be subscribed with BaseResourceObserver, which
 * unwraps the data and reports failures. Several paths are declared by more than one method, so
 * the same response can be converted into different bean types. @JvmSuppressWildcards keeps Map
 * and List types free of Java wildcards, which Retrofit rejects when it inspects these signatures.
 */
package com.caldalio.countrymeet.network

import com.caldalio.countrymeet.common.AddBusinessBean
import com.caldalio.countrymeet.common.AddCarPoolBean
import com.caldalio.countrymeet.common.AddCircleDataBean
import com.caldalio.countrymeet.common.AddHouseBean
import com.caldalio.countrymeet.common.AddJobSearchBean
import com.caldalio.countrymeet.common.AddJobsBean
import com.caldalio.countrymeet.common.AddSameCityBean
import com.caldalio.countrymeet.common.AddToDayDetialBean
import com.caldalio.countrymeet.common.AllTypeServerBean
import com.caldalio.countrymeet.common.CharRoomInfo
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.common.CircleMemberBean
import com.caldalio.countrymeet.common.FollowBean
import com.caldalio.countrymeet.common.LifeServiceListBean
import com.caldalio.countrymeet.common.LifeServiceeMenuBean
import com.caldalio.countrymeet.common.ModifyGroupBean
import com.caldalio.countrymeet.common.OrderRequestBean
import com.caldalio.countrymeet.common.OrderResponseBean
import com.caldalio.countrymeet.common.PayResultBean
import com.caldalio.countrymeet.common.PlaceOrderBean
import com.caldalio.countrymeet.common.PlaceOrderResultBean
import com.caldalio.countrymeet.common.PublishLifeServiceBean
import com.caldalio.countrymeet.common.RedPackageListBean
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.UserRelaBean
import com.cyrotor.kdd.model.AddCommentRequestBean
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.CollectRequestBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.DelCollectBean
import com.cyrotor.kdd.model.GroupInfoBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendCountrymensBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * API网络接口
 */

@JvmSuppressWildcards
interface APIUrls {

        /**
         * Sends the map as an application/x-www-form-urlencoded POST body, one field per entry
         * with keys and values URL-encoded; for example, mapOf("a" to "1", "b" to "2") becomes
         * a=1&b=2. The body comes back as raw ResponseBody with no converter or wrapper applied,
         * so the caller must parse it and close it.
         */
        @FormUrlEncoded
        @POST("/commonData/queryByParam")
        fun achievements(@FieldMap data:Map<String,String>
                   ):Observable<ResponseBody>

        /**
         * The path comes from the url argument instead of an annotation. Retrofit resolves it
         * against the base URL, or uses it unchanged when it is absolute, so this one method can
         * reach any address the caller supplies. Each map entry is appended as a query parameter;
         * for example, url "check" with mapOf("v" to "3") requests check?v=3 relative to the base
         * URL. The result is a raw ResponseBody left for the caller to parse.
         */
        @GET
        fun getUpDate(@Url url: String,
                   @QueryMap stringMap: Map<String, String>
                   ): Observable<ResponseBody>




        /**
         * 资讯
         */


        @GET("/news/queryNowList")
        fun queryNowList(@QueryMap mQueryMap: Map<String, *>): Observable<ResponseBody>


        /**

        同城

        -----
        -----
        -----
        -----
        -----
        ------
        --------
        */

        @GET("/advertising/api/v1/sameCityModule/getSameCityModuleForApp")
        fun getSameCityModule(@Query("prefectureLevel") prefectureLevel: String,
                              @Query("countyLevel") countyLevel: String
        ): Observable<BaseResponseListBean<SameCityMoudleByRegionBean.Data>>

        /**
         * Calls the same endpoint as getSameCityModule just above, with the same two query values.
         * It declares the result as BaseResponse of a List, so it can be subscribed with
         * BaseResourceObserver, whose success callback then receives the List directly. Retrofit
         * URL-encodes both query values, so non-ASCII region names are sent percent-encoded.
         */
        @GET("/advertising/api/v1/sameCityModule/getSameCityModuleForApp")
        fun getSameCityModuleByRegionForApp(@Query("prefectureLevel") prefectureLevel: String,
                                            @Query("countyLevel") countyLevel: String
        ): Observable<BaseResponse<List<SameCityMoudleByRegionBean.Data>>>


        /**
         * Takes the ad space as an Int and the region as a String, and Retrofit writes both as
         * text in the query; for example, space 2 and regionId "10" give ?space=2&regionId=10.
         * getSameCityAd below reaches the same endpoint with a free-form map and a
         * BaseResponseListBean wrapper. This version uses BaseResponse and so fits
         * BaseResourceObserver.
         */
        @GET("/advertising/api/v2/advertising/getAdversitingsBySpaceForApp")
        fun getAdversitingsBySpaceForApp(@Query("space") space: Int,
                                       @Query("regionId")  regionId:String
        ):Observable<BaseResponse<List<AdversitingBySpaceBean.Data>>>

        /**
         * Every map entry becomes a query parameter with its value converted to a string, so the
         * caller picks which parameters to send; for example, mapOf("space" to 2) sends only
         * ?space=2. Retrofit throws IllegalArgumentException if the map passed is null, so a map
         * must always be supplied.
         */
        @GET("/advertising/api/v2/advertising/getAdversitingsBySpaceForApp")
        fun getSameCityAd(@QueryMap params: Map<String, Any>?): Observable<BaseResponseListBean<AdversitingBySpaceBean.Data>>

        /**
         * Fetches one post by its numeric id for the detail screen. The result is a
         * BaseResponseDataBean holding a single SameCityDetialBean, unlike the list wrappers used
         * by the feed methods around it.
         */
        @GET("/advertising/api/v2/sameCityAdvertising/getSameCityAdvertisingInfo")
        fun getSameCityAdvertisingInfo(@Query("sameCityAdvertisingId") sameCityAdvertisingId: Int
        ): Observable<BaseResponseDataBean<SameCityDetialBean>>//同城推荐 详情页面

        /**
         * The POST carries no body of its own: the id travels only in the query string, and
         * Retrofit sends an empty request body. For example, id 42 posts to
         * add?sameCityAdvertisingId=42. The response payload is typed as Any, so only the
         * wrapper's fields carry usable information.
         */
        @POST("/advertising/api/v1/recommendVideoHistory/add")
        fun addBrowsingRecord(@Query("sameCityAdvertisingId") sameCityAdvertisingId: Int
        ): Observable<BaseResponseDataBean<Any>>//浏览记录

        /**
         * Pages through the first-page feed for one region. Unlike the String regionId used by
         * other methods here, this one takes an Int, which Retrofit writes out as decimal text.
         * Each page is converted to a list of AllTypeServerBean inside a BaseResponseListBean.
         */
        @GET("/advertising/api/v2/sameCityAdvertising/getNewInfoForFirstPage")
        fun getAllTypeData(@Query("regionId") regionId: Int,
                           @Query("page")  page:Int
        ):Observable<BaseResponseListBean<AllTypeServerBean>>

        //  点赞
        @POST("/user/api/v1/giveLike/likeOrUnlike")
        fun likeOrUnlike(@Body bean: LikeOrUnLikeRequestBean?): io.reactivex.Observable<BaseResponseDataBean<Any>>

        //关注
        @POST("/user/api/v1/attention/attention")
        fun attention(
                @Query("attentionUserId") attentionUserId: Int,
                @Query("type") type: Int
        ): Observable<BaseResponseDataBean<Any>>

        //根据群组id获取群组信息
        @GET("/user/api/v1/group/getGroupInfo")
        fun getGroupInfo(@Query("groupId") groupId: String): Observable<BaseResponseDataBean<GroupInfoBean.Data>>

        //修改头像背景

        @POST("/user/api/v1/user/modifyCover")
        fun modifyCover(@Query("cover") cover: String): Observable<BaseResponseDataBean<Any>>

        //添加评论
        @POST("/user/api/v1/comment/addComment")
        fun addComment(@Body requestBean: AddCommentRequestBean?): Observable<BaseResponseDataBean<Any>>

        //回复评论
        @POST("/user/api/v1/comment/addCommentReply")
        fun addCommentReply(@Body requestBean: AddCommentRequestBean?): Observable<BaseResponseDataBean<Any>>


        /**
         * 用户的视频列表
         */
        @GET("/advertising/api/v1/sameCityAdvertising/getVideoOfUser")
        fun getVideoOfUser(
                @Query("page") page: Int) : Observable<BaseResponseListBean<RecommendVideoBean.Data>>

        /**
         * 同城推荐
         */
        @GET("/advertising/api/v1/recommendVideoHistory/getSameCityVideos")
        fun getSameCityVideos(
                @Query("page") page: Int
                , @Query("regionId") regionId: String) : Observable<BaseResponseListBean<RecommendVideoBean.Data>>


        /**
         * 同城推荐
         */
        @GET("/advertising/api/v1/recommendVideoHistory/getRecommendVideos")
        fun getRecommendVideos(
                @Query("page") page: Int) : Observable<BaseResponseListBean<RecommendVideoBean.Data>>


        /**
         * 地盘
         */
        @GET("/dynamic/api/v1/dynamic/getDynamicesOfSameArea")
        fun getDynamicesOfSameArea(
                @Query("page") page: Int,
                @Query("prefectureLevel") prefectureLevel: String,
                @Query("countyLevel") countyLevel: String
        ): Observable<BaseResponse<List<RecommendVideoBean.Data>>>

        /**
         * 广场
         */
        @GET("/advertising/api/v1/sameCityAdvertising/getAllInfo")
        fun getSquareData(@Query("page") page: Int,
                          @Query("regionId") regionId: String): Observable<BaseResponse<List<RecommendVideoBean.Data>>>


        /**
         * 广场
         */
        @GET("/advertising/api/v1/sameCityAdvertising/getAllInfo")
        fun getSquareDataTest(@Query("page") page: Int,
                          @Query("regionId") regionId: String): Observable<BaseResponseListBean<List<RecommendVideoBean.Data>>>


        /**
         * 同城关注
         */
        @GET("/advertising/api/v1/sameCityAdvertising/getPersonalTalkOfMyAttention")
        fun getPersonalTalkOfMyAttention(@QueryMap params: Map<String, Any>?): Observable<BaseResponseListBean<RecommendVideoBean.Data>>

        /**
         * 同城关注
         */
        @GET("/advertising/api/v1/recommendVideoHistory/getMyAttentionVideos")
        fun getMyAttentionVideos(
                @Query("page") page: Int) : Observable<BaseResponseListBean<RecommendVideoBean.Data>>

        /**
         * 同城关注
         */
        @GET("/advertising/api/v1/sameCityAdvertising/getPersonalTalkOfFellowTownsman")
        fun getPersonalTalkOfFellowTownsman(@QueryMap params: Map<String, Any>?): Observable<BaseResponseListBean<RecommendVideoBean.Data>>

        /**
         * Uses the v2 path of the module listing, while getSimpleSameCity and getCircleListData
         * call the v1 path with the same name. All three take a free-form query map and differ in
         * the bean that each list item is converted into. A null map makes Retrofit throw
         * IllegalArgumentException.
         */
        @GET("/advertising/api/v2/sameCityAdvertising/getSameCityAdvertisingListByModuleId")
        fun getSameCityAdvertising(@QueryMap params: Map<String, Any>?): Observable<BaseResponseListBean<RecommendVideoBean.Data>>


        /**
         * Fetches one page of fellow-townsman posts for a region through the v1 path. It is typed
         * as BaseResponse of a List, so BaseResourceObserver can deliver the list straight to its
         * success callback. getPersonalTalkOfFellowTownsman above uses a different path and takes
         * a map of parameters instead.
         */
        @GET("/advertising/api/v1/sameCityAdvertising/getAllInfoOfFellowTownsman")
        fun getAllInfoOfFellowTownsman(@Query("page") page: Int,
                                    @Query("regionId") regionId: String
        ): Observable<BaseResponse<List<RecommendVideoBean.Data>>>


        /**
         * 同城设置
         */


        //添加同城个人帖子
        @POST("/advertising/api/v1/sameCityAdvertising/addAdvertisingsOfSameCityUser")
        fun addSameCity(@Body requestBean: AddSameCityBean?): Observable<BaseResponseDataBean<Any>>

        //发布今日详情
        @POST("/advertising/api/v1/specialOffer/add")
        fun addTodayDetial(@Body data: AddToDayDetialBean?): Observable<BaseResponseDataBean<Any>>

        //发布租售
        @POST("/advertising/api/v1/rentSale/add")
        fun addHouse(@Body data: AddHouseBean?): Observable<BaseResponseDataBean<Any>>

        //增加求职信息
        @POST("/advertising/api/v1/jobWanted/add")
        fun addJobsSearch(@Body data: AddJobSearchBean?): Observable<BaseResponseDataBean<Any>>

        //增加招聘信息

        @POST("/advertising/api/v1/recruit/add")
        fun addJobs(@Body data: AddJobsBean?): Observable<BaseResponseDataBean<Any>>
         //二手买卖
        @POST("/advertising/api/v1/buySell/add")
        fun addBusiness(@Body data: AddBusinessBean?): Observable<BaseResponseDataBean<Any>>
        //顺风车
        @POST("/advertising/api/v1/freeRide/add")
        fun addCarPool(@Body data: AddCarPoolBean?): Observable<BaseResponseDataBean<Any>>

        //个人发布列表
        @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingOfUser")
        fun getSameCityServiceOfUser(@QueryMap params: Map<String, Any?>?): Observable<BaseResponseListBean<SameCityDetialBean>>
        //个人发布列表
        @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingOfUser")
        fun getSameCityAdvertisingOfUser(@QueryMap params: Map<String, Any?>?): Observable<BaseResponseListBean<RecommendVideoBean.Data>>
        //今日详情查询
        @GET("/advertising/api/v1/specialOffer/findList")
        fun getToDayDetial(@QueryMap params: Map<String, Any?>?
        ): Observable<BaseResponseListBean<SameCityDetialBean>>


        //找工作列表
        @GET("/advertising/api/v1/jobWanted/findList")
        fun getJobsSearch(@QueryMap params: Map<String, Any?>?
        ): Observable<BaseResponseListBean<SameCityDetialBean>>
        //二手买卖列表
        @GET("/advertising/api/v1/buySell/findList")
        fun getBusiness(@QueryMap params: Map<String, Any?>?
        ): Observable<BaseResponseListBean<SameCityDetialBean>>
        //租售
        @GET("/advertising/api/v1/rentSale/findList")
        fun getHouse(@QueryMap params: Map<String, Any?>?
        ): Observable<BaseResponseListBean<SameCityDetialBean>>
        //招聘信息
        @GET("/advertising/api/v1/recruit/findList")
        fun getJobs(@QueryMap params: Map<String, Any?>?
        ): Observable<BaseResponseListBean<SameCityDetialBean>>

        //顺风车
        @GET("/advertising/api/v1/freeRide/findList")
        fun getCarPool(@QueryMap params: Map<String, Any?>?
        ): Observable<BaseResponseListBean<SameCityDetialBean>>

        //创建群组
        @POST("/advertising/api/v1/circle/addCircle")
        fun createCircleGroup(@Body createGroupRequestBean: AddCircleDataBean?): Observable<BaseResponseDataBean<Any>>

        //解散群组
        @POST("/advertising/api/v1/circle/removeCircle")
        fun removeCircle(@Query("circleId") circleId: String): Observable<BaseResponseDataBean<Any>>

        //退出群组
        @POST("/advertising/api/v1/circle/exitCircleMember")
        fun quitCircle(@Query("circleId") circleId: String): Observable<BaseResponseDataBean<Any>>

        //移除群成员
        @POST("/advertising/api/v1/circle/removeCircleMember")
        fun delCircleMember(@Query("userId") userId: Int, @Query("circleId") circleId: String)
                : Observable<BaseResponseDataBean<Any>>

        //查询圈子信息
        @GET("/advertising/api/v1/circle/getCircleInfo")
        fun getCircleInfo(@Query("circleId") circleId: String):
                Observable<BaseResponseDataBean<CircleDataBean>>

        //查询成员列表
        @GET("/advertising/api/v1/circle/findCircleMemberList")
        fun findCircleMemberList(@QueryMap params: Map<String, Any>?)
        : Observable<BaseResponseListBean<CircleMemberBean>>

        //查询圈子简略列表
        @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingListByModuleId")
        fun getSimpleSameCity(@QueryMap params: Map<String, Any>?)
        : Observable<BaseResponseListBean<SameCityDetialBean>>

        //查询圈子贴子列表
        @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingListByModuleId")
        fun getCircleListData(@QueryMap params: Map<String, Any>?):
                Observable<BaseResponseListBean<RecommendVideoBean.Data>>

        //加入群组
        @POST("/advertising/api/v1/circle/joinCircle")
        fun applyJoinCircle(@Query("circleId") circleId: String):
                Observable<BaseResponseDataBean<Any>>

        //获取群标签
        @GET("/advertising/api/v1/strategy/getLabelList")
        fun getLabelList():
                Observable<BaseResponseListBean<String>>

        //查询非我群组列表
        @GET("/advertising/api/v1/circle/findCircleList")
        fun getSearchCircleList(@Query("page") page: Int,
                                @Query("keywords") keywords: String): Observable<BaseResponseListBean<CircleDataBean>>

        //查询已加入群组列表
        @GET("/advertising/api/v1/circle/findCircleListOfUser")
        fun getCircleListOfUser(@Query("page") page: Int,
                                @Query("keywords") keywords: String,
                                @Query("userId")   userId : Int): Observable<BaseResponseListBean<CircleDataBean>>

        //查询推荐群组列表
        @GET("/advertising/api/v1/circle/findRecommendCircleList")
        fun getRecommendCircleList(@Query("page") page: Int): Observable<BaseResponseListBean<CircleDataBean>>


        //修改群组信息
        @POST("/advertising/api/v1/circle/modifyCircle")
        fun modifyCircleGroup(@Body createGroupRequestBean: AddCircleDataBean?): Observable<BaseResponseDataBean<Any>>


        //修改群组信息(待定)
        @POST("/user/api/v1/group/modifyGroup")
        fun modifyGroup(@Body modifyGroupRequestBean: ModifyGroupBean?): Observable<BaseResponseDataBean<Any>>


        /**
         * 关注页面  待定
         */
        //获取用户关系
        @GET("/user/api/v1/userRelation/getUserRelation")
        fun getUserRelation(): Observable<BaseResponseDataBean<UserRelaBean>>

        //加好友
        @POST("/user/api/v1/userRelation/addUserRelation")
        fun addUserRelation(@Query("nickname") nickname: String)
                : Observable<BaseResponseDataBean<Any>>

        //收藏
        @POST("/user/api/v1/collection/collect")
        fun addcollect(@Body bean: CollectRequestBean): Observable<BaseResponseDataBean<Any>>

        //移除收藏
        @POST("/user/api/v1/collection/cancelCollection")
        fun deleCollection(@Query("targetId") targetId: Int,@Query("type") type:Int )
                : Observable<BaseResponseDataBean<Any>>
        //删除同城帖子
        @POST("/advertising/api/v1/sameCityAdvertising/delAdvertisingOfSameCity")
        fun delAdvertisingOfSameCity(@Query("sameCityAdvertisingId") sameCityAdvertisingId:
                                     Int ): Observable<BaseResponseDataBean<Any>>
        //不感兴趣
        @POST("/advertising/api/v1/sameCityAdvertising/uninterested")
        fun uninterested(@Query("sameCityAdvertisingId") sameCityAdvertisingId: Int): Observable<BaseResponseDataBean<Any>>




        /**
         * 关注页面 end
         */



        /**
         * 我的收藏页面
         */
        //取消收藏
        @POST("/user/api/v1/collection/cancelCollection")
        fun cancelMusicCollection(@Query("targetId") targetId: Int, @Query("type") type: Int): Observable<BaseResponse<Any>>

        //获取我的收藏列表
        @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingOfMyCollection")
        fun getCollections(@QueryMap params: Map<String, Any?>?): Observable<BaseResponseListBean<RecommendVideoBean.Data>>

        /**
         * Requests the same collection endpoint as getCollections just above, with the same kind
         * of map, but converts each item into SameCityDetialBean instead of
         * RecommendVideoBean.Data. The caller therefore chooses the item shape by choosing the
         * method. Retrofit throws IllegalArgumentException for a null map or a null value in it,
         * so absent parameters must be left out of the map rather than set to null.
         */
        @GET("/advertising/api/v1/sameCityAdvertising/getSameCityAdvertisingOfMyCollection")
        fun getStrategyCollections(@QueryMap params: Map<String, Any?>?): Observable<BaseResponseListBean<SameCityDetialBean>>

        /**
         * 登录
         */
        @FormUrlEncoded
        @POST("/user/api/v1/attention/attentionByPhoneNumber")
        fun attentionByPhoneNumber(@Field("phoneNumber") phoneNumber: String
        ): Observable<BaseResponse<Any>>

        //获取登录过的手机号码或者邮箱
        @GET("/user/api/v1/attention/getPhoneNumberOfAttention")
        fun getPhoneNumberOfAttention(): Observable<BaseResponse<List<String>>>

        //发布生活服务
        @POST("/advertising/api/v1/lifeService/publishLifeService")
        fun publishLifeService(@Body data: PublishLifeServiceBean?): Observable<BaseResponseDataBean<Any>>

        //生活服务菜单列表
        @GET("/advertising/api/v1/lifeService/getLifeModuleListOfEffective")
        fun getLifeModuleListOfEffective() :Observable<BaseResponseListBean<LifeServiceeMenuBean>>

        //获取生活服务列表
        @GET("/advertising/api/v1/lifeService/getLifeServiceList")
        fun getLifeServiceList(@Query("regionIds") regionIds :String,
                               @Query("moduleId")  lifeModuleId:String,
                               @Query("page")      page:Int)
        : Observable<BaseResponseListBean<LifeServiceListBean>>

        //获取同乡人聊天群组
        @GET("/user/api/v1/chatRoom/getCharRoomInfo")
        fun getCharRoomInfo(@Query("cityName") cityName:String,
                            @Query("countyName")  countyName:String)
        : Observable<BaseResponse<CharRoomInfo>>

/**
 * 获取推荐名人列表
 */
        //获取一个地区的名人列表
        @GET("/user/api/v1/user/getRecommendCountrymens")
        fun getRecommendCountrymens(@Query("provinceName") provinceName:String,
                                    @Query("cityName")  cityName:String,
                                    @Query("countyName")  countyName:String)
                : Observable<BaseResponse<List<RecommendCountrymensBean.Data>>>

        //获取我的家乡名人列表
        @GET("/user/api/v1/user/getRecommendCountrymens")
        fun getRecommendHomeTownPerson()
        : Observable<BaseResponseListBean<RecommendCountrymensBean.Data>>


        //获取名人列表
        @GET("/user/api/v1/user/getRecommendCountrymens")
        fun getRecommendPerson(@Query("provinceName") provinceName: String,
                               @Query("cityName") cityName: String,
                               @Query("countyName") countyName: String
        ): Observable<BaseResponseListBean<RecommendCountrymensBean.Data>>


        //删除生活服务
        @POST("/advertising/api/v1/lifeService/delLifeService")
        fun delLifeService(@Query("lifeServiceId") moduleId :String): Observable<BaseResponseDataBean<Any>>


        /**
         * 获取红包列表
         */
        @POST("/order/api/v1/cashBonus/getCashBonusDetailList")
        fun getCashBonusDetailList(@Query("cashBonusOrderId") cashBonusOrderId: String?):
                Observable<BaseResponseListBean<RedPackageListBean>>

        /**
         * 获取红包状态
         */
        @POST("/order/api/v1/cashBonus/getCashBonusOrderStatus")
        fun getCashBonusOrderStatus(@Query("cashBonusOrderId") cashBonusOrderId: String?,
                                    @Query("orderId")  orderId :String?): Observable<BaseResponseDataBean<OrderResponseBean>>

        /**
         * 抢红包
         */
        @POST("/order/api/v1/cashBonus/robGetCashBonus")
        fun robGetCashBonus(@Query("cashBonusOrderId") cashBonusOrderId: String?):
                Observable<BaseResponseDataBean<OrderResponseBean>>


        /********
         *
         * 支付宝接口--start
         */
        //支付下单
        @POST("/order/api/v1/pay/placeOrder")
        fun placeOrder(@Body placeOrderBean: PlaceOrderBean?)
        :Observable<BaseResponse<PlaceOrderResultBean>>

        //红包充值下单
        @POST("/order/api/v1/cashBonus/cashBonusOrder")
        fun cashBonusOrder(@Body orderBean: OrderRequestBean?)
                :Observable<BaseResponseDataBean<OrderResponseBean>>

        //支付宝授权签名
         @GET("/order/api/v1/zhifubaoAuth/getUserAuthSign")
         fun getUserAuthSign():Observable<BaseResponseDataBean<OrderResponseBean>>

        //绑定支付宝账号
        @POST("/order/api/v1/cashBonus/bindZhifubao")
        fun bindZhifubao(@Query("zhifubaoUid") zhifubaoUid :String):
                Observable<BaseResponseDataBean<Any>>


        //获取支付结果凭证
        @GET("/order/api/v1/pay/getPayResult")
        fun getPayResult(@Query("payOrderNo") payOrderNo :String) :Observable<BaseResponse<PayResultBean>>


        /********
         *
         * 判断是否关注
         * @param moduleId id
         *
         */
        @GET("/advertising/api/v1/userModule/checkIsBeInterested")
        fun checkIsBeInterested(@Query("moduleId") moduleId :Int):Observable<BaseResponseDataBean<FollowBean>>

        /**
         * Posts moduleId and flag as form fields; for example, moduleId 5 with flag 1 sends
         * moduleId=5&flag=1 in the body. It pairs with checkIsBeInterested above, which takes the
         * same moduleId and returns a FollowBean. The response data is typed as Any.
         */
        @FormUrlEncoded
        @POST("/advertising/api/v1/userModule/addOrDelBeInterested")
        fun  addOrDelBeInterested(@Field("moduleId") moduleId: Int,
                                  @Field("flag") flag :Int):Observable<BaseResponseDataBean<Any>>

        /**
         *
         * 今日详情 租售 顺风车 招聘 求职信息 二手买卖  删除
         */
        @FormUrlEncoded
        @POST("/advertising/api/v1/buySell/del")
        fun deleteBusiness(@Field("buySellId") specialOfferId: String): io.reactivex.Observable<BaseResponseDataBean<Any>>

        @FormUrlEncoded
        @POST("/advertising/api/v1/freeRide/del")
        fun deleteCarPool(@Field("freeRideId") specialOfferId: String): io.reactivex.Observable<BaseResponseDataBean<Any>>

        /**
         * Follows the same pattern for job-wanted entries: the id is sent as the jobWantedId form
         * field to the jobWanted del path. This matches the jobWanted add and findList paths used
         * by addJobsSearch and getJobsSearch.
         */
        @FormUrlEncoded
        @POST("/advertising/api/v1/jobWanted/del")
        fun deleteJobsSearch(@Field("jobWantedId") specialOfferId: String): io.reactivex.Observable<BaseResponseDataBean<Any>>


        /**
         * Removes a recruit entry, with the id sent as the recruitId form field. The paths line up
         * with addJobs and getJobs, not with the jobWanted methods that have similar names.
         */
        @FormUrlEncoded
        @POST("/advertising/api/v1/recruit/del")
        fun deleteJobs(@Field("recruitId") specialOfferId: String): io.reactivex.Observable<BaseResponseDataBean<Any>>


        /**
         * Removes a rent-sale entry via the rentSale del path, with the id sent as the rentSaleId
         * form field. The matching add and list calls are addHouse and getHouse.
         */
        @FormUrlEncoded
        @POST("/advertising/api/v1/rentSale/del")
        fun deleteHouse(@Field("rentSaleId") specialOfferId: String): io.reactivex.Observable<BaseResponseDataBean<Any>>


        /**
         * Here the parameter name and the form field name match. The specialOffer del path pairs
         * with addTodayDetial and getToDayDetial. As with the other five delete methods, the
         * response data is typed as Any, so only the wrapper's fields carry usable information.
         */
        @FormUrlEncoded
        @POST("/advertising/api/v1/specialOffer/del")
        fun deleteToDayDetial(@Field("specialOfferId") specialOfferId: String): io.reactivex.Observable<BaseResponseDataBean<Any>>

        /**
         * 查询评论列表
         */
        @GET("/user/api/v1/comment/getCommentAndReply")
        fun getCommentAndReply(@Query("targetId") targetId :Int,
                               @Query("type") type : Int,
                               @Query("page") page: Int
        ):Observable<BaseResponseListBean<CommentAndReplyBean.Data>>

        //删除收藏

        @POST("/user/api/v1/collection/delCollection")
        fun  delCollection(@Body delCollectBean: DelCollectBean?):Observable<BaseResponse<Any>>


        //收藏
        @POST("/user/api/v1/collection/collect")
        fun collect(@Body bean: CollectRequestBean): Observable<BaseResponse<Any>>
}
