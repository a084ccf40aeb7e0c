/*
 * Declares the like toggle and the deletion of a comment or a comment reply; the deletion
 * callbacks receive the list position the caller passed in, not the server response.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.LikeOrUnLikeRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface CommentLikeContract {
    interface Presenter extends BasePresenter {
         void likeOrUnlike(LikeOrUnLikeRequestBean likeOrUnLikeRequestBean);
         void delComment(int commentId,int position);
         void delCommentReply(int commendReplyId,int position);
    }

    interface View extends BaseView<Presenter>
    {
        void likeOrUnlike(ResponseBean responseBean);
        void delCommentSuccess(int positon);
        void delCommentReplySuccess(int positon);
    }
}
