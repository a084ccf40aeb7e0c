/*
 * Performs the network calls behind a same-city post detail screen: deleting the post, loading its
 * details and comments, adding comments and replies, liking, following, collecting, and fetching a
 * short list. Each method creates a new MutableLiveData, subscribes an RxJava call composed with
 * RxSchedulers.io_main(), registers the subscription through addDisposable, and returns the
 * LiveData right away. The result arrives later, when the observer writes to that LiveData.
 * Callers must observe the returned instance, because each call creates another one. Only
 * deleteSameCity and getSameCityList also report progress through postState.
 */
package com.caldalio.countrymeet.ui.samecity.detial

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.common.ToastUtils
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.mvvm.base.StateEnum
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.caldalio.countrymeet.network.RetrofitService
import com.cyrotor.kdd.model.AddCommentRequestBean
import com.cyrotor.kdd.model.CollectRequestBean
import com.cyrotor.kdd.model.CommentAndReplyBean
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean
import com.cyrotor.kdd.utils.Utils

class DetialSameCityRepo : BaseRepository() {

    /**
     * Deletes a post, using the module number sameCityAdvertisingId to choose both the record id
     * and the endpoint. The returned LiveData gets true on success and false on failure, and the
     * loading dialog state is hidden in both cases.
     */
    fun deleteSameCity(sameCityAdvertisingId: Int, data: SameCityDetialBean): MutableLiveData<Boolean> {
        var success = MutableLiveData<Boolean>()
        postState(StateEnum.ShowLoadingDialog)
        // Each module stores its record id in a different field
        val id = when (sameCityAdvertisingId) {
            1 -> {
                data.specialOfferId
            }
            2 -> {
                data.buySellId
            }
            3 -> {
                data.rentSaleId
            }
            // For example, module 4 with type "求职" takes jobWantedId and later calls
            // deleteJobsSearch, while module 4 with any other type takes recruitId and calls
            // deleteJobs.
            4 -> {
                // "求职" marks a job-seeking post; otherwise it is a recruitment post
                if(data.type=="求职")data.jobWantedId else data.recruitId
            }
            else -> data.sameCityAdvertisingId
        }


        // This switch has to stay in line with the id switch above. Module 12 has no id branch
        // there, so deleteCarPool receives data.sameCityAdvertisingId. Every number other than 1,
        // 2, 3, 4 and 12 goes to delAdvertisingOfSameCity, which takes the id unconverted, while
        // the other endpoints take it as a string.
        val observable = when (sameCityAdvertisingId) {
            1 -> {
                mApiService.deleteToDayDetial(id.toString())
            }
            2 -> {
                mApiService.deleteBusiness(id.toString())
            }
            3 -> {
                mApiService.deleteHouse(id.toString())
            }
            4 -> {
                if(data.type=="求职") mApiService.deleteJobsSearch(id.toString()) else mApiService.deleteJobs(id.toString())
            }
            12 -> {
                mApiService.deleteCarPool(id.toString())
            }
            else -> {
                mApiService.delAdvertisingOfSameCity(id)
            }
        }


        // Only a non-null observable is subscribed; with a null one the returned LiveData is never
        // set.
        observable?.let {
            addDisposable(
                it.compose(RxSchedulers.io_main()).subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                    override fun onSuccess(t: BaseResponseDataBean<Any>) {
                        success.postValue(true)
                        postState(StateEnum.HideLoadingDialog)
                    }

                    override fun onFail(code: Int, errorMessage: String?) {
                        success.postValue(false)
                        postState(StateEnum.HideLoadingDialog)
                    }
                })
            )
        }

        return success

    }

    /**
     * Loads one page of comments with their replies for targetId, passing type and page to the API
     * unchanged. The list is posted only when the response object is non-null, and a failure
     * leaves the LiveData without a value.
     */
    fun getCommentAndReply(targetId: Int, type: Int, page: Int): MutableLiveData<List<CommentAndReplyBean.Data>> {
        var result = MutableLiveData<List<CommentAndReplyBean.Data>>()
        addDisposable(
            mApiService.getCommentAndReply(targetId, type, page).compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseListBean<CommentAndReplyBean.Data>>() {
                    override fun onSuccess(t: BaseResponseListBean<CommentAndReplyBean.Data>?) {
                        t?.run {
                            result.postValue(t.data)
                        }

                    }

                    override fun onFail(code: Int, errorMessage: String?) {
                    }
                })
        )
        return result
    }

    /**
     * Posts true once the comment is accepted. onFail posts nothing, so observers see no emission
     * on failure, unlike deleteSameCity, attention and collect, which post false.
     */
    fun addComment(requestBean: AddCommentRequestBean): MutableLiveData<Boolean> {
        var success = MutableLiveData<Boolean>()

        addDisposable(
            mApiService.addComment(requestBean).compose(RxSchedulers.io_main())
                .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                    override fun onSuccess(t: BaseResponseDataBean<Any>) {
                        success.postValue(true)
                    }

                    override fun onFail(code: Int, errorMessage: String?) {
                    }
                })
        )

        return success
    }

    /**
     * Same flow as addComment, sending the same request type to the reply endpoint.
     */
    fun addCommentReply(requestBean: AddCommentRequestBean): MutableLiveData<Boolean> {
        var success = MutableLiveData<Boolean>()

        addDisposable(
            mApiService.addCommentReply(requestBean).compose(RxSchedulers.io_main())
                .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {

                    override fun onSuccess(t: BaseResponseDataBean<Any>) {
                        success.postValue(true)
                    }

                    override fun onFail(code: Int, errorMessage: String?) {
                    }
                })
        )

        return success
    }

    /**
     * Fetches one post's details and posts t.data when the response is non-null; t.data itself may
     * still be null. Failures post nothing.
     */
    fun getSameCityAdvertisingInfo(sameCityAdvertisingId: Int): MutableLiveData<SameCityDetialBean> {
        var result = MutableLiveData<SameCityDetialBean>()

        addDisposable(
            mApiService.getSameCityAdvertisingInfo(sameCityAdvertisingId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseDataBean<SameCityDetialBean>>() {
                    override fun onSuccess(t: BaseResponseDataBean<SameCityDetialBean>?) {
                        t?.run {
                            result.postValue(t.data)
                        }
                    }

                    override fun onFail(code: Int, errorMessage: String?) {
                    }
                })
        )

        return result
    }

    /**
     * Sends the like or unlike request exactly as the caller built it; only success is reported,
     * as true.
     */
    fun likeOrUnlike(bean: LikeOrUnLikeRequestBean): MutableLiveData<Boolean> {

        var success = MutableLiveData<Boolean>()

        addDisposable(
            mApiService.likeOrUnlike(bean).compose(RxSchedulers.io_main())
                .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                    override fun onSuccess(t: BaseResponseDataBean<Any>) {
                        success.postValue(true)
                    }

                    override fun onFail(code: Int, errorMessage: String?) {
                    }
                })
        )

        return success
    }

    /**
     * Sends a follow request for attentionUserId with type passed through, and posts true on
     * success or false on failure, so observers get an answer either way.
     */
    fun attention(attentionUserId: Int, type: Int): MutableLiveData<Boolean> {
        var success = MutableLiveData<Boolean>()

        addDisposable(
            mApiService.attention(attentionUserId, type).compose(RxSchedulers.io_main())
                .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                    override fun onFail(code: Int, errorMessage: String?) {
                        success.postValue(false)
                    }

                    override fun onSuccess(t: BaseResponseDataBean<Any>) {
                        success.postValue(true)
                    }
                })
        )

        return success
    }

    /**
     * Adds or removes a collection for id with the collect type fixed at 3. The bean built here is
     * used only by the add call; the removal call takes id and 3 directly. For example,
     * collect(57, 1) calls addcollect(CollectRequestBean(57, 3)), while collect(57, 0) calls
     * deleCollection(57, 3).
     */
    fun collect(id: Int, collectType: Int): MutableLiveData<Boolean> {

        val data = MutableLiveData<Boolean>()

        val bean = CollectRequestBean(id, 3)

        // collectType 1 adds the collection, anything else removes it
        addDisposable(
            (if (collectType == 1) mApiService.addcollect(bean) else mApiService.deleCollection(
                id,
                3
            )).compose(
                RxSchedulers.io_main()
            ).subscribeWith(object :
                BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                override fun onSuccess(t: BaseResponseDataBean<Any>) {
                    data.postValue(true)
                }

                override fun onFail(code: Int, errorMessage: String?) {
                    data.postValue(false)
                }
            })
        )

        return data
    }


    /**
     * Fetches page 1 of posts for module 13 in the region returned by Utils.getSelectRegionId(),
     * through the show API from RetrofitService rather than mApiService.
     */
    fun getSameCityList(): MutableLiveData<List<SameCityDetialBean>> {
        val data = MutableLiveData<List<SameCityDetialBean>>()
        val map = HashMap<String, Any>()
        map["page"] = 1
        map["sameCityModuleId"] = 13
        map["regionId"] = Utils.getSelectRegionId()
        val call = RetrofitService.getInstance().createShowApi().getSimpleSameCity(map)
        // When the call is null nothing is subscribed and the returned LiveData stays empty.
        if (call != null) {
            addDisposable(
                call.compose(RxSchedulers.io_main())
                    .subscribeWith(object : BaseDisposableNetObserver<BaseResponseListBean<SameCityDetialBean>?>() {
                        // The toast text is the message followed directly by the code with no
                        // separator, for example "timeout500", or "null500" when the message is
                        // null.
                        override fun onFail(code: Int, errorMessage: String?) {
                            ToastUtils.showShort("$errorMessage$code")
                        }

                        override fun onSuccess(t: BaseResponseListBean<SameCityDetialBean>?) {
                            postState(StateEnum.Success)
                            // Unlike the other methods, this assigns value directly instead of
                            // using postValue, and it posts the Success state before setting the
                            // list.
                            data.value = t?.data
                        }
                    })
            )
        }
        return data
    }

}
