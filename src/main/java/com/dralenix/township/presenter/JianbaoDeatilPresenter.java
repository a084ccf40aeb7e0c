/*
 * Fetches a Jianbao detail by id and a page of banners or adverts through ApiImp, and gives each
 * response's data to the view registered in the constructor. A failed detail request is only
 * logged and a failed advert request is ignored, so the view hears only of successes.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.BannerAndAdvRequest;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetJainbaoDettailReponse;
import com.dralenix.township.utils.Constans;

import java.util.List;

public class JianbaoDeatilPresenter implements JianbaoDeatilContract.Precenter {
    JianbaoDeatilContract.View view;

    /**
     * The presenter registers itself with the view on construction; start then only asks the view
     * to initialise.
     */
    public JianbaoDeatilPresenter(JianbaoDeatilContract.View view) {
        this.view = view;
        this.view.setmPresenter(this);
    }

    @Override
    public void start() {
        this.view.initView();
    }

    @Override
    public void getJianbaoDetail(long id) {
        ApiImp.getInstance().getJianbaoDetail(id, view, new IApiSubscriberCallBack<BaseApiResultData<GetJainbaoDettailReponse>>() {
            @Override
            public void onError(ErrorResponse response) {
                Log.e("ErrorResponse", response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<GetJainbaoDettailReponse> getJainbaoDettailReponseBaseApiResultData) {
                view.getJianbaoDetail(getJainbaoDettailReponseBaseApiResultData.getData());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getAdv() {
        // The area comes from the logged-in user's home area code. setCurrent and setSize run
        // after construction, so the request goes out with current 1 and size 5, whatever the
        // constructor's 1 and 10 set.
        BannerAndAdvRequest bannerAndAdvRequest = new BannerAndAdvRequest(Constans.getUserInfo().getHomeAreaCode(), 1, 10);
        bannerAndAdvRequest.setCurrent(1);
        bannerAndAdvRequest.setSize(5);
        ApiImp.getInstance().getAdvAndBanner(bannerAndAdvRequest, view, new IApiSubscriberCallBack<BaseApiResultData<List<BannerAndAdvResponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<BannerAndAdvResponse>> listBaseApiResultData) {
                view.getAdv(listBaseApiResultData.getData());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }
        });
    }

}
