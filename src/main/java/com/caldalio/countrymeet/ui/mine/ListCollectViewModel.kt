package com.caldalio.countrymeet.ui.mine

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.RecommendVideoBean

class ListCollectViewModel : RepoViewModel<ListCollectRepo>(){

    fun getCollections(params: Map<String, Any>): MutableLiveData<List<RecommendVideoBean.Data>> {
        // The cast relies on this view model's repository being a ListCollectRepo.
        return (mRepository as ListCollectRepo).getCollections(params)
    }
}
