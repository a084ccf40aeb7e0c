/*
 * Declares the comment-detail presenter and view. The presenter loads a comment's details for a
 * news item or a post, loads replies, posts a reply to a post or news comment with an optional
 * boxed fatherId, and likes comments or replies by position. The view receives comment lists with
 * a first-page flag, reply lists, the posted reply and like results.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.http.response.ReplyCommentResponse;

import java.util.List;

public interface CommentDetailContract {
    interface View extends BaseView<Presenter> {
        void getCommentDetail(List<CommentDetailResponse> commentDetailResponses, boolean isNewComment);

        void getReplyDetail(List<CommentDetailResponse> commentDetailResponses);

        void replyComment(ReplyCommentResponse replyCommentResponse);

        void zanComment(boolean isUp);

        void zanReplay(int position, boolean isUp);
    }

    interface Presenter extends BasePresenter {
        void getNewsCommentDetail(long id, int type);

        void getPostCommentDetail(long id, int type);

        void replyPostComment(long toUserId, long parentId, long newsId, String content, Long fatherId);

        void replyNewsComment(long toUserId, long parentId, long newsId, String content, Long fatherId);

        void zanComment(long postId, long commentId, long userId, int position);

        void getReplyDetail(long commentId, String fatherId);

        void zanReplay(long postId, long commentId, long userId, int position);
    }
}
