/*
 * Loads a post list with a fixed request through ApiImp and hands it to a FollowContract.View. The
 * constructor registers itself with the view, and start runs the view's initView. The loading
 * dialog is shown before the request. It is hidden in onNext just before the list is delivered,
 * while onError only logs the error and shows a toast.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.FollowRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class FollowPresenter implements FollowContract.Presenter {
    FollowContract.View view;

    public FollowPresenter(FollowContract.View view) {
        this.view = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void getFollowList() {
        view.showLoadingDialog(true,"加载中...");
        // Each call builds the same request, FollowRequest(2, 1, 50), so every call asks for the
        // same set of posts.
        FollowRequest request=new FollowRequest(2,1,50);
        ApiImp.getInstance().getFollowList(request, view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse response) {
                Log.e("TAG","error-----------------"+response);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                // The dialog is hidden only here, on success, because onCompleted and onError do
                // not touch it.
                view.showLoadingDialog(false);
                view.getFollowList(data.getData());
                Log.e("TAG","data---------------------"+String.valueOf(data.getData()));
            }
        });
    }
}
