/*
 * Passes the relation calls straight through to MineRepo, so every call starts a new request and
 * returns a new LiveData for the caller to observe.
 */
package com.caldalio.countrymeet.ui.mine

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.common.UserRelaBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel

class MineViewModel : RepoViewModel<MineRepo>(){

    fun getUserRelation():MutableLiveData<UserRelaBean>{
        return mRepository.getUserRelation()
    }

    fun addUserRelation(userName:String):MutableLiveData<Boolean>{
        return mRepository.addUserRelation(userName)
    }
}
