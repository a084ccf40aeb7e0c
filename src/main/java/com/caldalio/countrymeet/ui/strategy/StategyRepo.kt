/*
 * Fetches data for the strategy screens over Retrofit and RxJava, and hands each result back
 * through a new MutableLiveData made for that call. Every request is registered with addDisposable
 * from BaseRepository. The ad list request also reports Loading, Success or Error through
 * postState. Callers get the LiveData right away, still empty, and are notified when the response
 * arrives.
 */
package com.caldalio.countrymeet.ui.strategy

import androidx.lifecycle.MutableLiveData
import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.common.SameCityDetialBean
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.mvvm.base.StateEnum
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseDataBean
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.caldalio.countrymeet.network.RetrofitService
import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean

class StategyRepo : BaseRepository() {
    /**
     * Loads the label list and inserts "全部" at index 0, so position 0 is that entry and the server
     * labels follow it. If the call fails, the returned LiveData never gets a value.
     */
    fun getLableList(): MutableLiveData<List<String>> {
        val arrayData = MutableLiveData<List<String>>()
        addDisposable(RetrofitService.getInstance().createShowApi().getLabelList()
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : BaseDisposableNetObserver<BaseResponseListBean<String>>() {
                override fun onSuccess(t: BaseResponseListBean<String>?) {
                    t?.let {
                        // This changes the response's own list before publishing it. setValue on
                        // the next line must run on the main thread.
                        t.data.add(0, "全部")
                        arrayData.value = t?.data
                    }
                }

                override fun onFail(code: Int, errorMessage: String) {

                }
            }))
        return arrayData
    }

    fun getSameCityAdvertising(params: Map<String, Any>): MutableLiveData<List<SameCityDetialBean>> {
        val arrayData = MutableLiveData<List<SameCityDetialBean>>()
        // Loading is posted before the request starts. On success, Success is posted before the
        // data, so a state observer fires ahead of the list observer.
        postState(StateEnum.Loading)
        addDisposable(RetrofitService.getInstance().createShowApi().getSimpleSameCity(params)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object :
                BaseDisposableNetObserver<BaseResponseListBean<SameCityDetialBean>>() {
                override fun onFail(code: Int, errorMessage: String) {
                    postState(StateEnum.Error)
                }

                override fun onSuccess(t: BaseResponseListBean<SameCityDetialBean>?) {
                    postState(StateEnum.Success)
                    arrayData.value = t?.data
                }
            }))
        return arrayData
    }

    /**
     * Uses postValue, so the result can be delivered from any thread. Only true is ever posted,
     * and only on success.
     */
    fun likeOrUnlike(bean: LikeOrUnLikeRequestBean): MutableLiveData<Boolean> {
        val arrayData = MutableLiveData<Boolean>()
        addDisposable(mApiService.likeOrUnlike(bean)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : BaseDisposableNetObserver<BaseResponseDataBean<Any>>() {
                override fun onSuccess(t: BaseResponseDataBean<Any>?) {
                    arrayData.postValue(true)
                }

                override fun onFail(code: Int, errorMessage: String) {

                }
            }))
        return arrayData
    }
}
