/*
 * A thin pass-through layer: each method forwards to the StategyRepo in mRepository. Every call
 * starts a new request and returns a fresh LiveData, which the caller must observe.
 */
package com.caldalio.countrymeet.ui.strategy

import androidx.lifecycle.MutableLiveData
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean

class StategyViewModel : RepoViewModel<StategyRepo>() {
    fun getLableList(): MutableLiveData<List<String>> {
        return mRepository.getLableList()
    }

    fun getSameCityAdvertising(params: Map<String, Any>): MutableLiveData<List<SameCityDetialBean>> {
        return mRepository.getSameCityAdvertising(params)
    }

    fun likeOrUnlike(bean: LikeOrUnLikeRequestBean): MutableLiveData<Boolean> {
        return mRepository.likeOrUnlike(bean)
    }
}
