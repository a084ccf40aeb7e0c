/*
 * Contract for loading the list of users the current user follows, optionally filtered by a
 * keyword.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.UserFocuseReponse;

import java.util.List;

public interface  AttentionContract {
    interface  Presenter extends BasePresenter{
        void  getFollowerUserList(String keyWord);
    }

    interface  View extends BaseView<Presenter>{
        /**
         * The presenter sets isFirt for a first page and isFriend for a keyword search.
         */
        void  getFollowerUserListCallBack(List<UserFocuseReponse>  list,boolean isFirt,boolean isFriend);
    }
}
