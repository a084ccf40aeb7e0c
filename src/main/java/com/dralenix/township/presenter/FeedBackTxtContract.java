/*
 * Contract for sending free-text feedback with an optional phone number, with the outcome reported
 * back to the view as a boolean.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;

public interface FeedBackTxtContract {
    interface Presenter extends BasePresenter {
        void commit(String info,String phone);
    }

    interface View extends BaseView<Presenter>{
        void commit(boolean b);
    }
}
