/*
 * Wraps the circle-related calls on the inherited mApiService so that each one hands its caller a
 * LiveData that fills in once the network reply arrives. Every method builds a fresh
 * MutableLiveData, starts an Rx request composed with RxSchedulers.io_main(), registers the
 * subscription through addDisposable, and returns the LiveData at once, before any result exists.
 * Replies reach an anonymous BaseDisposableNetObserver: its onSuccess posts the unwrapped data
 * field, and in the Boolean-returning methods its onFail posts false. Some methods also report
 * progress through the inherited postState, so a screen may watch both the returned LiveData and
 * the repository state.
 */
package com.caldalio.countrymeet.ui.socialcircle

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.AddCircleDataBean
import com.caldalio.countrymeet.common.CircleDataBean
import com.caldalio.countrymeet.common.CircleMemberBean
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.mvvm.base.StateEnum
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.cyrotor.kdd.model.RecommendVideoBean

/**
 * Holds no fields of its own; the API service, the subscription bookkeeping and the state channel
 * used below all come from BaseRepository.
 */
class CircleRepo:BaseRepository() {

    /**
     * Sends the params map as given and returns a LiveData that receives the list from the
     * response's data field; each call opens a new request and returns a new LiveData, so a caller
     * that calls again must observe the new instance.
     */
    fun getCircleListData(params: Map<String, Any>):MutableLiveData<List<RecommendVideoBean.Data>>{
        val data = MutableLiveData<List<RecommendVideoBean.Data>>()
        // subscribeWith passes back the observer itself, which is also a Disposable, and that
        // object is what addDisposable hands to the base class.
        addDisposable(mApiService.getCircleListData(params).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<RecommendVideoBean.Data>>(){
            // Failures post nothing here, so the returned LiveData keeps no value and its
            // observers are never called for this request.
            override fun onFail(code: Int, errorMessage: String?) {

            }

            // postValue is used rather than setValue, so the result can be delivered from any
            // thread; each request owns its own LiveData and posts at most once, so no earlier
            // value is overwritten.
            override fun onSuccess(t: BaseResponseListBean<RecommendVideoBean.Data>?) {
                // A null response is skipped, leaving the LiveData unset just as on failure.
                if (t != null) {
                    data.postValue(t.data)
                }
            }
        }))
        return data
    }

    /**
     * Same flow as getCircleListData against a different endpoint; the list items are also
     * RecommendVideoBean.Data.
     */
    fun getSameCityAdvertisingOfUser(params: Map<String, Any>):MutableLiveData<List<RecommendVideoBean.Data>>{
        val data = MutableLiveData<List<RecommendVideoBean.Data>>()
        addDisposable(mApiService.getSameCityAdvertisingOfUser(params).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<RecommendVideoBean.Data>>(){
            override fun onFail(code: Int, errorMessage: String?) {

            }

            override fun onSuccess(t: BaseResponseListBean<RecommendVideoBean.Data>?) {
                if (t != null) {
                    data.postValue(t.data)
                }
            }
        }))
        return data
    }


    /**
     * Same flow again, but the data field is read as a list of SameCityDetialBean.
     */
    fun getSameCityServiceOfUser(params: Map<String, Any>):MutableLiveData<List<SameCityDetialBean>>{
        val data = MutableLiveData<List<SameCityDetialBean>>()
        addDisposable(mApiService.getSameCityServiceOfUser(params).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<SameCityDetialBean>>(){
            override fun onFail(code: Int, errorMessage: String?) {

            }

            override fun onSuccess(t: BaseResponseListBean<SameCityDetialBean>?) {
                if (t != null) {
                    data.postValue(t.data)
                }
            }
        }))
        return data
    }

    /**
     * Passes page, keywords and userId straight to the endpoint with no checks, so an empty
     * keywords string is sent as is.
     */
    fun getCircleOfUser(page:Int,keywords:String,userId:Int): MutableLiveData<List<CircleDataBean>> {
        val data = MutableLiveData<List<CircleDataBean>>()
        addDisposable(mApiService.getCircleListOfUser(page,keywords,userId).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<CircleDataBean>>(){
            override fun onFail(code: Int, errorMessage: String?) {

            }

            override fun onSuccess(t: BaseResponseListBean<CircleDataBean>?) {
                if (t != null) {
                    // Logs the size of the returned list under the CircleRepo tag before posting
                    // it.
                    Log.d("CircleRepo","getCircleOfUser------------->${t.data.size}")
                    data.postValue(t.data)
                }
            }
        }))
        return data
    }

    /**
     * Unlike the list methods, this one reports progress: Loading is posted before the request
     * starts, then Error or Success when it ends, so the state and the returned LiveData change
     * separately.
     */
    fun getCircleInfo(groupId:String): MutableLiveData<CircleDataBean> {
        val data = MutableLiveData<CircleDataBean>()
        postState(StateEnum.Loading)
        addDisposable(mApiService.getCircleInfo(groupId)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<CircleDataBean>>() {
                override fun onFail(code: Int, errorMessage: String?) {

                    // Only the state changes on failure; the returned LiveData stays empty.
                    postState(StateEnum.Error)
                }

                override fun onSuccess(t: BaseResponseDataBean<CircleDataBean>?) {
                    if (t != null) {
                        data.postValue(t.data)
                    }
                    // Success is posted even when t is null, so a screen can leave the Loading
                    // state while the LiveData still holds no circle.
                    postState(StateEnum.Success)
                }
            })
        )
        return data
    }

    /**
     * Returns a LiveData that becomes true when a non-null response arrives and false on failure;
     * a null response posts nothing.
     */
    fun quitCircle(groupId: String): MutableLiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        postState(StateEnum.HideLoadingDialog)
        addDisposable(mApiService.quitCircle(groupId).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String?) {
                postState(StateEnum.HideLoadingDialog)
                success.postValue(false)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                postState(StateEnum.HideLoadingDialog)
                if (t!=null){
                    success.postValue(true)
                }
            }
        }))
        return success
    }

    /**
     * Same true/false pattern as quitCircle; ShowLoadingDialog is posted before the call and
     * HideLoadingDialog on both outcomes, ahead of the result on success.
     */
    fun applyJoinCircle(groupId: String): MutableLiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        postState(StateEnum.ShowLoadingDialog)
        addDisposable(mApiService.applyJoinCircle(groupId).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String?) {
                postState(StateEnum.HideLoadingDialog)
                success.postValue(false)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                postState(StateEnum.HideLoadingDialog)
                if (t!=null){
                    success.postValue(true)
                }
            }
        }))
        return success
    }

    /**
     * Passes the whole AddCircleDataBean to the endpoint and reports the outcome as true or false,
     * with the loading dialog state shown before and hidden after.
     */
    fun createCircleGroup(createGroupRequestBean: AddCircleDataBean): MutableLiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        postState(StateEnum.ShowLoadingDialog)
        addDisposable(mApiService.createCircleGroup(createGroupRequestBean).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            // On failure the false result is posted before the dialog is hidden, the reverse of
            // the success path below.
            override fun onFail(code: Int, errorMessage: String?) {
                success.postValue(false)
                postState(StateEnum.HideLoadingDialog)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                postState(StateEnum.HideLoadingDialog)
                if (t!=null){
                    success.postValue(true)
                }
            }
        }))
        return success
    }

    /**
     * Takes only a page number; no paging state is kept here, so the caller tracks which page to
     * ask for next.
     */
    fun getRecommendCircleList(page:Int): MutableLiveData<List<CircleDataBean>> {
        val data = MutableLiveData<List<CircleDataBean>>()
        addDisposable(mApiService.getRecommendCircleList(page).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<CircleDataBean>>(){
            override fun onFail(code: Int, errorMessage: String?) {

            }

            override fun onSuccess(t: BaseResponseListBean<CircleDataBean>?) {
                if (t != null) {
                    data.postValue(t.data)
                }
            }
        }))
        return data
    }

    /**
     * Same as getRecommendCircleList plus a keywords filter passed through unchanged.
     */
    fun getSearchCircleList(page:Int,keywords:String): MutableLiveData<List<CircleDataBean>> {
        val data = MutableLiveData<List<CircleDataBean>>()
        addDisposable(mApiService.getSearchCircleList(page,keywords).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<CircleDataBean>>(){
            override fun onFail(code: Int, errorMessage: String?) {

            }

            override fun onSuccess(t: BaseResponseListBean<CircleDataBean>?) {
                if (t != null) {
                    data.postValue(t.data)
                }
            }
        }))
        return data
    }

    /**
     * Sends the params map unchanged and posts the member list; as with the other list methods,
     * failure leaves the LiveData empty.
     */
    fun findCircleMemberList(params: Map<String, Any>): MutableLiveData<List<CircleMemberBean>> {
        val data = MutableLiveData<List<CircleMemberBean>>()
        addDisposable(mApiService.findCircleMemberList(params).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<CircleMemberBean>>(){
            override fun onFail(code: Int, errorMessage: String?) {

            }

            override fun onSuccess(t: BaseResponseListBean<CircleMemberBean>?) {
                if (t != null) {
                    data.postValue(t.data)
                }
            }
        }))
        return data
    }

    /**
     * Mirrors createCircleGroup with the same bean type, differing only in the endpoint called.
     */
    fun modifyCircleGroup(createGroupRequestBean: AddCircleDataBean): MutableLiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        postState(StateEnum.ShowLoadingDialog)
        addDisposable(mApiService.modifyCircleGroup(createGroupRequestBean).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String?) {
                success.postValue(false)
                postState(StateEnum.HideLoadingDialog)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                postState(StateEnum.HideLoadingDialog)
                if (t!=null){
                    success.postValue(true)
                }
            }
        }))
        return success
    }

    /**
     * Takes the circle id as a String and follows the same dialog and true/false pattern as
     * createCircleGroup.
     */
    fun removeCircle(circleId: String): MutableLiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        postState(StateEnum.ShowLoadingDialog)
        addDisposable(mApiService.removeCircle(circleId).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String?) {
                success.postValue(false)
                postState(StateEnum.HideLoadingDialog)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                postState(StateEnum.HideLoadingDialog)
                if (t!=null){
                    success.postValue(true)
                }
            }
        }))
        return success
    }

    /**
     * userId is an Int while circleId is a String, matching the two arguments
     * mApiService.delCircleMember takes, in that order.
     */
    fun delCircleMember(userId:Int,circleId: String): MutableLiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        postState(StateEnum.ShowLoadingDialog)
        addDisposable(mApiService.delCircleMember(userId,circleId).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String?) {
                success.postValue(false)
                postState(StateEnum.HideLoadingDialog)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                postState(StateEnum.HideLoadingDialog)
                if (t!=null){
                    success.postValue(true)
                }
            }
        }))
        return success
    }

    /**
     * Here postState(Loading) comes before the LiveData is built; the order makes no difference,
     * since nothing is posted to the LiveData until the request ends.
     */
    fun getCollections(params:Map<String,Any>):MutableLiveData<List<SameCityDetialBean>>{
        postState(StateEnum.Loading)
        val data = MutableLiveData<List<SameCityDetialBean>>()
        // Calls getStrategyCollections, so the method name and the endpoint name differ.
        addDisposable(mApiService.getStrategyCollections(params).compose(RxSchedulers.io_main()).subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<SameCityDetialBean>>(){
            override fun onFail(code: Int, errorMessage: String?) {
                postState(StateEnum.Error)
            }

            override fun onSuccess(t: BaseResponseListBean<SameCityDetialBean>?) {
                // Success is posted before the data, and even when t is null.
                postState(StateEnum.Success)
                if (t != null) {
                    data.postValue(t.data)
                }
            }
        }))
        // Returned immediately; a caller observing both this and the state can tell a finished
        // empty result (Success with no value) from a failure (Error) or a request still in flight
        // (Loading).
        return data
    }

}
