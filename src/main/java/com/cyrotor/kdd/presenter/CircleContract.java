/*
 * Defines both sides of adding a deal: the presenter's addDeal takes an AddDealRequestBean, and
 * the view's addDeal receives the ResponseBean reply.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AddDealRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface CircleContract {

    interface View extends BaseView<Presenter> {

        void addDeal(ResponseBean bean);
    }

    interface Presenter extends BasePresenter {

        void addDeal(AddDealRequestBean bean);
    }

}
