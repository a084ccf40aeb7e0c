/*
 * Declares the view and presenter pair for the official-account screen. Each presenter request has
 * a same-named view callback that receives its result, except cancleFocuse, which reports
 * completion only, and postFollow, which reports a success flag. The presenter identifies users
 * and accounts by long ids.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.OfficalAccountReponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.UserFocuseReponse;

import java.util.List;

public interface OfficalAccountContract {

    interface View extends BaseView<Presenter> {
        void cancleFocuse();
        void getOfficalAccountHead(OfficalAccountReponse officalAccountReponse);

        void getOfficalRecommend(List<UserFocuseReponse> officalAccountReponses);

        void postFollow(boolean isSuccess);
        void getOfficalAccountList(List<OfficalAccountResponse> data);
    }

    interface Presenter extends BasePresenter {

        void cancleFocuse(long userId, long accountId);

        void getOfficalAccountHead(long userId, long accountId);

        void getOfficalRecommend(long userId);

        void postFollow(long accountId);

        void getOfficalAccountList(long userId);



    }
}
