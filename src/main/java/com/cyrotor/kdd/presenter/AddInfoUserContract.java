/*
 * Declares the presenter and view pair for submitting a user-information request. The presenter
 * takes the request bean, and the view gets back the server's ResponseBean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AddInfomationOfUserRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface AddInfoUserContract {
    interface Presenter extends BasePresenter{
        void addInformationOfUser(AddInfomationOfUserRequestBean bean);
    }

    interface View extends BaseView<Presenter>{
        void addInformationOfUser(ResponseBean responseBean);
    }
}
