/*
 * Follows and unfollows users through ApiImp and reports each success to a FocusContract.View by
 * list position. It differs from the other presenters here: it does not register itself with the
 * view, it passes null as the view argument to ApiImp, and start does nothing. An unfollow error
 * is silently dropped. A follow error is only logged.
 */
package com.dralenix.township.presenter;

import android.util.Log;
import android.view.View;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.Constans;

public class FocusPresenter implements FocusContract.Presenter {

    FocusContract.View apiView;

    public FocusPresenter(FocusContract.View apiView) {
        this.apiView = apiView;
    }

    @Override
    public void cancleFocuse(long followid, final int position) {

        // Calls the unfollow endpoint with followid and a PostFollowRequest built with 0. On
        // success it only tells the view which position changed.
        ApiImp
                .getInstance()
                .cancleFocuse(followid, new PostFollowRequest(0), null, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                    @Override
                    public void onError(ErrorResponse response) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseApiResultData<String> data) {
                        apiView.cancleFocuse(position);
                    }
                });
    }

    @Override
    public void attention(PostsResponse response, final View view, final long beconcernedid, int type, final int position) {
        // Sends the caller's type in the PostFollowRequest for beconcernedid. The view and
        // position are final so the callback can pass them back unchanged.
        ApiImp
                .getInstance()
                .postattention(beconcernedid, new PostFollowRequest(type), null, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
                    @Override
                    public void onError(ErrorResponse response) {
                        Log.e("TAG", response.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // Logs a null follower id when no user is logged in.
                        Log.e("TAG",beconcernedid+"followId  : : followerId"+(Constans.getUserInfo() == null ? null : Constans.getUserInfo().getId()));
                    }

                    @Override
                    public void onNext(BaseApiResultData<Integer> data) {
                        Log.e("TAG","====data.toString()====="+data.toString());
                        // Builds a fresh PostsResponse holding only the follower flag returned by
                        // the server, so the view must copy that flag into its own item at the
                        // given position.
                        PostsResponse p=new PostsResponse();
                        p.setIsFollower(data.getData());
                        apiView.setAttention(p,view,position);
                    }
                });
    }

    @Override
    public void start() {

    }
}
