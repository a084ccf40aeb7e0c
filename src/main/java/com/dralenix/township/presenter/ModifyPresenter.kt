/*
 * Sends a remark name change for another user through ApiImp and shows a loading dialog while the
 * request runs. The view is told when a result arrives.
 */
package com.dralenix.township.presenter

import android.util.Log

import com.caldalio.countrymeet.network.ApiImp
import com.dralenix.township.api.BaseActivityView
import com.dralenix.township.api.IApiSubscriberCallBack
import com.dralenix.township.bean.ErrorResponse
import com.dralenix.township.http.response.BaseApiResultData
import com.dralenix.township.utils.ToastUtil

class ModifyPresenter(val mView:ModifyContract.View) : ModifyContract.Presenter
{
    init {
        mView.setmPresenter(this)
    }

    override fun start() {
        mView.initView()
    }

    override fun nodifyName(otherUserId: Long, remarkName: String) {
        // The dialog opened here is closed in onNext and again in onCompleted, so either callback
        // dismisses it.
        mView.showLoadingDialog(true,"修改中")
        // The view must also be a BaseActivityView, otherwise this cast throws ClassCastException.
        ApiImp.getInstance().modifyName(otherUserId,remarkName,mView as BaseActivityView,object : IApiSubscriberCallBack<BaseApiResultData<String>> {
            override fun onNext(resultData: BaseApiResultData<String>) {
                mView.showLoadingDialog(false)
                // The view is only told that the change went through and gets no data from
                // resultData.
                mView.nodifyName()
            }
            override fun onCompleted() {
                mView.showLoadingDialog(false)
            }
            override fun onError(error: ErrorResponse) {
                Log.e("TAG", "" + error.message)
                ToastUtil.showToastShort(error.message)
            }
        })
    }

}
