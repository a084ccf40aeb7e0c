/*
 * Starts user-relation network requests and hands each result back through a LiveData that is
 * created per call and returned before the request finishes. Each Rx chain is composed with
 * io_main and subscribed with an observer that posts into that LiveData.
 */
package com.caldalio.countrymeet.ui.mine

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.UserRelaBean
import com.caldalio.countrymeet.mvvm.base.BaseRepository

class MineRepo: BaseRepository() {

    fun getUserRelation():MutableLiveData<UserRelaBean>{
        val success = MutableLiveData<UserRelaBean>()
        // The subscription goes to addDisposable, so its lifetime is tied to this repository and
        // not to the caller.
        addDisposable(mApiService.getUserRelation()
            .compose(RxSchedulers.io_main())
            .subscribeWith(UserRelationObserver(success)))
        return success
    }

    fun addUserRelation(userName:String):MutableLiveData<Boolean>{
        val success = MutableLiveData<Boolean>()
        addDisposable(mApiService.addUserRelation(userName)
            .compose(RxSchedulers.io_main())
            .subscribeWith(AddUserRelationObserver(success)))
        return success
    }
}
