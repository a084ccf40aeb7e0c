/*
 * Loads a user's home-page content for a view. getAdvs fetches adverts and banners, getPosts pages
 * through the user's posts, and upShareNum reports a share. The page counter starts at 1 and
 * advances after each successful getPosts response, and page == 1 tells the view when the first
 * page has arrived.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.BannerAndAdvRequest;
import com.dralenix.township.http.request.PostsRequest;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class UserHomePagePostPresenter implements UserHomePagePostContract.Presenter {

    private UserHomePagePostContract.View mView;
    /**
     * Next page that getPosts asks for; it is advanced in onNext, so a second call asks for page
     * 2.
     */
    private int page = 1;
    /**
     * Posts per page; it is public and non-final, so it can be changed from outside before the
     * next getPosts.
     */
    public int pageSize = 10;

    public UserHomePagePostPresenter(UserHomePagePostContract.View mView) {
        this.mView = mView;
        this.mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getAdvs() {
        // The request is fixed on every call: 8 in the constructor, area type 1, the first page
        // and up to 50 entries.
        BannerAndAdvRequest bannerAndAdvRequest = new BannerAndAdvRequest(8);
        bannerAndAdvRequest.setAreaType(1);
        bannerAndAdvRequest.setCurrent(1);
        bannerAndAdvRequest.setSize(50);
        ApiImp.getInstance().getAdvAndBanner(bannerAndAdvRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<List<BannerAndAdvResponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<BannerAndAdvResponse>> listBaseApiResultData) {
                mView.getAdvs(listBaseApiResultData.getData());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // On failure the view is still called, with null in place of a list.
                mView.getAdvs(null);
            }
        });
    }

    @Override
    public void getPosts(long userid) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getPosts(new PostsRequest(userid, page, pageSize), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> baseApiResultData) {
                Log.e("GetPostsResponse", baseApiResultData.getData() + "");
                // The flag is read before page++, so it is true only for the response to page 1.
                mView.getPosts(baseApiResultData.getData(), page == 1);
                page++;
            }

            @Override
            public void onCompleted() {
                // The dialog is closed here after a successful stream; onError only shows the
                // message as a long toast.
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                ToastUtil.showToastLong(errorResponse.getMessage());
            }
        });
    }

    @Override
    public void zanPost(PostsResponse postsResponse, int position, int postion1) {
        mView.showLoadingDialog(true);
    }

    @Override
    public void zanPostList(String id, String token) {

    }

    @Override
    public void markPost(long postId, int itemId) {
        mView.showLoadingDialog(true);
    }

    @Override
    public void canclemarkPost(long postId, int itemId) {
        mView.showLoadingDialog(true);
    }

    @Override
    public void upShareNum(long postsId) {

        // postsId and the current user's id go into the request together with transmitType_Post.
        ApiImp.getInstance().upShareNum(new UpShareNumRequest(postsId, Constans.getUserInfo().getId(),UpShareNumRequest.transmitType_Post), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            // The response is not read and failures are ignored, so the view hears nothing either
            // way.
            @Override
            public void onNext(BaseApiResultData<String> stringBaseApiResultData) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }
        });
    }

}
