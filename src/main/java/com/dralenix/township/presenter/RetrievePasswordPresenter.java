/*
 * Drives password reset for a RetrievePasswordContract.View in two calls. getSMSCode requests a
 * code for a valid phone number. retrievePassword checks the form with verificationInput, then
 * posts the phone, the new password passed through MD5Util.encryptPassword, and the typed code.
 * Input errors are shown as toasts and stop before any request or loading dialog; server errors
 * hide the dialog and toast the server's message.
 */
package com.dralenix.township.presenter;

import android.text.TextUtils;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.RetrievePasswordRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.RetrievePasswordResponse;
import com.dralenix.township.utils.MD5Util;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

public class RetrievePasswordPresenter implements RetrievePasswordContract.Presenter {
    RetrievePasswordContract.View mView;

    public RetrievePasswordPresenter(RetrievePasswordContract.View view) {
        mView = view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getSMSCode(String phone) {
        // The empty check comes before the format check, so a blank field gets the empty-number
        // message rather than the format one.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort("手机号不能为空");
            return;
        }
        if (!StringUtil.isMobile(phone)) {
            ToastUtil.showToastShort("请输入正确的手机号");
            return;
        }
        mView.showLoadingDialog(true);
        // The request goes through ApiImp.getSMSCodeNew with the fixed argument 4 and the view.
        // The returned string is handed to the view before the dialog is hidden.
        ApiImp.getInstance().getSMSCodeNew(phone, 4,mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onNext(BaseApiResultData<String> data) {
                mView.getSMSCodeSuccess(data.getData());
                mView.showLoadingDialog(false);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false);
                ToastUtil.showToastShort(response.getMessage());
            }
        });
    }

    @Override
    public void retrievePassword(String phone, String newPassword, String confirmNewPassword, String smsCode) {
        String verificationResult = verificationInput(phone, newPassword, confirmNewPassword, smsCode);
        // verificationInput returns null when every check passes, so an empty result means the
        // form is valid and any other value is the message to show.
        if (TextUtils.isEmpty(verificationResult)) {
            mView.showLoadingDialog(true);
            // The typed code goes with the new password, for the server to check.
            com.dralenix.township.retrofit.ApiImp.getInstance().retrievePassword(new RetrievePasswordRequest(
                    StringUtil.stringToLong(phone), MD5Util.encryptPassword(newPassword), StringUtil.stringToLong(smsCode)),
                    mView, new IApiSubscriberCallBack<BaseApiResultData<RetrievePasswordResponse>>() {
                @Override
                public void onNext(BaseApiResultData<RetrievePasswordResponse> data) {
                    // Success only hides the dialog and signals the view; the response body is not
                    // read.
                    mView.showLoadingDialog(false);
                    mView.retrievePasswordSuccess();
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ErrorResponse response) {
                    mView.showLoadingDialog(false);
                    ToastUtil.showToastShort(response.getMessage());
                }
            });
        } else {
            ToastUtil.showToastShort(verificationResult);
        }
    }

    /**
     * Checks run in a fixed order and the message of the first failing one is returned. A
     * 5-character password such as "12345" is rejected for length before the confirmation is
     * looked at, and "123456" with confirmation "123457" gives the mismatch message. Passing every
     * check returns null.
     */
    public String verificationInput(String phone, String newPassword, String confirmNewPassword, String smsCode) {
        if (TextUtils.isEmpty(phone)) {
            return "手机号不能为空";
        }
        if (!StringUtil.isMobile(phone)) {
            return "请输入正确的手机号";
        }
        if (TextUtils.isEmpty(newPassword)) {
            return "请输入密码";
        }
        if (newPassword.length() < 6) {
            return "密码不能少于6位";
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {
            return "请确认密码";
        }
        if (!newPassword.equals(confirmNewPassword)) {
            return "两次密码不一致";
        }
        return null;
    }
}
