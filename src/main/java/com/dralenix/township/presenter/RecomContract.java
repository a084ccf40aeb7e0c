/*
 * Pairs a recommended-user list with follow and unfollow actions. The presenter's three requests
 * are answered through the view's list, error, setHomeattention and cancleFocuse callbacks, and
 * cancleFocuse receives back the list position.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.UserFocuseReponse;

import java.util.List;

public interface RecomContract {

    interface View extends BaseView<RecomContract.Presenter> {
        void getRecomCommentListCallBack(List<UserFocuseReponse> list);
        void error(ErrorResponse error);

        void setHomeattention(Integer data);
        void cancleFocuse(int position);
    }

    interface Presenter extends BasePresenter{
        void getRecomCommentList();
        void attention(long userId,  int type);
        void cancleFocuse(long userId,  int position);

    }
}
