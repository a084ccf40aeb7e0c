/*
 * Contract for a user's video lists: Presenter fetches a user's own videos and two other lists by
 * source user id, and View receives each list, with isRefresh only on the home list.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public class UserActivityContract {

    public interface Presenter extends BasePresenter {
        void getVideoList(long userId);

        //饭桌子
        void getHomeVideoList(long srcUserId);

        //发现
        void getServceVideoList(long srcUserId);


    }

    public interface View extends BaseView<UserActivityContract.Presenter> {

        void getVideoList(List<PostsResponse> data);

        void getHomeVideoList(List<PostsResponse> data, boolean isRefresh);

        void getServceVideoList(List<PostsResponse> data);
    }

}
