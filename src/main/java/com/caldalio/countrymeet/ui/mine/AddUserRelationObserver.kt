/*
 * Posts true to the given LiveData when the add-relation request succeeds and ignores the response
 * body; on failure nothing is posted, so observers see no value.
 */
package com.caldalio.countrymeet.ui.mine

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean

class AddUserRelationObserver(private val success: MutableLiveData<Boolean>) : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
    override fun onSuccess(t: BaseResponseDataBean<Any>?) {
       success.postValue(true)
    }

    override fun onFail(code: Int, errorMessage: String?) {

    }
}
