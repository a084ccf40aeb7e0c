/*
 * Pages through circle posts for a view and forwards praise removals and share counts to ApiImp.
 * queryCircleList sends the shared page counter with PAGE_SIZE. On success it gives the view the
 * list plus a flag that is true only for page 1, then advances the counter. On error it gives the
 * view a null list and shows a toast. deletePraise reports the caller's index back through
 * setDeletePraise, while upShareNum sends its request and does nothing with the reply.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.DeletePraiseBean;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class CircleBasePresenter implements CircleBaseContract.Presenter {
    private static final String TAG = CircleBasePresenter.class.getSimpleName();

    private CircleBaseContract.View mView;
    /**
     * Static, so every instance of this class reads and advances the same page counter.
     */
    public static int current = 1;

    public static int PAGE_SIZE = 20;
    public boolean isLoading = false;

    public CircleBasePresenter(CircleBaseContract.View circleView) {
        this.mView = circleView;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void queryCircleList(String areaCode, String categoryId, String isCurrency, String keyword) {
        Log.w(TAG, "areaCode = " + areaCode + ",categoryId = " + categoryId + ",isCurrency = " + isCurrency + ",keyword = " + keyword);
        // A non-null keyword restarts paging at page 1; a null keyword continues from wherever the
        // last successful load left the counter.
        if (keyword != null) {
            current = 1;
        }
        ApiImp.getInstance().queryCircleList(null, areaCode, categoryId, isCurrency, PAGE_SIZE, current, keyword, mView, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                // On failure the view receives a null list with isRef false and the counter is not
                // advanced, so the view's queryCircleList must accept null.
                mView.queryCircleList(null, false);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                Log.w(TAG, "queryCircleList data = " + data);
                // The refresh flag is computed before the increment. The first success sends isRef
                // true and moves current from 1 to 2; the next call then fetches page 2 and sends
                // false.
                mView.queryCircleList(data.getData(), current == 1);
                current++;
            }
        });
    }

    @Override
    public void zanPost(final PostsResponse postsResponse, final int position, int currentDataType) {
        postsResponse.getType().equals("0");
    }

    @Override
    public void deletePraise(long position, long praiseId, int type, final int idx) {
        ApiImp.getInstance().deletepraise(new DeletePraiseBean(Constans.getUserInfo().getId(), position, position, praiseId, type), mView, new IApiSubscriberCallBack<BaseApiResultData>() {
            @Override
            public void onNext(BaseApiResultData data) {
                Log.e("ZanResponse", "" + data);
                // idx is passed through unchanged from the caller so the view can locate the entry
                // whose praise was removed.
                mView.setDeletePraise(idx);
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

    @Override
    public void upShareNum(long postId) {
        // transmitType_Post is sent as-is in the share request along with the post and the logged-in
        // user's id.
        ApiImp.getInstance().upShareNum(new UpShareNumRequest(postId, Constans.getUserInfo().getId(), UpShareNumRequest.transmitType_Post), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
            }
        });

    }
}
