/*
 * Loads a single post's details by id and passes them to a VideoPostContract view; the constructor
 * registers this presenter with the view, and start asks the view to set itself up.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;

public class VideoPostPresenter implements VideoPostContract.Presenter{
    
    private VideoPostContract.View mView;

    public VideoPostPresenter(VideoPostContract.View view){
        mView = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getPost(long postId) {
        // No loading dialog is shown and errors are dropped, so on a failure the view gets no
        // callback at all.
        ApiImp.getInstance().getPostDetailById(postId, mView, new IApiSubscriberCallBack<BaseApiResultData<PostsResponse>>() {

            @Override
            public void onNext(BaseApiResultData<PostsResponse> postsResponseBaseApiResultData) {
                mView.getPostCallback(postsResponseBaseApiResultData.getData());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }
        });
    }
}
