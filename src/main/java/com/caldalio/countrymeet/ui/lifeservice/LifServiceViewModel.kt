/*
 * Forwards each of the four calls unchanged to mRepository, so every call starts a new request and
 * returns a new LiveData. It keeps no state and caches nothing. A screen that calls one of these
 * again, for paging or a refresh, therefore gets a fresh instance to observe each time.
 */
package com.caldalio.countrymeet.ui.lifeservice

import androidx.lifecycle.MutableLiveData

import com.caldalio.countrymeet.common.LifeServiceListBean
import com.caldalio.countrymeet.common.LifeServiceeMenuBean
import com.caldalio.countrymeet.common.PublishLifeServiceBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel

class LifServiceViewModel :RepoViewModel<LifServiceRepo>(){
    fun getLifeModuleListOfEffective(): MutableLiveData<List<LifeServiceeMenuBean>>{
      return mRepository.getLifeModuleListOfEffective()
    }

    fun getLifeServiceList(regionIds:String,lifeModuleId:String,page: Int): MutableLiveData<List<LifeServiceListBean>> {
        return mRepository.getLifeServiceList(regionIds,lifeModuleId,page)
    }

    fun publishLifeService(data: PublishLifeServiceBean): MutableLiveData<Boolean> {
        return mRepository.publishLifeService(data)
    }

    fun delLifeService(moduleId: String): MutableLiveData<Boolean> {
        return mRepository.delLifeService(moduleId)
    }
}
