/*
 * Adds recommended-user loading for RecomContact on top of FoucusePresenter, whose constructor
 * also receives the view and context. This class keeps its own RecomContact.View reference for the
 * callbacks. getRecomCommentList sends a fixed parameter map and passes the list to the view on
 * success. On error it shows a long toast and forwards the error to the view, and onCompleted does
 * nothing.
 */
package com.dralenix.township.presenter;

import android.content.Context;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class FocusPresenter2 extends FoucusePresenter implements RecomContact.Presenter {
    private RecomContact.View mView;
    public FocusPresenter2(RecomContact.View mView,Context context) {
        super(mView,context);
        this.mView = mView;
    }
    @Override
    public void getRecomCommentList() {
        // Every call sends the same map, "c" set to 1 and "s" set to 20, because this class keeps
        // no paging state.
        HashMap<String, Integer> map=new HashMap<String, Integer>();
        map.put("c",1);
        map.put("s",20);
        ApiImp.getInstance()
                .getRecommUserList(map, mView, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
                    @Override
                    public void onError(ErrorResponse response) {
                        ToastUtil.showToastLong(response.getMessage());
                        mView.error(response);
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
}
