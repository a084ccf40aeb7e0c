/*
 * Passes getCollections straight to ListCollectRepo, so each call starts a new request and returns
 * that request's own LiveData.
 */
package com.caldalio.countrymeet.ui.mine

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.RecommendVideoBean

class ListCollectViewModel : RepoViewModel<ListCollectRepo>(){

    fun getCollections(params: Map<String, Any>): MutableLiveData<List<RecommendVideoBean.Data>> {
        return mRepository.getCollections(params)
    }
}
