/*
 * Contract for loading posts: the presenter's getFollowList takes no arguments and the view
 * receives the resulting list.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public class FollowContract {
    public interface View extends BaseView<Presenter> {
        void getFollowList(List<PostsResponse> posts);
    }

    public interface Presenter extends BasePresenter {
        void getFollowList();
    }
}
