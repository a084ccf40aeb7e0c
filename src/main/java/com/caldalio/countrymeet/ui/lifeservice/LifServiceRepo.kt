/*
 * Fetches and changes life-service data through four backend calls on mApiService, each run
 * through RxSchedulers.io_main() and handed to addDisposable from BaseRepository. Every method
 * creates a new MutableLiveData, returns it at once, and fills it later from the observer's
 * onSuccess. No method ever posts a value from onFail, so a failed request leaves the returned
 * LiveData empty. Because each call returns its own LiveData, a caller gets one result per call
 * and must observe each returned instance.
 */
package com.caldalio.countrymeet.ui.lifeservice

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.LifeServiceListBean
import com.caldalio.countrymeet.common.LifeServiceeMenuBean
import com.caldalio.countrymeet.common.PublishLifeServiceBean
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean
import com.caldalio.countrymeet.network.BaseResponseListBean

class LifServiceRepo : BaseRepository() {

    /**
     * 查询有效的生活模块菜单列表
     */
    fun getLifeModuleListOfEffective(): MutableLiveData<List<LifeServiceeMenuBean>> {
        // A new LiveData per call, so two calls never share a result; it has no value until
        // onSuccess posts one.
        val data = MutableLiveData<List<LifeServiceeMenuBean>>()
        addDisposable(mApiService.getLifeModuleListOfEffective()
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : BaseDisposableNetObserver<BaseResponseListBean<LifeServiceeMenuBean>>() {
                override fun onSuccess(t: BaseResponseListBean<LifeServiceeMenuBean>?) {
                    // A null response posts nothing, so observers are never notified; otherwise
                    // the bean's data list is posted as it comes.
                    t?.let {
                        data.postValue(it.data)
                    }
                }

                // Errors are not posted anywhere, so to the caller a failed request looks the same
                // as one that has not finished.
                override fun onFail(code: Int, errorMessage: String?) {
                }
            })
        )
        return data
    }

    /**
     * 查询同城列表信息
     */
    fun getLifeServiceList(regionIds:String,lifeModuleId:String,page: Int): MutableLiveData<List<LifeServiceListBean>> {
        val data = MutableLiveData<List<LifeServiceListBean>>()
        // regionIds, lifeModuleId and page go to the API unchanged; this method does no paging
        // arithmetic itself.
        addDisposable(
            mApiService.getLifeServiceList(regionIds,lifeModuleId,page).compose(RxSchedulers.io_main()).subscribeWith(object :
                BaseDisposableNetObserver<BaseResponseListBean<LifeServiceListBean>>(){
                override fun onSuccess(t: BaseResponseListBean<LifeServiceListBean>?) {
                  t?.let {
                      data.postValue(it.data)
                  }
                }

                override fun onFail(code: Int, errorMessage: String?) {
                }
            })
        )
        return data
    }

    /**
     * 发布同城信息
     * @param data PublishLifeServiceBean
     * @return MutableLiveData<Boolean>
     */
    fun publishLifeService(data : PublishLifeServiceBean): MutableLiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        addDisposable(
            mApiService.publishLifeService(data).compose(RxSchedulers.io_main()).subscribeWith(object :
                BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                    t?.let {
                        // This LiveData only ever receives true, and only when the response is
                        // non-null; nothing marks a failed publish.
                        success.postValue(true)
                    }
                }

                override fun onFail(code: Int, errorMessage: String?) {
                }
            })
        )
        return success
    }

    /**
     * 删除生活模块信息
     * @param moduleId String 模块ID
     * @return MutableLiveData<Boolean>
     */
    fun delLifeService(moduleId: String): MutableLiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        addDisposable(mApiService.delLifeService(moduleId)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                    t?.let {
                        // Like publishLifeService, only true is ever posted, and only for a
                        // non-null response.
                        success.postValue(true)
                    }
                }

                override fun onFail(code: Int, errorMessage: String?) {
                }
            }))
        return success
    }
}
