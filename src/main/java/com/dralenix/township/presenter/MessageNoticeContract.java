/*
 * Pairs a screen that shows system notices with a presenter whose getNotice fetches them and
 * passes the list back.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.GetSystemNoticeResponse;

import java.util.List;

public interface MessageNoticeContract {
    interface View extends BaseView<Presenter> {
        void getNotice(List<GetSystemNoticeResponse> users);

    }

    interface Presenter extends BasePresenter {
        void getNotice();

    }
}
