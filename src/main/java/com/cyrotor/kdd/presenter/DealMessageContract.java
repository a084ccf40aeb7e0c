/*
 * Declares a single request that acts on a group message by id, with a view callback that receives
 * the server's ResponseBean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface DealMessageContract {
    interface Presenter extends BasePresenter {
        void dealGroupMessage(int messageId);
    }

    interface View extends BaseView<Presenter>
    {

        void dealGroupMessage(ResponseBean responseBean);
    }
}
