/*
 * Contract for the password-reset screen: the presenter requests an SMS code and submits the new
 * password, and the view receives the code or a success signal.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;

public interface RetrievePasswordContract {

    interface View extends BaseView<Presenter> {

        void getSMSCodeSuccess(String code);
        void retrievePasswordSuccess();

    }

    interface Presenter extends BasePresenter {

        void getSMSCode(String phone);

        void retrievePassword(String phone, String newPassword, String confirmNewPassword, String smsCode);

    }
}
