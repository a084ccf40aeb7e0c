/*
 * Declares the registration contract: the presenter validates input, requests an SMS code and
 * registers, and the view receives the code and a success flag. The validation methods return a
 * message string.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;

public interface RegistContract {
    interface View extends BaseView<Presenter>{
        void getSmsCode(String code);

        void regist(boolean isSuccess);

    }

    interface Presenter extends BasePresenter{
        void regist(String phone,String password,String smscode);
        void getSmsCode(String phone);

        String  verificationLoginInput(String phone,String password);//验证输入用户输入的数据

        String verificationRegistInput(String phone,String smsCode, String password);
    }
}
