/*
 * Loads circle categories for an RvTabContract.View. After registering with the view,
 * queryCircleCategory asks ApiImp for the list and passes the data to view.queryCircleCategory.
 * Failures are logged and toasted, and no loading dialog is used.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.CircleCategory;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class RvTabPresenter implements RvTabContract.Presenter {
    private RvTabContract.View view;

    public RvTabPresenter(RvTabContract.View view) {
        this.view = view;
        this.view.setmPresenter(this);
    }

    @Override
    public void start() {
        this.view.initView();
    }

    @Override
    public void queryCircleCategory() {
        // The view is passed to the API call along with the callback, and the list is handed over
        // as received. onCompleted does nothing, so the view learns of success only through
        // onNext.
        ApiImp.getInstance().queryCircleCategory(view, new IApiSubscriberCallBack<BaseApiResultData<List<CircleCategory>>>() {
            @Override
            public void onError(ErrorResponse response) {
                Log.e("TAG", "error-----------------" + response);
                ToastUtil.showToastShort(response.getMessage());
            }


            @Override
            public void onNext(BaseApiResultData<List<CircleCategory>> data) {
                view.queryCircleCategory(data.getData());
                Log.e("TAG", "data---------------------" + data.getData());
            }

            @Override
            public void onCompleted() {

            }


        });
    }

}
