/*
 * Runs searches for a SearchControl.View, each independent of the others. searchUsers subscribes
 * directly to the API service on the IO scheduler and delivers on the main thread. getuser,
 * getqunzhu and getdingyuehao go through ApiImp helpers with IApiSubscriberCallBack. Only getuser
 * keeps state: the page counter curent, which isRefresh resets, so paging depends on calls
 * arriving in order.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.model.SearchFriendsBean;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.SearchDingyuehao;
import com.dralenix.township.http.bean.SearchGroup;
import com.dralenix.township.http.request.SearchRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchPsenter implements SearchControl.Psenter {
    private SearchControl.View mView;
    /**
     * PAGESIZE and curent page the user search (getuser).
     */
    private final int PAGESIZE = 20;
    /**
     * The last page requested by getuser; 0 means none yet, so the first request asks for page 1.
     */
    private int curent = 0;

    public SearchPsenter(SearchControl.View view) {
        this.mView = view;
        this.mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void searchUsers(int id, String keyword, int type) {
        mView.showLoadingDialog(true);
        // Work runs on the IO scheduler and results arrive on the main thread, where the view is
        // touched. The dialog is hidden on next, error and completion, and errors are otherwise
        // dropped.
        ApiImp.getInstance().getApiService().searchUsers(id,keyword,type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SearchFriendsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchFriendsBean searchFriendsBean) {
                mView.showLoadingDialog(false);
                mView.searchUsers(searchFriendsBean);
            }

            @Override
            public void onError(Throwable t) {
                mView.showLoadingDialog(false);

            }

            @Override
            public void onComplete() {
                mView.showLoadingDialog(false);

            }
        });

    }


    @Override
    public void searchGroup(int id, String keyword, int type) {


    }


    @Override
    public void getuser(int type, String keyword, final boolean isRefresh) {
        // Refresh resets the counter before the increment, so a refresh asks for page 1 and each
        // later non-refresh call asks for the next page. For example, a refresh followed by two
        // more calls requests pages 1, 2 and 3 of 20 items. The counter moves forward even if the
        // request fails.
        if (isRefresh) {
            curent = 0;
        }
        curent++;
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getSearchs(curent, PAGESIZE, new SearchRequest(type, keyword), mView, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                mView.setuser(data.getData(), isRefresh);
            }

            @Override
            public void onCompleted() {
                // The dialog is hidden here and on error, not in onNext.
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mView.showLoadingDialog(false);
            }
        });
    }

    @Override
    public void getqunzhu(int type, String keyword) {
        // No loading dialog is shown and errors are ignored, so a failed search leaves the view
        // unchanged.
        ApiImp.getInstance().getqunzu(new SearchRequest(type, keyword), mView, new IApiSubscriberCallBack<BaseApiResultData<List<SearchGroup>>>() {
            @Override
            public void onNext(BaseApiResultData<List<SearchGroup>> data) {
                mView.setqunzhu(data.getData());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
            }
        });
    }

    @Override
    public void getdingyuehao(int type, String keyword) {
        // Same pattern as getqunzhu: results go straight to the view and failures are silent.
        ApiImp.getInstance().getSearchdingyuehao(new SearchRequest(type, keyword), mView, new IApiSubscriberCallBack<BaseApiResultData<List<SearchDingyuehao>>>() {
            @Override
            public void onNext(BaseApiResultData<List<SearchDingyuehao>> data) {
                mView.setdingyuehao(data.getData());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
            }
        });
    }
}
