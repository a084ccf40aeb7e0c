/*
 * Loads system notices one page at a time and pushes each page to the MessageNoticeContract.View.
 * The page number lives in this presenter and advances only after a page arrives.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.GetSystemNoticeRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class MessageNoticePresenter implements MessageNoticeContract.Presenter {

    MessageNoticeContract.View view;
    /**
     * Next page to request, starting at 1. Nothing resets it, so repeated getNotice calls walk
     * forward: pages 1, 2 and 3 after three successful calls.
     */
    private int noticePage = 1;
    /**
     * Page size sent with every request; it is public, so a caller can change it between calls.
     */
    public int size = 30;

    public MessageNoticePresenter(MessageNoticeContract.View view) {
        this.view = view;
        this.view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void getNotice() {
        // The dialog is shown here and hidden in onCompleted or onError.
        view.showLoadingDialog(true);
        GetSystemNoticeRequest noticeRequest = new GetSystemNoticeRequest(noticePage, size);
        ApiImp.getInstance().getSystenNotice(noticeRequest, view, new IApiSubscriberCallBack<BaseApiResultData<List<GetSystemNoticeResponse>>>() {
            @Override
            public void onCompleted() {
                view.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                view.showLoadingDialog(false);
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetSystemNoticeResponse>> listBaseApiResultData) {
                view.getNotice(listBaseApiResultData.getData());
                // Advanced only after the view has the data; on error the counter stays, so the
                // next call asks for the same page again.
                noticePage++;

            }
        });
    }

}
