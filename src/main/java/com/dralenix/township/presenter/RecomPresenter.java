/*
 * Implements the recommended-user contract by calling ApiImp and forwarding results to the view.
 * The list request sends a fixed map; on failure it toasts the message and passes the error to the
 * view. Follow and unfollow show the loading dialog around their call and report back either the
 * server's value or the caller's list position.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class RecomPresenter implements RecomContract.Presenter {

    RecomContract.View mView;

    public RecomPresenter(RecomContract.View view) {
        this.mView = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {

        mView.initView();
    }

    @Override
    public void getRecomCommentList() {
        // Every call sends identical parameters: key "c" maps to 1 and "s" maps to 20.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("c", 1);
        map.put("s", 20);
        // No loading dialog is shown for this request. onError both toasts the message and hands
        // the error to the view.
        ApiImp.getInstance().getRecommUserList(map, mView, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onError(ErrorResponse error) {
                ToastUtil.showToastLong(error.getMessage());
                mView.error(error);
            }

            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> data) {
                mView.getRecomCommentListCallBack(data.getData());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void attention(long userId, int type) {
        mView.showLoadingDialog(true);
        // type is wrapped in a PostFollowRequest, and the Integer the server returns is passed to
        // setHomeattention unchanged.
        ApiImp.getInstance().postattention(userId, new PostFollowRequest(type), mView, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
            @Override
            public void onError(ErrorResponse error) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onNext(BaseApiResultData<Integer> data) {
                mView.showLoadingDialog(false);

                mView.setHomeattention(data.getData());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void cancleFocuse(long userId, int position) {
        mView.showLoadingDialog(true);
        // This call passes null where the others pass the view, and it always sends
        // PostFollowRequest(0). On success the view receives the caller's position, not data from
        // the response.
        ApiImp.getInstance().cancleFocuse(userId, new PostFollowRequest(0), null, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onError(ErrorResponse error) {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
                mView.showLoadingDialog(false);
                mView.cancleFocuse(position);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
