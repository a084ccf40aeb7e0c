/*
 * Fetches the province list through ApiImp and hands the data to its view; failures show up only
 * as a short toast.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.AddressBean;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class AreaPickerPresenter implements AreaPickerContract.Presenter {
    private    AreaPickerContract.View view;

    public AreaPickerPresenter(AreaPickerContract.View  view){
        this.view = view;
        // Registers itself on the view during construction, so the view already has its presenter
        // when start() is called.
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void getProvinces() {
        ApiImp.getInstance().getProvinces(view, new IApiSubscriberCallBack<BaseApiResultData<List<AddressBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                // The view is not told about the error.
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<AddressBean>> listBaseApiResultData) {
                // getData() is passed on unchecked, so the view must handle a null or empty list.
                view.getProvinces(listBaseApiResultData.getData());

            }
        });

    }
}
