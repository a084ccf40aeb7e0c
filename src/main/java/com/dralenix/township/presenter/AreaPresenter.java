/*
 * Presenter for the area screen. It turns view requests into ApiImp calls and sends the replies
 * back through the AreaContract.View callbacks. Post paging is kept in the mutable current field,
 * which advances after each non-empty page and is never reset here, so repeated getPost calls walk
 * forward page by page. Recommended people and share-count updates are single requests with fixed
 * arguments.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.http.request.PostsRequest;
import com.dralenix.township.http.request.UpShareNumRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class AreaPresenter implements AreaContract.Presenter{
    AreaContract.View view;
    /**
     * Static and non-final, so every instance shares one page size, and changing it affects both
     * getPost and getRecomPeople.
     */
    public static  int PAGE_SIZE = 20;
    /**
     * The 1-based page number that the next getPost call will request.
     */
    public  int  current = 1;
    public boolean isLoading = false;

    public AreaPresenter(AreaContract.View view) {
        this.view = view;
        // Registers itself with the view, so building the presenter is enough to wire the pair
        // together.
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        view.initView();
    }

    @Override
    public void getPost(String postsType) {

        ApiImp.getInstance().getPosts(new PostsRequest(postsType, current, PAGE_SIZE, 2), view, new IApiSubscriberCallBack<BaseApiResultData<List<PostsResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                view.getPostList(null,false);
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<PostsResponse>> data) {
                // A zero total is treated like an error: the view gets null and current stays the
                // same, so the next call asks for the same page again.
                if (data.getTotal() == 0) {
                    view.getPostList(null,false);
                } else {
                    // isRefresh is worked out before the increment. The first success has current
                    // 1, so the view is told to refresh and current becomes 2. The next success
                    // then reports false and moves current to 3.
                    view.getPostList(data.getData(),  current==1);
                    current++;
                }
            }
        });
    }

    @Override
    public void getRecomPeople() {
        // The keys are sent as they stand, and the values are a fixed 1 and PAGE_SIZE, so every
        // call asks for the same slice. Errors are ignored and the view is not called.
        HashMap<String,Integer> map = new HashMap<>();
        map.put("c",1);
        map.put("s",PAGE_SIZE);
        ApiImp.getInstance().getRecommUserList(map, view, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> data) {
                view.getRecomPeople(data.getData());
            }
        });
    }


    @Override
    public void upShareNum(long sourceId, long userId) {
        // Reports a share of type transmitType_Post. Every callback is empty, so neither success
        // nor failure reaches the view.
        ApiImp.getInstance().upShareNum(new UpShareNumRequest(sourceId, userId, UpShareNumRequest.transmitType_Post), view, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<String> baseApiResultData) {

            }
        });
    }
}
