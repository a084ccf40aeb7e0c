/*
 * Searches circle posts for a CircleSearchContract view. It inherits its remaining behaviour and
 * view binding from FoucusePresenter, which receives both the view and the Context.
 * queryCircleList pages through results with its own static counter and a fixed page size of 20,
 * resetting to page 1 whenever a non-null keyword is given.
 */
package com.dralenix.township.presenter;

import android.content.Context;
import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class CirclePresenter extends FoucusePresenter implements CircleSearchContract.Presenter {
    private static final int PAGE_SIZE = 20;
    /**
     * Static, so it is separate from the counters in the other circle presenters but shared by
     * every CirclePresenter instance.
     */
    public static int current = 1;
    private CircleSearchContract.View view;


    public CirclePresenter(CircleSearchContract.View circleView, Context context) {
        super(circleView, context);
        this.view = circleView;
    }


    @Override
    public void queryCircleList(String areaCode, String categoryId, String isCurrency, String keyword) {
        Log.w("CircleMomentFragment", "CircleListPresenter queryCircleList areaCode = " + areaCode);

        if (keyword != null) {
            current = 1;
        }
        ApiImp.getInstance().queryCircleList(null, areaCode, categoryId, isCurrency, PAGE_SIZE, current, keyword, view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                // On error the view gets a null list and isRef false, and current stays where it
                // was.
                view.queryCircleList(null, false);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                Log.w("CircleMomentFragment", "CircleListPresenter data = " + data);
                current++;
            }
        });
    }


}
