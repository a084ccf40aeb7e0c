/*
 * Contract for loading a user's account tags into a view and posting a selection, which travels as
 * a StringBuilder; the post's outcome comes back to the view as a boolean.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.OfficalAccountTagReponse;

import java.util.List;

public class OfficalAccountTagContract {

    public interface View extends BaseView<Presenter>{
        void getOfficalAccountTag(List<OfficalAccountTagReponse> data);

        void postOfficalAccountTag(boolean isSuccess);
    }

    public interface Presenter extends BasePresenter{
        void getOfficalAccountTag(long userId);

        void postOfficalAccountTag(StringBuilder stringBuilder);
    }
}
