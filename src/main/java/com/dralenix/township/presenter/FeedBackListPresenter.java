/*
 * Loads feedback options and submits the user's choice through ApiImp, showing the view's loading
 * dialog during each request. The constructor registers itself with the view through
 * setmPresenter, so the view already holds this presenter when start runs initView. Each request
 * hides the dialog in onCompleted, shows the server message as a toast in onError, and passes the
 * results to the view in onNext.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.SendFeedBackListRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetFeedBackListResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class FeedBackListPresenter implements FeedBackListContract.Presenter {
    private FeedBackListContract.View mView;

    public FeedBackListPresenter(FeedBackListContract.View mView) {
        this.mView = mView;
        this.mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getFeedBackListById(int position) {
        // The dialog is shown before the request starts and is hidden only in onCompleted.
        mView.showLoadingDialog(true);
        ApiImp
                .getInstance()
                .getFeedBackList(position, mView,
                        new IApiSubscriberCallBack<BaseApiResultData<List<GetFeedBackListResponse>>>() {
                    @Override
                    public void onError(ErrorResponse response) {
                        ToastUtil.showToastShort(response.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        mView.showLoadingDialog(false);
                    }

                    @Override
                    public void onNext(BaseApiResultData<List<GetFeedBackListResponse>> data) {
                        // Passes the payload straight to the view without any filtering.
                        mView.getFeedBackListById(data.getData());
                    }
                });
    }

    @Override
    public void submitFeedBackListItemId(int key) {
        // Requires a logged-in user; returns before showing the loading dialog otherwise.
        if (Constans.getUserInfo() == null) {
            ToastUtil.showToastShort("请先登录");
            return;
        }
        mView.showLoadingDialog(true,"正在提交...");
        // The request pairs the logged-in user's id with the selected key. The login check above
        // makes getUserInfo non-null here.
        SendFeedBackListRequest request=new SendFeedBackListRequest(Constans.getUserInfo().getId(),key);
        ApiImp
                .getInstance()
                .FeedBackByList(request, mView,
                        new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                            @Override
                            public void onError(ErrorResponse response) {
                                ToastUtil.showToastShort(response.getMessage());
                            }

                            @Override
                            public void onCompleted() {
                                mView.showLoadingDialog(false);
                            }

                            @Override
                            public void onNext(BaseApiResultData<String> data) {
                                // The success toast comes first, then the view's callback.
                                ToastUtil.showToastShort("提交成功，感谢的你反馈");
                                mView.submitFeedBackListItemId();
                            }
                        });
    }
}
