/*
 * Presenter for OfficalAccountTagContract. It loads tags through ApiImp.getOfficalAccountType and
 * posts the chosen tags through postOfficalAccountType. Loading errors appear only as a toast,
 * while posting reports true or false to the view. The post always uses the id from
 * Constans.getUserInfo(), so the user info must be available before postOfficalAccountTag is
 * called.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.PostOfficalAccountTypeRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.OfficalAccountTagReponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class OfficalAccountTagPresenter implements OfficalAccountTagContract.Presenter {

    OfficalAccountTagContract.View view;

    public OfficalAccountTagPresenter(OfficalAccountTagContract.View view) {
        this.view = view;
        this.view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void getOfficalAccountTag(long userId) {

        // Passes the unwrapped tag list to the view on success; the view is also handed to ApiImp
        // with the request.
        ApiImp.getInstance().getOfficalAccountType(userId, view,
                new IApiSubscriberCallBack<BaseApiResultData<List<OfficalAccountTagReponse>>>() {


                    @Override
                    public void onNext(BaseApiResultData<List<OfficalAccountTagReponse>> data) {
                        view.getOfficalAccountTag(data.getData());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse response) {
                        ToastUtil.showToastShort(response.getMessage());
                    }
                });
    }

    @Override
    public void postOfficalAccountTag(StringBuilder stringBuilder) {
        // The user id comes from Constans.getUserInfo() rather than from a parameter, and the
        // caller's StringBuilder is handed unchanged to PostOfficalAccountTypeRequest.
        ApiImp.getInstance().postOfficalAccountType(Constans.getUserInfo().getId(),
                new PostOfficalAccountTypeRequest(stringBuilder), view,
                new IApiSubscriberCallBack<BaseApiResultData<String>>() {

                    @Override
                    public void onNext(BaseApiResultData<String> data) {
                        // Only a success flag reaches the view; the returned string and the error
                        // details are both dropped.
                        view.postOfficalAccountTag(true);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse response) {
                        view.postOfficalAccountTag(false);
                    }
                });
    }
}
