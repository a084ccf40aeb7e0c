/*
 * Declares the contract for an attention request between a user id and a target id, answered with
 * the server's ResponseBean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface AttentionContract {

    interface Presenter extends BasePresenter{
        void attention(int userId,int targetId);
    }

    interface View extends BaseView<Presenter>{
        void attention(ResponseBean responseBean);
    }
}
