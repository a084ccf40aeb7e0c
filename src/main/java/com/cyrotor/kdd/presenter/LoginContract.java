/*
 * Declares the login contract: the Presenter issues phone-code, third-party, profile, region,
 * verification-code, logout and phone-binding requests, and LoginView receives each result. Eleven
 * of the twelve presenter methods have a view callback of the same name. verifyPhoneNumberLogin
 * has none, and the view's quicklyPhoneLogin matches no request by name.
 */
package com.cyrotor.kdd.presenter;

import android.app.Activity;

import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.BoundPhoneRequestBean;
import com.cyrotor.kdd.model.BoundPhoneResponseBean;
import com.cyrotor.kdd.model.CheckNickNameBean;
import com.cyrotor.kdd.model.InputUserRequestBean;
import com.cyrotor.kdd.model.PhoneCodeLoginRequestBean;
import com.cyrotor.kdd.model.PhoneCodeLoginResponseBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.ThirdLoginRequestBean;
import com.cyrotor.kdd.model.ThirdLoginResponseBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.UMengInfo;

/**
 * Groups the login Presenter and LoginView so that both sides share one set of request and
 * callback names.
 */
public interface LoginContract {

    /**
     * Unlike the invite contract's Presenter, this one does not extend BasePresenter. loginByThird
     * needs an Activity, and its platform info comes back through LoginView.loginByThird as a
     * UMengInfo. thirdPartyLogin gets its reply as a ThirdLoginResponseBean instead.
     */
    interface Presenter<T> {

        /**
         * 根据手机号码和验证码进行登录
         * @param phone 手机号码
         * @param code 验证码
         */
        void verifyPhoneNumberLogin(String phone,String code);

        /**
         * 手机验证码登录
         */
        void phoneCodeLogin(PhoneCodeLoginRequestBean bean);

        /**
         * 更新用户信息
         * @param param
         */
        void updateInfoOfUser(InputUserRequestBean param);

        /**
         * 检测昵称
         * @param nickname
         */
        void checkNickname(String nickname);

        /**
         * 获取第三方平台的基本信息
         * @param activity
         * @param type
         */
        void loginByThird(Activity activity , SHARE_MEDIA type);

        /**
         * 第三方登录
         * @param requestBean
         */
        void thirdPartyLogin(ThirdLoginRequestBean requestBean);

        /**
         * 获取行政区域树
         */
        void getAdministrativeRegionTree();

        /**
         * 发送手机验证码登录
         * @param phone
         */
        void sendLoginCode(String phone);

        /**
         * 发送手机验证码绑定
         * @param phone
         */
        void sendPhoneVerificationCode(String phone,int type);

        /**
         * 获取我的用户信息
         */
        void getInfoOfUser();

        /**
         * 退出登录
         */
        void logout();

        /**
         * 绑定新的手机号
         */
        void boudPhoneNo(BoundPhoneRequestBean boundPhoneRequestBean);


    }

    /**
     * LoginView extends BaseView of the raw Presenter type. sendLoginCode and
     * sendPhoneVerificationCode both receive a plain ResponseBean, so which callback is called is
     * what tells the two code-sending results apart.
     */
    interface LoginView extends BaseView<Presenter> {


        /**
         * 用户信息的回调
         * @param value
         */
        void getInfoOfUser(UserInfoBean value);
        /**
         * 手机验证码登录回调
         */
        void phoneCodeLogin(PhoneCodeLoginResponseBean result);
        /**
         * 快速登录回调
         */
        void quicklyPhoneLogin(PhoneCodeLoginResponseBean bean);

        /**
         * 更新用户信息的回调
         * @param result
         */
        void updateInfoOfUser(ResponseBean result);

        /**
         * 检测昵称的回调
         * @param result
         */
        void checkNickname(CheckNickNameBean result);

        /**
         * 获取第三方平台的基本信息
         * @param platform
         */
        void loginByThird(UMengInfo platform);

        /**
         * 第三方登录回调
         * @param result
         */
        void thirdPartyLogin(ThirdLoginResponseBean result);

        /**
         * 获取行政区域树的回调
         * @param result
         */
        void getAdministrativeRegionTree(AdministrativeRegionTreeBean result);

        /**
         * 发送手机验证码的回调
         * @param result
         */
        void sendPhoneVerificationCode(ResponseBean result);

        /**
         * 发送手机验证码登录
         * @param result
         */
        void sendLoginCode(ResponseBean result);

        /**
         * 退出登录
         * @param result
         */
        void logout(ResponseBean result);

        /**
         * 绑定新的手机号
         * @param responseBean
         */
        void boudPhoneNo(BoundPhoneResponseBean responseBean);
    }
}
