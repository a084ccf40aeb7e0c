/*
 * Validates free-text feedback and then sends it with the user's id through ApiImp. The checks run
 * in order: empty text, then a non-empty phone that fails the mobile check, then a missing login.
 * Each check shows a toast and returns before any dialog appears. Only a successful response calls
 * view.commit, and it always passes true. An error only shows a toast.
 */
package com.dralenix.township.presenter;

import android.text.TextUtils;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.SendFeedBackTextRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

public class FeedBackTxtPresenter implements FeedBackTxtContract.Presenter {
    FeedBackTxtContract.View mView;

    public FeedBackTxtPresenter(FeedBackTxtContract.View mView) {
        this.mView = mView;
        this.mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void commit(String info, String phone) {
        if (TextUtils.isEmpty(info)){
            ToastUtil.showToastShort(MyApplication.getContext().getString(R.string.suggestion_no_empty));
            return;
        }
        // The phone number is optional. A non-empty value must pass StringUtil.isMobile, and a
        // null or empty value becomes "", so the request never carries null.
        if (!TextUtils.isEmpty(phone)){
            if (!checkContractNumber(phone)){
                ToastUtil.showToastShort(MyApplication.getContext().getString(R.string.check_contract_num));
                return;
            }
        }else {
            phone="";
        }
        if (Constans.getUserInfo()==null){
            ToastUtil.showToastShort(MyApplication.getContext().getString(R.string.login_first_please));
            return;
        }
        SendFeedBackTextRequest request=new SendFeedBackTextRequest(Constans.getUserInfo().getId(),info,phone);
        // The dialog is shown only after every check has passed, so the early returns never leave
        // a dialog open.
        mView.showLoadingDialog(true);
        ApiImp
                .getInstance()
                .FeedBackByText(request, mView,
                        new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                    @Override
                    public void onError(ErrorResponse response) {
                        ToastUtil.showToastShort(response.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onNext(BaseApiResultData<String> data) {
                        mView.commit(true);
                    }
                });
    }
    /**
     * The result is exactly that of StringUtil.isMobile for the given string.
     */
    public boolean checkContractNumber(String number){
        return StringUtil.isMobile(number);
    }
}
