/*
 * Drives a circle post list view. queryCircleList fetches one page of posts at a time using a
 * static page counter, and queryCircleInformationRecommend fetches a recommended list for an area
 * and category. deletePraise removes a praise for the user from Constans. Each request goes
 * through ApiImp with a callback that hands the response data to the matching view method or shows
 * the error message as a short toast. Only queryCircleList touches the page counter.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.orhanobut.logger.Logger;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.CircleStrategyDetail;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class CircleListPresenter implements CircleListContract.Presenter {
    private static final String TAG = CircleListPresenter.class.getSimpleName();

    CircleListContract.View view;
    /**
     * Shared by all instances because it is static; it starts at 1 and rises by one after each
     * successful list load.
     */
    public static int current = 1;

    public static int PAGE_SIZE = 20;
    public boolean isLoading = false;

    public CircleListPresenter(CircleListContract.View circleView) {
        this.view = circleView;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void queryCircleList(String areaCode, String categoryId, String isCurrency, String keyword) {
        // Any non-null keyword restarts at page 1; null loads the page after the last successful
        // one.
        if (keyword != null) {
            current = 1;
        }
        Logger.w("areaCode =" + areaCode + ",categoryId =" + categoryId + ",isCurrency=" + isCurrency
                + ",keyword=" + keyword + ",current=" + current);
        ApiImp.getInstance().queryCircleList(null, areaCode, categoryId, isCurrency, PAGE_SIZE, current, keyword, view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                // On failure the view gets a null list and isRef false, and current is not
                // advanced, so the next call requests the same page again.
                view.queryCircleList(null, false);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                Log.w(TAG, "CircleListPresenter data = " + data);
                // For example, after two successful loads current is 3, so this sends isRef false
                // and then sets current to 4.
                view.queryCircleList(data.getData(), current == 1);
                current++;
            }
        });
    }

    @Override
    public void queryCircleInformationRecommend(String areaCode, String categoryId) {
        Log.w(TAG, "CircleListPresenter queryCircleList areaCode = " + areaCode + ",categoryID = " + categoryId);
        ApiImp.getInstance().queryCircleInformationRecommend(areaCode, categoryId, view, new IApiSubscriberCallBack<BaseApiResultData<List<CircleStrategyDetail>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<CircleStrategyDetail>> data) {
                Log.w(TAG, "CircleListPresenter data = " + data);
                view.queryCircleInformationRecommend(data.getData());
            }
        });
    }

    @Override
    public void zanPost(final PostsResponse postsResponse, final int position, int currentDataType) {
        postsResponse.getType().equals("0");
    }

    @Override
    public void deletePraise(long position, long praiseId, int type, final int idx) {
        // The result only reaches the view as the idx the caller passed in.
        ApiImp.getInstance().deletepraise(new DeletePraiseBean(Constans.getUserInfo().getId(), position, position, praiseId, type), view, new IApiSubscriberCallBack<BaseApiResultData>() {
            @Override
            public void onNext(BaseApiResultData data) {
                Log.e("ZanResponse", "" + data);
                view.setDeletePraise(idx);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }
        });
    }
}
