/*
 * Sends a circle information query through ApiImp and hands the returned list to the view. The
 * presenter registers itself with the view when it is constructed, and start asks the view to
 * build its UI.
 */
package com.dralenix.township.presenter

import android.util.Log

import com.caldalio.countrymeet.network.ApiImp
import com.dralenix.township.api.BaseActivityView
import com.dralenix.township.api.IApiSubscriberCallBack
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.http.bean.CircleStrategyInfo
import com.dralenix.township.http.response.BaseApiResultData
import com.dralenix.township.utils.ToastUtil

class CircleStrategyPresenter(val view: CircleStrategyContract.View) : CircleStrategyContract.Presenter
{
    init {
        view.setmPresenter(this)
    }

    override fun start() {
        view.initView()
    }

    override fun queryCircleInformation(areaCode: String, categoryId: String,keywords: String)
    {
        Log.w("CircleStrategyPresenter","areaCode= "+areaCode+",categoryId= "+categoryId+",keywords= "+keywords)
        // The numbers 20 and 1 are fixed for every query. The view must also be a
        // BaseActivityView, otherwise this cast throws ClassCastException before the request is
        // sent.
        ApiImp.getInstance().queryCircleInformation(areaCode,categoryId,20,1,keywords,view as BaseActivityView, object : IApiSubscriberCallBack<Any> {

            override fun onNext(o: Any) {
                // The cast makes this call resolve to the more specific onNext overload below that
                // takes BaseApiResultData, so it does not call itself again.
                onNext(o as BaseApiResultData<List<CircleStrategyInfo>>)
            }

            override fun onCompleted() {

            }

            override fun onError(error: ErrorResponse) {
                // A failure only shows a short toast, and the view is not called.
                ToastUtil.showToastShort(error.message)
            }
            fun onNext(data: BaseApiResultData<List<CircleStrategyInfo>>) {
                Log.w("CircleMomentFragment","CircleListPresenter data = "+data)

                view.queryCircleInformation(data.data)
            }
        } as IApiSubscriberCallBack<BaseApiResultData<List<CircleStrategyInfo>>>)
    }
}
