/*
 * Searches users by name one page at a time and looks up an area id from a province and city name,
 * passing each result to the view. page and pageSize are public fields, and page starts at 1.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.GetAreaIdByNameRequest;
import com.dralenix.township.http.request.GetBusinessCardRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetBusinessCardResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class BusinessCardPresenter implements BusinessCardContract.Presenter {
    private BusinessCardContract.View mView;
    /**
     * Grows by one after each successful search and is not reset here, so every call asks for the
     * next page of whichever name is given.
     */
    public int page = 1;
    public int pageSize = 100;

    public BusinessCardPresenter(BusinessCardContract.View view) {
        mView = view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }


    @Override
    public void searchHuanXinUser(String userName) {
        mView.showLoadingDialog(true);

        ApiImp.getInstance().searchHuanXinUser(new GetBusinessCardRequest(userName, page, pageSize), mView, new IApiSubscriberCallBack<BaseApiResultData<List<GetBusinessCardResponse>>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetBusinessCardResponse>> listBaseApiResultData) {
                Log.e("GetBusinessCardResponse",""+listBaseApiResultData.getData());
                // page == 1 is read before the increment; example: the first result is sent with
                // page 1 and true, the next with page 2 and false.
                mView.getBussinessCard(listBaseApiResultData.getData(), page == 1);
                page++;
            }
        });
    }

    @Override
    public void getAreaCodeByName(String proName, String cityName) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getAreaIdByName(new GetAreaIdByNameRequest(proName, cityName), mView, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onNext(BaseApiResultData<Integer> integerBaseApiResultData) {
                // The id is turned into text; example: 3301 becomes "3301", and a null id becomes
                // "null".
                mView.getAreaCodeByName(proName, cityName, integerBaseApiResultData.getData() + "");
                // The id is also saved on the stored user info, but only while a user is logged
                // in.
                if (Constans.isLogin()) {
                    Constans.getUserInfo().setLocationAreaCode(integerBaseApiResultData.getData());
                }
            }
        });
    }
}
