/*
 * Presenter for the main square screen: it reports the user's location, loads banner ads and
 * same-city modules, and hands the results to mView. Ad and module results are also cached as JSON
 * strings through SpUtils using the shared mGson instance. The ad and module requests run through
 * ThreadTransformer.io_main() and mRxManager. The location report uses its own scheduler calls and
 * an observer that ignores every outcome.
 */
package com.caldalio.countrymeet.ui.square.presenter

import android.text.TextUtils
import android.util.Log

import com.base.core.tools.SpUtils
import com.caldalio.countrymeet.network.ApiImp
import com.caldalio.countrymeet.network.BaseResourceObserver
import com.caldalio.countrymeet.network.RetrofitService
import com.caldalio.countrymeet.network.ThreadTransformer
import com.caldalio.countrymeet.ui.square.contract.SquareMainContract
import com.google.gson.Gson
import com.cyrotor.kdd.application.MyApplication
import com.cyrotor.kdd.model.AdversitingBySpaceBean
import com.cyrotor.kdd.model.ResponseBean
import com.cyrotor.kdd.model.SameCityMoudleByRegionBean
import com.cyrotor.kdd.utils.Utils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SquareMainPresenter : SquareMainContract.Presenter() {

    /**
     * This one Gson instance serialises both the ad cache and the same-city cache.
     */
    val mGson = Gson()

    override fun sendLocation(provinceName: String, cityName: String, countyName: String) {
        Log.d("AreaPresenter", "-----上报位置信息----->0")
        // The report is skipped when the token is null or empty.
        if (Utils.getUserToken() != null
                && !TextUtils.isEmpty(Utils.getUserToken())) {

            Log.d("AreaPresenter", "-----上报位置信息----->1")

            // This subscription is not added to mRxManager, and all four callbacks are empty, so
            // the response and any error are discarded.
            ApiImp.getInstance().getApiService()
                    .sendLocation(provinceName, cityName, countyName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseBean> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: ResponseBean) {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }
    }

    /**
     * 广告
     * */
    override fun getAdversitingsBySpaceForApp(space: Int, prefectureLevel: String, countyLevel: String) {
        mRxManager.add(
                RetrofitService.getInstance().createShowApi()
                        .getAdversitingsBySpaceForApp(space = space, regionId = Utils.getSelectRegionId())
                        .compose(ThreadTransformer.io_main())
                        .subscribeWith(object : BaseResourceObserver<List<AdversitingBySpaceBean.Data>>({
                            // The view is updated before caching, so a failed cache write cannot
                            // hold back the display. The `!!` throws on a null list.
                            mView.setBannerData(space, it!!)
                            try {
                                // A space of 0 maps to "ad_banner", and any other space (1 or 5,
                                // for example) maps to "ad_hot", so all non-zero spaces overwrite
                                // one key.
                                val banner = if (space == 0) "ad_banner" else "ad_hot"
                                SpUtils.setString(MyApplication.getContext(), banner, mGson.toJson(it))
                            } catch (e: Exception) {
                            }
                        }, { _, _ ->

                        }) {})
        )
    }

    /**
     * 同城模块
     * */
    override fun getSameCityModuleByRegionForApp(prefectureLevel: String, countyLevel: String) {
        mRxManager.add(
                RetrofitService.getInstance().createShowApi()
                        .getSameCityModuleByRegionForApp(prefectureLevel = prefectureLevel, countyLevel = countyLevel)
                        .compose(ThreadTransformer.io_main())
                        .subscribeWith(object : BaseResourceObserver<List<SameCityMoudleByRegionBean.Data>>({
                            mView.setSameCityData(it!!)
                            // mIsFirst is cleared only after a successful module load, so it stays
                            // set while requests fail.
                            mIsFirst = false
                            try {
                                // The list is cached under "same_city_server", and serialisation
                                // or write errors are ignored.
                                SpUtils.setString(MyApplication.getContext(), "same_city_server", mGson.toJson(it))
                            } catch (e: Exception) {
                            }
                        }, { _, _ ->

                        }) {})
        )
    }

}
