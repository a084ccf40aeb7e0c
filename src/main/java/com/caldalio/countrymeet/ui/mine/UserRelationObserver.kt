/*
 * Posts the data of a successful relation response to the given LiveData, or null if the response
 * is null. On failure nothing is posted, so observers get no value.
 */
package com.caldalio.countrymeet.ui.mine

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.common.UserRelaBean
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean

class UserRelationObserver(private val success: MutableLiveData<UserRelaBean>):BaseDisposableNetObserver<BaseResponseDataBean<UserRelaBean>>(){
    override fun onSuccess(t: BaseResponseDataBean<UserRelaBean>?) {
        success.postValue(t?.data)
    }

    override fun onFail(code: Int, errorMessage: String?) {

    }

}
