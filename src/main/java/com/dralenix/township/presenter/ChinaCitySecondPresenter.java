/*
 * Loads child regions for a parent code and hands them to a view. getCity and getArea each show
 * the loading dialog, ask ApiImp for the list under the given parent code, and pass the response's
 * data list to the matching view method. Failures appear as a short toast with the error message,
 * and the dialog is hidden in onCompleted. The two request methods share no state, so they may be
 * called in any order.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class ChinaCitySecondPresenter implements ChinaCitySecondContract.Presenter {
    ChinaCitySecondContract.View mView;

    /**
     * The view receives this presenter during construction, so no separate binding call is needed
     * before start.
     */
    public ChinaCitySecondPresenter(ChinaCitySecondContract.View mView) {
        this.mView = mView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getCity(String parentCode) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getCity(parentCode, mView, new IApiSubscriberCallBack<BaseApiResultData<List<ChinaCityResponse>>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<ChinaCityResponse>> listBaseApiResultData) {
                mView.getCity(listBaseApiResultData.getData());
            }
        });
    }

    @Override
    public void getArea(String parentCode) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getArea(parentCode, mView, new IApiSubscriberCallBack<BaseApiResultData<List<ChinaCityResponse>>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<ChinaCityResponse>> listBaseApiResultData) {
                mView.getArea(listBaseApiResultData.getData());
            }
        });
    }
}
