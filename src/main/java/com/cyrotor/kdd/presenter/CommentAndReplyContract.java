/*
 * Pairs a presenter that asks for one page of comments and replies on a target with a view that
 * receives the resulting bean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.CommentAndReplyBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface CommentAndReplyContract {
    interface Presenter extends BasePresenter {
         void getCommentAndReply(int targetId,int targetType,int pageIndex);
    }

    interface View extends BaseView<CommentAndReplyContract.Presenter>
    {
        void getCommentAndReply(CommentAndReplyBean commentAndReplyBeam);
    }
}
