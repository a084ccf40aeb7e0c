/*
 * Pairs a video player view with its presenter: the presenter updates share counts, downloads
 * videos, deletes posts and loads a post's details, while the view receives the saved file path,
 * the list position of a deleted post, or the loaded post.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PostsResponse;

public class VideoPlayerContract {

    public interface View extends BaseView<Presenter>{

        void downLoadVideoCallBack(String path);
        void deletePost(int listPostion);
        void getPostInfoById(PostsResponse postsResponse);
    }

    public interface Presenter extends BasePresenter{

        void upShareNum(long postId);

        void downLoadVideo(String url);

        void deletePost(long postId,String nickName,int listPostion);

        void getPostInfoById(long postId);

        void praise(PostsResponse postsResponse,long postId,int getPraise,int type);
    }
}
