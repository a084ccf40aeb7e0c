/*
 * Pairs a presenter interface and a view interface for a screen of posts and recommended people.
 * The presenter starts the requests, and the view receives the resulting lists.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;

import java.util.List;

public class AreaContract {
    public interface Presenter extends BasePresenter {
        void getPost(String type);

        void getRecomPeople();

        void upShareNum(long sourceId, long userId);
    }

    public interface View extends BaseView<Presenter> {
        /**
         * AreaPresenter passes null posts both on error and when the total is zero, and it sets
         * isRefresh true only for a page fetched while current is 1.
         */
        void getPostList(List<PostsResponse> posts, boolean isRefresh);

        void getRecomPeople(List<UserFocuseReponse> response);
    }
}
