/*
 * Fetches a list of RecommendVideoBean.Data from the getCollections endpoint and reports the
 * request's progress through the repository's posted state.
 */
package com.caldalio.countrymeet.ui.mine

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.mvvm.base.StateEnum
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.cyrotor.kdd.model.RecommendVideoBean

class ListCollectRepo : BaseRepository(){

    fun getCollections(params: Map<String, Any>): MutableLiveData<List<RecommendVideoBean.Data>> {
        // Each call posts Loading and returns its own new LiveData, so observers of an earlier
        // call's LiveData never see this result.
        postState(StateEnum.Loading)
        val mutableLiveData = MutableLiveData<List<RecommendVideoBean.Data>>()
        addDisposable(mApiService.getCollections(params)
                .compose(RxSchedulers.io_main())
                .subscribeWith(object : BaseDisposableNetObserver<BaseResponseListBean<RecommendVideoBean.Data>>() {
                    // On failure only Error is posted, and the returned LiveData keeps no value.
                    override fun onFail(code: Int, errorMessage: String?) {
                        postState(StateEnum.Error)
                    }

                    override fun onSuccess(t: BaseResponseListBean<RecommendVideoBean.Data>?) {
                        // Success is posted even for a null body, and in that case the LiveData
                        // stays empty.
                        postState(StateEnum.Success)
                        t?.let {
                            mutableLiveData.postValue(t.data)
                            }
                    }
                }))
        return mutableLiveData
    }
}
