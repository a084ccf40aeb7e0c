/*
 * Contract for fetching recommended accounts with no arguments and returning them to the view as a
 * UserFocuseReponse list.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.UserFocuseReponse;

import java.util.List;

public class OfficalRecommendTagContract {
    public interface View extends BaseView<Presenter>{
        void getOfficalRecommendTag(List<UserFocuseReponse> data);
    }

    public interface Presenter extends BasePresenter{
        void getOfficalRecommendTag();
    }
}
