/*
 * Wraps the network calls for video feeds, follow, like or unlike, and same-city ad browsing
 * records. Each call returns a new MutableLiveData that the request's observer fills later. Every
 * request runs through RxSchedulers.io_main(), and its subscription is handed to addDisposable
 * from BaseRepository. The two list loaders also report Loading, then Success or Error, through
 * postState. The three action calls post no state and only post true on success.
 */
package com.caldalio.countrymeet.ui.video

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.mvvm.base.StateEnum
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils

class VideoRepo : BaseRepository() {
    //获取推荐视频
    fun getRecommendVideos(
        page: Int,
        type: Int
    ): MutableLiveData<List<RecommendVideoBean.Data>> {
        // Loading is posted before subscribing and is later replaced by Success or Error from the
        // observer below.
        postState(StateEnum.Loading)
        val liveData = MutableLiveData<List<RecommendVideoBean.Data>>()
        // type picks the endpoint: 1 loads same-city videos for Utils.getLocationRegionId(), 2
        // loads videos of followed users, and any other value (e.g. 0 or 5) falls back to the
        // recommended feed. page is passed through unchanged.
        addDisposable(
            (if (type == 1) {
                mApiService.getSameCityVideos(page, Utils.getLocationRegionId())
            } else if (type == 2) {
                mApiService.getMyAttentionVideos(page)
            } else {
                mApiService.getRecommendVideos(page)
            })
                .compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseListBean<RecommendVideoBean.Data>>() {
                    override fun onFail(code: Int, errorMessage: String?) {
                        // On failure only the state changes; liveData gets no value, so its
                        // observers are not called for this page.
                        postState(StateEnum.Error)
                    }

                    override fun onSuccess(t: BaseResponseListBean<RecommendVideoBean.Data>?) {
                        postState(StateEnum.Success)
                        // A null response still ends in Success but leaves liveData unset, so the
                        // caller sees the state change without a list.
                        t?.let {
                            liveData.postValue(it.data)
                        }
                    }

                })
        )
        // This returns before the request completes. The list arrives later through postValue, so
        // callers must observe this exact instance.
        return liveData
    }

    //关注/取关
    fun follow(attentionUserId: Int, type: Int): MutableLiveData<Boolean> {
        // Only true is ever posted, so observers react to success alone; a failed follow leaves
        // this LiveData without a value.
        val data = MutableLiveData<Boolean>()
        addDisposable(
            mApiService
                .attention(attentionUserId, type)
                .compose(RxSchedulers.io_main())
                .subscribeWith<BaseDisposableNetObserver<BaseResponseDataBean<Any>>>(object :
                    BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                    override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                        data.postValue(true)
                    }

                    // Failure posts neither a value nor a state, so the caller gets no signal that
                    // the request did not go through.
                    override fun onFail(code: Int, errorMessage: String?) {
                    }
                })
        )
        return data
    }

    //点赞/点踩接口
    fun likeOrUnlike(bean: LikeOrUnLikeRequestBean): MutableLiveData<Boolean> {
        // This follows the same pattern as follow: true on success, nothing on failure, and no
        // Loading state for this action.
        val ref = MutableLiveData<Boolean>()
        addDisposable(
            mApiService
                .likeOrUnlike(bean)
                .compose(RxSchedulers.io_main())
                .subscribeWith<BaseDisposableNetObserver<BaseResponseDataBean<Any>>>(object :
                    BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                    override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                        ref.postValue(true)
                    }

                    override fun onFail(code: Int, errorMessage: String?) {

                    }
                })
        )
        return ref
    }

    //用户 - 添加同城广告浏览记录
    fun addBrowsingRecord(sameCityAdvertisingId: Int): MutableLiveData<Boolean> {
        // Records a browse of the given same-city ad. Like the other action calls, it posts true
        // only on success and nothing on failure.
        val ref = MutableLiveData<Boolean>()
        addDisposable(
            mApiService
                .addBrowsingRecord(sameCityAdvertisingId)
                .compose(RxSchedulers.io_main())
                .subscribeWith<BaseDisposableNetObserver<BaseResponseDataBean<Any>>>(object :
                    BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                    override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                        ref.postValue(true)
                    }

                    override fun onFail(code: Int, errorMessage: String?) {

                    }
                })
        )
        return ref
    }

    //获取用户视频
    fun getVideoOfUser(page: Int): MutableLiveData<List<RecommendVideoBean.Data>> {
        // Same flow as getRecommendVideos, but with a single endpoint: Loading first, then Success
        // with the list or Error with no value.
        postState(StateEnum.Loading)
        val liveData = MutableLiveData<List<RecommendVideoBean.Data>>()
        addDisposable(
            mApiService.getVideoOfUser(page).compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseListBean<RecommendVideoBean.Data>>() {
                    override fun onFail(code: Int, errorMessage: String?) {
                        postState(StateEnum.Error)
                    }

                    override fun onSuccess(t: BaseResponseListBean<RecommendVideoBean.Data>?) {
                        postState(StateEnum.Success)
                        t?.let {
                            liveData.postValue(it.data)
                        }
                    }

                })
        )
        return liveData
    }

}
