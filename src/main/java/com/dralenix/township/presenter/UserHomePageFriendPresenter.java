/*
 * Loads a user's friend list for a view. getFriends opens the loading dialog, sends a
 * GetFriendsRequest with the user id, page and size, and passes the returned data to the view.
 * page and size are set to 1 and 100 and nothing in the class changes them, so each call asks for
 * the same first 100 friends.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.GetFriendsRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetFriendsResponse;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class UserHomePageFriendPresenter implements UserHomePageFriendContract.Presenter {

    UserHomePageFriendContract.View mView;
    private int page = 1;
    private int size = 100;
    public boolean isLoading=false;

    public UserHomePageFriendPresenter(UserHomePageFriendContract.View mView) {
        this.mView = mView;
        this.mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getFriends(long userid) {
        // On success, onCompleted hides the dialog; onError hides it and shows a toast.
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getFriends(new GetFriendsRequest(userid, page, size), mView, new IApiSubscriberCallBack<BaseApiResultData<List<GetFriendsResponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<GetFriendsResponse>> baseApiResultData) {
                Log.e("GetFriendsResponse", baseApiResultData.getData() + "");
                // The data reaches the view as returned, null included; the log line above only
                // prints it.
                mView.getFriends(baseApiResultData.getData());
            }

            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mView.showLoadingDialog(false);
                ToastUtil.showToastLong(errorResponse.getMessage());
            }
        });

    }

}
