/*
 * Pairs the view and presenter interfaces of the phone number change screen: the presenter sends a
 * verification code and the number change, and the view gets each server reply.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.ModifyPhoneNoBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public class ModifyPhoneContract {
    public interface View extends BaseView<Presenter> {
        void modifyPhoneNo(ModifyPhoneNoBean bean);
        void sendPhoneVerificationCode(ResponseBean bean);
    }

    public interface Presenter extends BasePresenter {
        void modifyPhoneNo(String phoneNo, String verificationCode);
        void sendPhoneVerificationCode(String phoneNo, int type);
    }
}
