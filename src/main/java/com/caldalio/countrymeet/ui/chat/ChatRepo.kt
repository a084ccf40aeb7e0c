/*
 * Sends a group-modification request and exposes the outcome as LiveData. The Rx call runs on an
 * IO thread with results on the main thread, and its disposable is handed to the base repository.
 */
package com.caldalio.countrymeet.ui.chat

import androidx.lifecycle.MutableLiveData
import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.ModifyGroupBean
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean

class ChatRepo : BaseRepository() {

    fun modifyGroup(modifyGroupRequestBean: ModifyGroupBean): MutableLiveData<Boolean> {
        var success = MutableLiveData<Boolean>()
        addDisposable(mApiService.modifyGroup(modifyGroupRequestBean)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                override fun onSuccess(other: BaseResponseDataBean<Any>) {
                    success.postValue(true)
                }

                // Failures post nothing, so observers never receive false from this method.
                override fun onFail(code: Int, errorMessage: String?) {
                }

            })
        )
        return success
    }

}
