/*
 * Repository that fetches friend-circle data: recommended people, circle lists and two kinds of
 * personal posts. Each method creates a new MutableLiveData, subscribes an mApiService call
 * through RxSchedulers.io_main(), registers the subscription with addDisposable, and posts the
 * response list on success. Only the circle list and the fellow-townsman request also post
 * Loading, Success and Error through postState. In every other method a failure is swallowed and
 * the returned LiveData never gets a value. Callers must observe the LiveData returned by each
 * call, since nothing is shared between calls.
 */
package com.caldalio.countrymeet.ui.friendscircle

import androidx.lifecycle.MutableLiveData

import com.base.core.common.RxSchedulers
import com.caldalio.countrymeet.mvvm.base.BaseRepository
import com.caldalio.countrymeet.mvvm.base.StateEnum
import com.caldalio.countrymeet.network.BaseDisposableNetObserver
import com.caldalio.countrymeet.network.BaseResponseListBean
import com.cyrotor.kdd.model.RecommendCountrymensBean
import com.cyrotor.kdd.model.RecommendVideoBean
import com.cyrotor.kdd.utils.Utils

class FriendsCircleRepo : BaseRepository() {

    /**
     * Sends the province, prefecture and county of the user's current location;
     * Utils.getUserCurrentLoc() is called once per argument.
     */
    fun getRecommendPerson(): MutableLiveData<MutableList<RecommendCountrymensBean.Data>> {

        val liveResult = MutableLiveData<MutableList<RecommendCountrymensBean.Data>>()
        addDisposable(
            mApiService.getRecommendPerson(
                Utils.getUserCurrentLoc().province,
                Utils.getUserCurrentLoc().prefectureLevel,
                Utils.getUserCurrentLoc().countyLevel
            )
                .compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseListBean<RecommendCountrymensBean.Data>>() {

                    override fun onSuccess(t: BaseResponseListBean<RecommendCountrymensBean.Data>?) {
                        // A null response body posts nothing, so observers keep whatever value
                        // they had.
                        t?.let {
                            // postValue queues delivery to the main thread, so observers receive
                            // the list after this callback has returned.
                            liveResult.postValue(t.data)
                        }
                    }

                    // Failures are ignored here: no state is posted and liveResult stays empty.
                    override fun onFail(code: Int, errorMessage: String?) {

                    }

                })
        )
        return liveResult
    }

    fun getCircleListData(
        params: Map<String, Any>
    ): MutableLiveData<MutableList<RecommendVideoBean.Data>> {
        val liveResult = MutableLiveData<MutableList<RecommendVideoBean.Data>>()
        // Loading is posted before subscribing, so the UI state changes before any result or error
        // can arrive.
        postState(StateEnum.Loading)
        addDisposable(mApiService.getCircleListData(params)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object :
                BaseDisposableNetObserver<BaseResponseListBean<RecommendVideoBean.Data>>() {
                override fun onFail(code: Int, errorMessage: String?) {
                    postState(StateEnum.Error)
                }

                override fun onSuccess(t: BaseResponseListBean<RecommendVideoBean.Data>?) {
                    // Success is posted before the null check, so a null body still reports
                    // Success with no list delivered.
                    postState(StateEnum.Success)

                    t?.let {
                        liveResult.postValue(t.data)
                    }
                }

            }))
        return liveResult

    }

    fun getPersonalTalkOfFellowTownsman(
        params: Map<String, Any>
    ): MutableLiveData<MutableList<RecommendVideoBean.Data>> {
        val liveResult = MutableLiveData<MutableList<RecommendVideoBean.Data>>()
        postState(StateEnum.Loading)
        addDisposable(mApiService.getPersonalTalkOfFellowTownsman(params)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object :
                BaseDisposableNetObserver<BaseResponseListBean<RecommendVideoBean.Data>>() {
                override fun onFail(code: Int, errorMessage: String?) {
                    postState(StateEnum.Error)
                }

                override fun onSuccess(t: BaseResponseListBean<RecommendVideoBean.Data>?) {
                    postState(StateEnum.Success)
                    t?.let {
                        liveResult.postValue(t.data)
                    }
                }

            }))
        return liveResult
    }

    fun getPersonalTalkOfMyAttention(
        params: Map<String, Any>
    ): MutableLiveData<MutableList<RecommendVideoBean.Data>> {
        val liveResult = MutableLiveData<MutableList<RecommendVideoBean.Data>>()
        // Unlike the fellow-townsman request, this one posts no Loading, Success or Error state,
        // and its failures are silent.
        addDisposable(mApiService.getPersonalTalkOfMyAttention(params)
            .compose(RxSchedulers.io_main())
            .subscribeWith(object :
                BaseDisposableNetObserver<BaseResponseListBean<RecommendVideoBean.Data>>() {
                override fun onFail(code: Int, errorMessage: String?) {

                }

                override fun onSuccess(t: BaseResponseListBean<RecommendVideoBean.Data>?) {
                    t?.let {
                        liveResult.postValue(t.data)
                    }
                }

            }))
        return liveResult
    }

    fun getRecommendHomeTownPerson(): MutableLiveData<MutableList<RecommendCountrymensBean.Data>> {

        val liveResult = MutableLiveData<MutableList<RecommendCountrymensBean.Data>>()
        // Takes no location arguments, unlike getRecommendPerson.
        addDisposable(
            mApiService.getRecommendHomeTownPerson()
                .compose(RxSchedulers.io_main())
                .subscribeWith(object :
                    BaseDisposableNetObserver<BaseResponseListBean<RecommendCountrymensBean.Data>>() {

                    override fun onSuccess(t: BaseResponseListBean<RecommendCountrymensBean.Data>?) {
                        t?.let {
                            liveResult.postValue(t.data)
                        }
                    }

                    override fun onFail(code: Int, errorMessage: String?) {

                    }

                })
        )
        return liveResult
    }
}
