/*
 * Pairs a view and presenter for reporting: the presenter takes a ReportRequestBean, and the view
 * receives the resulting ResponseBean through report.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.ReportRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface UserMoreInfoContract {

    interface View extends BaseView<Presenter> {
        void report(ResponseBean responseBean);
    }

    public interface Presenter extends BasePresenter {
        //举报
        void report(ReportRequestBean bean);
    }

}
