/*
 * Pages through two lists of PaiseCommentBean items for the current user, the praised list and the
 * comment user list, and hands each page to a RecyclerViewContract view through the same callback.
 * Both list methods share one page counter, so a refresh in either resets it for both, and
 * interleaving the two would mix their page numbers.
 */
package com.dralenix.township.presenter;

import android.content.Context;
import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.PaiseCommentBean;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class UserPaiseAndCommentListPresenter implements RecyclerViewContract.Presenter {

    private RecyclerViewContract.View view;
    private Context mContext;

    public UserPaiseAndCommentListPresenter(RecyclerViewContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void start() {

    }

    /**
     * Lets a caller move the shared counter directly; the next list call without a refresh
     * requests that page.
     */
    public void setPageNo(int currentPageNo){
        this.currentPageNo = currentPageNo;
    }

    /**
     * 获取当前用户点过赞的列表
     * @param isreash
     */
    @Override
    public void getPaiseList(boolean isreash) {
        // A refresh restarts at page 1; otherwise the call asks for whatever page the counter
        // already holds.
        if(isreash)
            currentPageNo = 1;
        Log.e("TAG","currentPageNo===="+currentPageNo);
        ApiImp.getInstance().getPaiseList(currentPageNo, PAGE_SIZE, view, new IApiSubscriberCallBack<BaseApiResultData<List<PaiseCommentBean>>>() {
            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PaiseCommentBean>> listBaseApiResultData) {
                boolean isFirstPage = currentPageNo == 1;
                // The counter advances only when a full page of PAGE_SIZE items comes back: 20
                // items on page 1 moves it to 2, while 7 items or a null list leave it at 1, so a
                // later call asks for the same page again.
                if(listBaseApiResultData.getData() != null && listBaseApiResultData.getData().size() == PAGE_SIZE)
                    currentPageNo++;
                // The second argument tells the view whether this is the first page; it is read
                // before the counter advances.
                view.getPaiseListsCallback(listBaseApiResultData.getData(),isFirstPage);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void getCommentUserIds(boolean isreash) {
        if(isreash)
            currentPageNo = 1;
        // Follows the same paging rules as getPaiseList, against the comment endpoint and with the
        // same view callback.
        ApiImp.getInstance().getPCommentUsetIds(currentPageNo, PAGE_SIZE, view, new IApiSubscriberCallBack<BaseApiResultData<List<PaiseCommentBean>>>() {
            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PaiseCommentBean>> listBaseApiResultData) {
                boolean isFirstPage = currentPageNo == 1;
                if(listBaseApiResultData.getData() != null && listBaseApiResultData.getData().size() == PAGE_SIZE)
                    currentPageNo++;
                view.getPaiseListsCallback(listBaseApiResultData.getData(),isFirstPage);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * Next page to request, starting at 1 and shared by both list methods.
     */
    private int currentPageNo = 1;
    /**
     * Items per page; a page of exactly this size is what lets the counter move on.
     */
    public static final int PAGE_SIZE = 20;

}
