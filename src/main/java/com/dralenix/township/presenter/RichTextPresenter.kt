/*
 * Loads circle information through ApiImp in two ways: one detail record by id, and a list
 * filtered by area code, category id and keywords. Each request passes the view as a
 * BaseActivityView and hands the data field of a result straight to the matching view callback.
 * Errors only show a short toast. The presenter registers itself with the view on construction.
 */
package com.dralenix.township.presenter

import android.util.Log

import com.caldalio.countrymeet.network.ApiImp
import com.dralenix.township.api.BaseActivityView
import com.dralenix.township.api.IApiSubscriberCallBack
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.http.bean.CircleStrategyDetail
import com.dralenix.township.http.bean.CircleStrategyInfo
import com.dralenix.township.http.response.BaseApiResultData
import com.dralenix.township.utils.ToastUtil

class RichTextPresenter(val view: RichTextContract.View) : RichTextContract.Presenter {
    init {
        view.setmPresenter(this)
    }

    override fun start() {
        view.initView()
    }

    override fun queryCircleInformationDetail(informationId: Long) {
        // The view must also implement BaseActivityView, otherwise this cast throws
        // ClassCastException before any request is sent.
        ApiImp.getInstance().queryCircleInformationDetail(informationId, view as BaseActivityView, object : IApiSubscriberCallBack<BaseApiResultData<CircleStrategyDetail>> {
            override fun onNext(data: BaseApiResultData<CircleStrategyDetail>) {
                Log.w("CircleMomentFragment","CircleListPresenter data = "+data)
                view.queryCircleInformationDetail(data.data)
            }

            override fun onCompleted() {

            }

            override fun onError(error: ErrorResponse) {
                ToastUtil.showToastShort(error.message)
            }
        })
    }

    override fun queryCircleInformation(areaCode: String, categoryId: String, keywords: String) {
        // This is the same query as in CircleStrategyPresenter, with the same fixed arguments 20
        // and 1.
        ApiImp.getInstance().queryCircleInformation(areaCode,categoryId,20,1,keywords,view as BaseActivityView, object : IApiSubscriberCallBack<Any> {

            override fun onNext(o: Any) {
                // Casting to BaseApiResultData makes this call resolve to the more specific onNext
                // overload below, instead of calling itself again.
                onNext(o as BaseApiResultData<List<CircleStrategyInfo>>)
            }

            override fun onCompleted() {

            }

            override fun onError(error: ErrorResponse) {
                // On failure neither view callback is called.
                ToastUtil.showToastShort(error.message)
            }
            fun onNext(data: BaseApiResultData<List<CircleStrategyInfo>>) {
                Log.w("CircleMomentFragment","CircleListPresenter data = "+data)

                view.queryCircleInformation(data.data)
            }
        } as IApiSubscriberCallBack<BaseApiResultData<List<CircleStrategyInfo>>>)
    }
}
