/*
 * Declares the contract for a request to join a group by its id, with the server's ResponseBean
 * returned to the view.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface ApplyGroupContract{

    interface Presenter extends BasePresenter{

        void applyJoinGroup(String groupId);
    }
    interface View extends BaseView<Presenter>{
        void applyJoinGroup(ResponseBean responseBean);
    }
}
