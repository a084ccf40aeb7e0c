/*
 * Loads region lists: provinces, cities for a province id and areas for a city id, each passed to
 * the matching ChinaCityDialogViewI method. The three calls are independent, and nothing here
 * chains them, so the caller takes an id from one list to request the next. Failures only show the
 * server message in a short toast and leave the view unchanged.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.ChinaCityDialogViewI;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

/**
 * Not a BasePresenter and not registered on its view, so there is no start() step.
 */
public class ChinaCityDialogPresenter  {
    private ChinaCityDialogViewI mViewI;

    public ChinaCityDialogPresenter(ChinaCityDialogViewI viewI){
        mViewI = viewI;

    }
    public void  getProvinces(){
        // null is passed where other presenters pass their view to ApiImp.
        ApiImp.getInstance().getpProvinces(null, new IApiSubscriberCallBack<BaseApiResultData<List<ChinaCityResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<ChinaCityResponse>> listBaseApiResultData) {
                // getData() is passed on unchecked, so the view may receive null.
                mViewI.getProvinces(listBaseApiResultData.getData());

            }
        });

    }

    public void  getCity(String  provinceID){
        ApiImp.getInstance().getCity(provinceID, null, new IApiSubscriberCallBack<BaseApiResultData<List<ChinaCityResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<ChinaCityResponse>> listBaseApiResultData) {
                mViewI.getCity(listBaseApiResultData.getData());
            }
        });

    }

    public void  getArea(String  cityId){
        ApiImp.getInstance().getArea(cityId, null, new IApiSubscriberCallBack<BaseApiResultData<List<ChinaCityResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<ChinaCityResponse>> listBaseApiResultData) {
                mViewI.getArea(listBaseApiResultData.getData());
            }
        });

    }
}
