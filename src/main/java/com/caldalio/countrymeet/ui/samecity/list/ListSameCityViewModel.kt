/*
 * Screen-facing layer that passes each same-city request straight to ListSameCityRepo and hands
 * back that repository's LiveData. Every call creates a new LiveData, so the caller must observe
 * the instance returned by that call rather than one from an earlier call.
 */
package com.caldalio.countrymeet.ui.samecity.list

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.utils.Utils

class ListSameCityViewModel :RepoViewModel<ListSameCityRepo>() {
    fun checkIsBeInterested(moduleId:Int): MutableLiveData<Boolean> {
        return mRepository.checkIsBeInterested(moduleId)
    }

    fun addOrDelBeInterested(moduleId: Int,flag: Int):MutableLiveData<Boolean>{
        return mRepository.addOrDelBeInterested(moduleId,flag)
    }
    fun getSameCityList(params: Map<String, Any>,moduleId: Int):MutableLiveData<List<SameCityDetialBean>>{
        return mRepository.getSameCityList(params,moduleId)
    }

    /**
     * 按模块(space 为7)获取广告
     * moudleid   模块id
     */
    fun getAdversitings(modouleId:Int):MutableLiveData<List<AdversitingBySpaceBean.Data>>{
        val bean= Utils.getCurrentLocation()
        return mRepository.getAdversitings(7,bean.prefectureLevel,
            bean.countyLevel,modouleId)
    }
    /**
     * 删除信息
     */
    fun deleteSameCity(sameCityAdvertisingId: Int,deleteId:Int):MutableLiveData<Boolean>{
        return mRepository.deleteSameCity(sameCityAdvertisingId,deleteId)
    }
}
