/*
 * Wraps the network calls of the same-city publish screens, turning each Rx request into a
 * LiveData that the caller observes for a single result. Every method builds a new LiveData and
 * starts the request with results delivered through RxSchedulers.io_main. It then registers the
 * subscription with addDisposable and returns the LiveData at once, before any response arrives.
 * The publish and delete methods report success as true or false. publishCarPool,
 * publishHouseData, publishBuniessData and deleteSameCity also wrap the request in loading-dialog
 * states sent through postState.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.AddBusinessBean
import com.caldalio.countrymeet.common.AddCarPoolBean
import com.caldalio.countrymeet.common.AddHouseBean
import com.caldalio.countrymeet.common.AddJobSearchBean
import com.caldalio.countrymeet.common.AddJobsBean
import com.caldalio.countrymeet.common.AddSameCityBean
import com.caldalio.countrymeet.common.AddToDayDetialBean
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.mvvm.base.StateEnum
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.caldalio.countrymeet.network.RetrofitService

class PublishSameCityRepo : BaseRepository(){
    /**
     * Fetches the label strings through the show API rather than mApiService. The list is stored
     * only on success with a non-null response, so on failure observers never receive a value.
     */
    fun getLableList():MutableLiveData<List<String>>{
        val mutableList=MutableLiveData<List<String>>()
        addDisposable(RetrofitService.getInstance().createShowApi().getLabelList().compose(RxSchedulers.io_main()).
        subscribeWith(object :BaseDisposableNetObserver<BaseResponseListBean<String>>(){
            override fun onSuccess(t: BaseResponseListBean<String>?) {
                t?.let {
                    // Assigned with setValue instead of postValue. LiveData allows that only on
                    // the main thread, so this path depends on io_main delivering callbacks there.
                    mutableList.value=it.data
                }
            }

            override fun onFail(code: Int, errorMessage: String) {
            }
        }))
        return mutableList
    }
    fun publishTodayDeal(data:AddToDayDetialBean): MutableLiveData<Boolean> {
        // A fresh LiveData per call, so each publish attempt has its own result and observers of
        // an earlier call are not notified again.
        var success=MutableLiveData<Boolean>()

        // No loading state is posted here or in publishJobs and publishJobSearch, so this class
        // shows no dialog for these requests.
        addDisposable(mApiService.addTodayDetial(data).compose(RxSchedulers.io_main()).
        subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String) {
                // postValue is used on both paths, so observers get the result on the main thread
                // whichever thread the callback runs on.
                success.postValue(false)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                // Success is judged only by reaching onSuccess; the response body, which may be
                // null, is not inspected.
                success.postValue(true)
            }

        }))
        return success
    }
    fun publishJobs(data:AddJobsBean): MutableLiveData<Boolean> {
        var success=MutableLiveData<Boolean>()

        addDisposable(mApiService.addJobs(data).compose(RxSchedulers.io_main()).
        subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String) {
                success.postValue(false)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                success.postValue(true)
            }

        }))
        return success
    }
    fun publishJobSearch(data: AddJobSearchBean): MutableLiveData<Boolean> {
        var success=MutableLiveData<Boolean>()

        addDisposable(mApiService.addJobsSearch(data).compose(RxSchedulers.io_main()).
        subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String) {
                success.postValue(false)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                success.postValue(true)
            }

        }))
        return success
    }
    fun publishCarPool(data: AddCarPoolBean): MutableLiveData<Boolean> {
        var success=MutableLiveData<Boolean>()
        // The dialog is shown before subscribing and both callbacks hide it, so it stays up until
        // the request ends either way.
        postState(StateEnum.ShowLoadingDialog)
        addDisposable(mApiService.addCarPool(data).compose(RxSchedulers.io_main()).
        subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String) {
                // The failure code and message are dropped, so observers see only false.
                success.postValue(false)
                postState(StateEnum.HideLoadingDialog)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                success.postValue(true)
                postState(StateEnum.HideLoadingDialog)
            }

        }))
        return success
    }

    fun publishHouseData(data: AddHouseBean): MutableLiveData<Boolean> {
        var success=MutableLiveData<Boolean>()
        postState(StateEnum.ShowLoadingDialog)
        addDisposable(mApiService.addHouse(data).compose(RxSchedulers.io_main()).
        subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String) {
                success.postValue(false)
                postState(StateEnum.HideLoadingDialog)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                success.postValue(true)
                postState(StateEnum.HideLoadingDialog)
            }

        }))
        return success
    }
    fun publishBuniessData(data: AddBusinessBean): MutableLiveData<Boolean> {
        var success=MutableLiveData<Boolean>()
        postState(StateEnum.ShowLoadingDialog)
        addDisposable(mApiService.addBusiness(data).compose(RxSchedulers.io_main()).
        subscribeWith(object :BaseDisposableNetObserver<BaseResponseDataBean<Any>>(){
            override fun onFail(code: Int, errorMessage: String) {
                success.postValue(false)
                postState(StateEnum.HideLoadingDialog)
            }

            override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                success.postValue(true)
                postState(StateEnum.HideLoadingDialog)
            }

        }))
        return success
    }


    /**
     * Deletes one same-city advertisement by id, with the same show-then-hide loading pattern as
     * the publish calls above.
     */
    fun deleteSameCity(sameCityAdvertisingId: Int): MutableLiveData<Boolean> {
        val mSuccess = MutableLiveData<Boolean>()
        postState(StateEnum.ShowLoadingDialog)
        addDisposable(mApiService.delAdvertisingOfSameCity(sameCityAdvertisingId).
        compose(RxSchedulers.io_main()).subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {

            override fun onSuccess(baseResponseBean: BaseResponseDataBean<Any>?) {
                mSuccess.postValue(true)
                postState(StateEnum.HideLoadingDialog)
            }

            override fun onFail(code: Int, errorMessage: String) {
                mSuccess.postValue(false)
                postState(StateEnum.HideLoadingDialog)
            }
        }))
        return mSuccess
    }

    fun addSameCity(requestBean: AddSameCityBean): MutableLiveData<Boolean> {
        // Emits true on success and false on failure, so an observer can tell a failed request
        // from one still pending.
        val mSuccess = MutableLiveData<Boolean>()
        // No loading dialog is posted here, unlike deleteSameCity.
        addDisposable(mApiService.addSameCity(requestBean).compose(RxSchedulers.io_main()).
        subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {

            override fun onSuccess(baseResponseBean: BaseResponseDataBean<Any>?) {
                mSuccess.postValue(true)

            }

            override fun onFail(code: Int, errorMessage: String) {
                mSuccess.postValue(false)
            }
        }))
        return mSuccess
    }

}
