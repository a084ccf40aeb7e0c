/*
 * Loads the square page's data from the API: same-city modules, ads by space and a paged feed of
 * mixed types. Each method builds a new MutableLiveData, starts an Rx request that runs off the
 * main thread and reports on it, registers the subscription with addDisposable, and returns the
 * LiveData at once. A null response or a failure posts nothing, so the observers then see no
 * value.
 */
package com.caldalio.countrymeet.ui.square

import androidx.lifecycle.MutableLiveData
import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.AllTypeServerBean
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.utils.Utils

class SquareRepo : BaseRepository() {
    fun getSameCityModule(
        prefectureLevel: String,
        countyLevel: String
    ): MutableLiveData<List<SameCityMoudleByRegionBean.Data>> {
        // A new instance per call, so each call sends its own request and callers must observe the
        // object returned here.
        val data = MutableLiveData<List<SameCityMoudleByRegionBean.Data>>()
        addDisposable(mApiService.getSameCityModule(prefectureLevel, countyLevel)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object :
                BaseDisposableNetObserver<BaseResponseListBean<SameCityMoudleByRegionBean.Data>>() {
                override fun onSuccess(t: BaseResponseListBean<SameCityMoudleByRegionBean.Data>?) {
                    t?.let {
                        // postValue hands the list to the main thread; it posts whatever data
                        // holds, null included.
                        data.postValue(it.data)
                    }

                }

                // Failures are dropped: no value or error reaches the LiveData.
                override fun onFail(code: Int, msg: String?) {

                }

            }))
        return data
    }

    fun getSameCityAd(
        space: Int,
        prefectureLevel: String,
        countyLevel: String,
        modouleId: Int
    ): MutableLiveData<List<AdversitingBySpaceBean.Data>> {
        val data = MutableLiveData<List<AdversitingBySpaceBean.Data>>()
        // Query map: space 1 gives {space=1, regionId=r}, while space 7 also adds moduleId.
        val map = HashMap<String, Any>()
        map["space"] = space
        val region = Utils.getSelectRegionId()
        map["regionId"] = region
        // only ad space 7 is filtered by module
        if (space == 7) {
            map["moduleId"] = modouleId
        }
        addDisposable(
            mApiService.getSameCityAd(
                map
            ).compose(RxSchedulers.io_main()).subscribeWith(
                object : BaseDisposableNetObserver<BaseResponseListBean<AdversitingBySpaceBean.Data>>() {
                    override fun onSuccess(t: BaseResponseListBean<AdversitingBySpaceBean.Data>?) {
                        t?.let {
                            data.postValue(it.data)
                        }
                    }

                    override fun onFail(code: Int, msg: String?) {

                    }

                }
            ))
        return data
    }

    /**
     * The server receives page as given, and each page comes back in its own LiveData; nothing
     * here joins the pages.
     */
    fun getAllTypeData(regionId: Int, page: Int): MutableLiveData<List<AllTypeServerBean>> {
        val data = MutableLiveData<List<AllTypeServerBean>>()
        addDisposable(mApiService.getAllTypeData(regionId, page).compose(RxSchedulers.io_main()).subscribeWith(
            object : BaseDisposableNetObserver<BaseResponseListBean<AllTypeServerBean>>() {
                override fun onSuccess(t: BaseResponseListBean<AllTypeServerBean>?) {
                    t?.let {
                        data.postValue(it.data)
                    }

                }

                override fun onFail(code: Int, msg: String?) {
                }
            }
        ))
        return data
    }

    fun getSquareAd(): MutableLiveData<List<AdversitingBySpaceBean.Data>> {
        val data = MutableLiveData<List<AdversitingBySpaceBean.Data>>()
        val map = HashMap<String, Any>()
        // Space 5 is fixed and never equals 7, so the request carries no moduleId.
        map["space"] = 5
        val region = Utils.getSelectRegionId()
        map["regionId"] = region
        // Uses the same endpoint and handling as getSameCityAd; only the query map differs.
        addDisposable(
            mApiService.getSameCityAd(
                map
            ).compose(RxSchedulers.io_main()).subscribeWith(
                object : BaseDisposableNetObserver<BaseResponseListBean<AdversitingBySpaceBean.Data>>() {
                    override fun onSuccess(t: BaseResponseListBean<AdversitingBySpaceBean.Data>?) {
                        t?.let {
                            data.postValue(it.data)
                        }
                    }

                    override fun onFail(code: Int, msg: String?) {

                    }


                }
            )
        )
        return data
    }
}
