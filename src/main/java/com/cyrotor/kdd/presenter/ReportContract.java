/*
 * Pairs a report view and presenter: the presenter sends a ReportRequestBean, and the view
 * receives the server's ResponseBean through its own report method.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.ReportRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public class ReportContract  {

    public interface View extends BaseView<Presenter> {
        void report(ResponseBean bean);
    }

    public interface Presenter extends BasePresenter {
        void report(ReportRequestBean bean);
    }
}
