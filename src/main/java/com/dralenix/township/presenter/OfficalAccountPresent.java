/*
 * Implements OfficalAccountContract.Presenter by forwarding each request to ApiImp along with the
 * view and turning the reply into the matching view method. On success, it unwraps
 * BaseApiResultData.getData() before handing the data over. postFollow reports success or failure
 * as a boolean, getOfficalAccountHead shows server errors as a toast, and the other error handlers
 * do nothing. The constructor registers this presenter with the view, so it must run before any
 * request.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.OfficalAccountRequest;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.OfficalAccountReponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class OfficalAccountPresent implements OfficalAccountContract.Presenter {

    OfficalAccountContract.View view;

    public OfficalAccountPresent(OfficalAccountContract.View view) {
        this.view = view;
        this.view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void getOfficalAccountHead(long userId, long accountId) {
        ApiImp.getInstance().getOfficalAccountHead(userId, accountId, view,
                new IApiSubscriberCallBack<BaseApiResultData<OfficalAccountReponse>>() {

                    @Override
                    public void onNext(BaseApiResultData<OfficalAccountReponse> data) {
                        view.getOfficalAccountHead(data.getData());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse response) {
                        // Only a toast is shown; the view gets no callback when the header fails
                        // to load.
                        ToastUtil.showToastShort(response.getMessage());
                    }
                });
    }

    @Override
    public void getOfficalRecommend(long userId) {
        ApiImp.getInstance().getOfficalRecommend(userId, view,
                new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
                    @Override
                    public void onNext(BaseApiResultData<List<UserFocuseReponse>> data) {
                        view.getOfficalRecommend(data.getData());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // The view receives no call on failure, and no message is shown.
                    @Override
                    public void onError(ErrorResponse response) {

                    }
                });
    }

    @Override
    public void postFollow(long accountId) {
        // Follows accountId with a request built from the fixed value 1, the same kind of request
        // object that cancleFocuse sends.
        ApiImp.getInstance().postFollow(accountId, new PostFollowRequest(1), view,
                new IApiSubscriberCallBack<BaseApiResultData<String>>() {


                    @Override
                    public void onError(ErrorResponse response) {
                        // The view learns only whether the call succeeded; the returned string and
                        // the error details are dropped.
                        view.postFollow(false);
                    }

                    @Override
                    public void onNext(BaseApiResultData<String> data) {
                        view.postFollow(true);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void getOfficalAccountList(long userId) {
        view.showLoadingDialog(true);
        // Requests the list for userId with OfficalAccountRequest(1, 30). On success, the list is
        // logged and then passed to the view; on error, nothing happens.
        ApiImp.getInstance().getOfficalAccountList(userId,new OfficalAccountRequest(1, 30), view,
                new IApiSubscriberCallBack<BaseApiResultData<List<OfficalAccountResponse>>>() {


                    @Override
                    public void onNext(BaseApiResultData<List<OfficalAccountResponse>> data) {
                        // String.valueOf turns a null list into the text null, so the log call
                        // still gets a message.
                        Log.e("GetOfficalResponse", String.valueOf(data.getData())+"");
                        view.getOfficalAccountList(data.getData());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ErrorResponse response) {

                    }
                });
    }

    @Override
    public void cancleFocuse(long userId, long accountId) {
        // userId is accepted from the contract but not sent; only accountId and
        // PostFollowRequest(1) go to ApiImp, and the view's no-argument callback fires only on
        // success.
        ApiImp.getInstance().cancleFocuse(accountId, new PostFollowRequest(1), view,
                new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                    @Override
                    public void onNext(BaseApiResultData<String> data) {
                        view.cancleFocuse();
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
