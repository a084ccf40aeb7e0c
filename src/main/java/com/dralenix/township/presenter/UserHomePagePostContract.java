/*
 * Pairs the presenter and view for a user's home-page posts: adverts, a paged post list, zan, mark
 * and cancel-mark actions, and share counting.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public interface UserHomePagePostContract {

    interface Presenter extends BasePresenter {

        void getAdvs();

        void getPosts(long userid);

        void zanPost(PostsResponse postsResponse, int position, int postion1);

        void zanPostList(String id, String token);

        void markPost(long postId, int itemId);

        void canclemarkPost(long postId, int itemId);

        void upShareNum(long postsId);

    }

    interface View extends BaseView<Presenter> {


        void getAdvs(List<BannerAndAdvResponse> bannerAndAdvResponse);
        /**
         * isRefresh is true only for the first page of posts, so the view can tell a fresh list
         * from a further page.
         */
        void getPosts(List<PostsResponse> postsResponseList,boolean isRefresh);

        /**
         * Results come back with a success flag plus the position or item id the action was asked
         * for.
         */
        void zanPost(boolean success, int position);

        void showZanResult(String showTxt);

        void markPost(boolean success, int itemId);

        void canclemarkPost(boolean success, int itemId);

    }

}
