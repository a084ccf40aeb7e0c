/*
 * Loads recommended accounts for the current user and passes the unwrapped list to the view. It
 * uses ApiImp.getOfficalRecommend, the same call OfficalAccountPresent makes, but takes the user
 * id from Constans.getUserInfo(). The user info must therefore be set before
 * getOfficalRecommendTag runs.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.utils.Constans;

import java.util.List;

public class OfficalRecommendTagPresenter implements OfficalRecommendTagContract.Presenter {
    OfficalRecommendTagContract.View view;

    public OfficalRecommendTagPresenter(OfficalRecommendTagContract.View view) {
        this.view = view;
        this.view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void getOfficalRecommendTag() {
        ApiImp.getInstance().getOfficalRecommend(Constans.getUserInfo().getId(), view,
                new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {

                    @Override
                    public void onNext(BaseApiResultData<List<UserFocuseReponse>> data) {
                        view.getOfficalRecommendTag(data.getData());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored: the view receives no callback and no toast is shown.
                    @Override
                    public void onError(ErrorResponse response) {

                    }
                });
    }
}
