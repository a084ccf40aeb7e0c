/*
 * Backs the same-city publishing screens, holding one draft bean per post type as LiveData and
 * passing each publish, add, delete or label request to the repository. Most publish methods first
 * write the currently selected region into the bean, so the post is tied to that region. Each call
 * hands back the repository's LiveData, which callers observe for the success flag or list.
 */
package com.caldalio.countrymeet.ui.samecity.publish

import androidx.lifecycle.MutableLiveData
import com.caldalio.countrymeet.common.AddBusinessBean
import com.caldalio.countrymeet.common.AddCarPoolBean
import com.caldalio.countrymeet.common.AddHouseBean
import com.caldalio.countrymeet.common.AddJobSearchBean
import com.caldalio.countrymeet.common.AddJobsBean
import com.caldalio.countrymeet.common.AddSameCityBean
import com.caldalio.countrymeet.common.AddToDayDetialBean
import com.caldalio.countrymeet.mvvm.base.RepoViewModel
import com.cyrotor.kdd.utils.Utils

class PublishSameCityViewModel : RepoViewModel<PublishSameCityRepo>() {
    /**
     * Each draft starts as a fresh empty bean rather than null, so the first value an observer
     * reads is already a usable object.
     */
    var mPublishData: MutableLiveData<AddToDayDetialBean> = MutableLiveData(AddToDayDetialBean())
    var mPublishJobsData: MutableLiveData<AddJobsBean> = MutableLiveData(AddJobsBean())
    var mPublishCarPoolData: MutableLiveData<AddCarPoolBean> = MutableLiveData(AddCarPoolBean())
    var mPublishHouseBean: MutableLiveData<AddHouseBean> = MutableLiveData(AddHouseBean())
    var mPublishBusinessBean: MutableLiveData<AddBusinessBean> = MutableLiveData(AddBusinessBean())
    var mPublishSimpleBean: MutableLiveData<AddSameCityBean> = MutableLiveData(AddSameCityBean())
    var mPublishJobsSearchData: MutableLiveData<AddJobSearchBean> = MutableLiveData(AddJobSearchBean())

    /**
     * Writes the selected region into the caller's bean before sending it, so the region in effect
     * at publish time is the one stored.
     */
    fun publishTodayDeal(data: AddToDayDetialBean): MutableLiveData<Boolean> {
        data.regionId = Utils.getSelectRegionId().toInt()
        return mRepository.publishTodayDeal(data)
    }

    fun publishJobsData(data: AddJobsBean): MutableLiveData<Boolean> {
        data.regionId = Utils.getSelectRegionId().toInt()
        return mRepository.publishJobs(data)
    }

    fun publishCarPool(data: AddCarPoolBean): MutableLiveData<Boolean> {
        data.regionId = Utils.getSelectRegionId().toInt()
        return mRepository.publishCarPool(data)
    }

    fun publishHouseData(data : AddHouseBean) : MutableLiveData<Boolean>{
        data.regionId = Utils.getSelectRegionId().toInt()
        return mRepository.publishHouseData(data)
    }

    fun publishBuniessData(data: AddBusinessBean): MutableLiveData<Boolean> {
        data.regionId = Utils.getSelectRegionId().toInt()
        return mRepository.publishBuniessData(data)
    }

    /**
     * Only the advertising id is forwarded; no region is applied.
     */
    fun deleteSameCity(sameCityAdvertisingId: Int):MutableLiveData<Boolean>{
        return mRepository.deleteSameCity(sameCityAdvertisingId)
    }

    /**
     * Unlike the typed publish methods, the bean is sent as given, with no region id written.
     */
    fun addSameCity(requestBean: AddSameCityBean):MutableLiveData<Boolean>{
        return mRepository.addSameCity(requestBean)
    }

    fun getLableList():MutableLiveData<List<String>>{
        return mRepository.getLableList()
    }

    fun publishJobSearch(data : AddJobSearchBean) : MutableLiveData<Boolean>{
        // Here the selected region id is assigned without the toInt conversion used by the other
        // publish methods.
        data.regionId = Utils.getSelectRegionId()
        return mRepository.publishJobSearch(data)
    }
}
