/*
 * Pairs a presenter that loads feedback options for a position and submits one chosen key with a
 * view that receives the list and a submit-finished callback.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.GetFeedBackListResponse;

import java.util.List;

/**
 * 意见反馈
 */

public interface FeedBackListContract {
    interface Presenter extends BasePresenter {
        void getFeedBackListById(int position);
        void submitFeedBackListItemId(int key);
    }

    interface View extends BaseView<Presenter>{
        void getFeedBackListById(List<GetFeedBackListResponse> mList);
        void submitFeedBackListItemId();
    }
}
