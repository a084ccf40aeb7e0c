/*
 * Pairs a view and presenter for loading one post by id, with the loaded PostsResponse handed to
 * the view's getPostCallback.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PostsResponse;

public class VideoPostContract {

    public interface View extends BaseView<VideoPostContract.Presenter>{

        void getPostCallback(PostsResponse postsResponse);

    }

    public interface Presenter extends BasePresenter{

        void getPost(long postId);

    }
}
