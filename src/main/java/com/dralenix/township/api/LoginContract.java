/*
 * Presenter declares the requests the township login screen makes, and LoginView declares the
 * callbacks through which results come back. BaseView's type parameter ties each view to this
 * Presenter.
 */
package com.dralenix.township.api;

import android.app.Activity;

import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.UMengInfo;
import com.dralenix.township.http.response.VersionReponse;
import com.dralenix.township.presenter.BasePresenter;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Contract between the township login screen and its presenter: account or code login,
 * verification codes, third-party login and the version check.
 */
public interface LoginContract {

    interface Presenter extends BasePresenter {
        /** The reason the input is refused, or null when it may be sent. */
        String verificationLoginInput(String account, String password, String smsCode, int loginType);

        void login(String loginType, String account, String password, String code);

        void getSmsCode(String account);

        void loginByThird(Activity activity, SHARE_MEDIA shareMedia);

        void loginBingThird(UMengInfo umengInfo);

        void getUserInfoById(long userId);

        void getVersion(String type);
    }

    interface LoginView extends BaseView<Presenter> {
        void Login(boolean isSuccess, UserInfo userInfo, boolean isRegisterJifen);

        void getSmsCode(String msg);

        void loginByThird(UMengInfo umengInfo);

        void getVersion(VersionReponse data);

        void getUserInfo(UserInfo userInfo);
    }
}
