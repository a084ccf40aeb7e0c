/*
 * Handles phone registration: validating input, requesting an SMS code, registering, and then
 * fetching file-server settings. Validation returns the first failing message, or null when all
 * checks pass. A successful registration stores the user in Constans, saves it to shared
 * preferences, starts getFileServer and reports success without waiting for it. getFileServer then
 * updates the global file-server path and share values and saves the user again.
 */
package com.dralenix.township.presenter;

import android.text.TextUtils;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.request.RegistRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.FileServerReponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.MD5Util;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

public class RegistPresenter implements RegistContract.Presenter {
    RegistContract.View mView;

    public RegistPresenter(RegistContract.View view) {
        this.mView = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {

        mView.initView();
    }

    /**
     * Checks the phone before the password, so only the first empty field is reported. Unlike
     * verificationRegistInput, it does not check the phone format.
     */
    @Override
    public String verificationLoginInput(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            return "用户名/手机号不能为空";
        } else if (TextUtils.isEmpty(password)) {
            return "请输入密码";
        }
        return null;
    }
    /**
     * Checks, in order: empty phone, phone format via StringUtil.isMobile, empty code, empty
     * password, then password length. For example, a valid phone and code with the password
     * "12345" fails only the length check, because 5 < 6.
     */
    @Override
    public String verificationRegistInput(String phone, String smscode, String password) {
        if (TextUtils.isEmpty(phone)) {
            return "手机号不能为空";
        } else if (!StringUtil.isMobile(phone)) {
            return "请输入正确的手机号";
        } else if (TextUtils.isEmpty(smscode)) {
            return "请输入验证码";
        } else if (TextUtils.isEmpty(password)) {
            return "请输入密码";
        } else if (password.length() < 6) {
            return "密码不能少于6位";
        } else {
            return null;
        }
    }



    @Override
    public void regist(final String phone, String paspword, String smscode) {
        mView.showLoadingDialog(true);
        // The password is sent only after passing through MD5Util.encryptPassword. The loading
        // dialog is hidden in onCompleted and in onError.
        ApiImp.getInstance().registNew(new RegistRequest(phone, MD5Util.encryptPassword(paspword), smscode), mView, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse error) {
                mView.showLoadingDialog(false);
                ToastUtil.showToastShort(error.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UserInfo> data) {

                // The user must be stored first, because the next lines read it back through
                // getUserInfo and take the token from it.
                Constans.setUserInfo(data.getData());
                // The numeric id is derived from the string userId via StringUtil.stringToLong.
                Constans.getUserInfo().setId(StringUtil.stringToLong(Constans.getUserInfo().getUserId()));
                Constans.getUserInfo().setLoginUsername(phone);
                Constans.setAppToken(Constans.getUserInfo().getToken());

                // Saves the user's toString form under "userInfo"; getFileServer writes the same
                // key again once the file-server path is added.
                SharedPreferencesUtil.getInstance().putString("userInfo", Constans.getUserInfo().toString());

                // Runs asynchronously, so mView.regist(true) is called before the file server
                // answers.
                getFileServer();
                mView.regist(true);
            }
        });
    }

    /**
     * Reports an invalid phone by toast instead of returning a message; in that case no request is
     * sent and no loading dialog is shown.
     */
    public void getSmsCode(String phone) {//获取验证码
        if(TextUtils.isEmpty(phone)){
            ToastUtil.showToastShort("手机号不能为空");
            return;
        }else if(!StringUtil.isMobile(phone)){
            ToastUtil.showToastShort("请输入正确的手机号");
            return;
        }

        mView.showLoadingDialog(true);
        ApiImp.getInstance().getSMSCodeNew(phone, 2, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onError(ErrorResponse error) {
                mView.showLoadingDialog(false);
                ToastUtil.showToastShort(error.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
                // The code returned by the server reaches the view before the dialog is hidden.
                mView.getSmsCode( data.getData());
                mView.showLoadingDialog(false);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void getFileServer() {
        ApiImp.getInstance().getServerFilePath(mView, new IApiSubscriberCallBack<BaseApiResultData<FileServerReponse>>() {
            @Override
            public void onError(ErrorResponse error) {
                // On failure, falls back to the file-server path already held by the current user
                // in Constans.
                MyApplication.appFileServerPath = Constans.getUserInfo().getFileServerPath();
            }

            @Override
            public void onNext(BaseApiResultData<FileServerReponse> data) {
                // Appends "/" to the image server's access url; for example, a url ending in /img
                // becomes /img/.
                MyApplication.appFileServerPath = data.getData().getImageServer().getAccessUrl() + "/";
                Constans.getUserInfo().setFileServerPath(MyApplication.appFileServerPath);
                // The five share values are stored in static fields of ApiImp.
                ApiImp.shar_News = data.getData().getShare().getNewShare();
                ApiImp.shar_Post = data.getData().getShare().getPostShare();
                ApiImp.shar_Attr = data.getData().getShare().getPoliyShare();
                ApiImp.shar_Gover = data.getData().getShare().getGovermentShare();
                ApiImp.shar_Service = data.getData().getShare().getWorkMatterShare();

                SharedPreferencesUtil.getInstance().putString("userInfo", Constans.getUserInfo().toString());
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
