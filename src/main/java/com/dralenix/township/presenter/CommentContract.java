/*
 * Declares a comment list screen's presenter and view. CommentPresentI fetches newest and hottest
 * comments for a type id and type with a refresh flag, posts replies, likes comments by position
 * and loads adverts. CommentViewI receives the lists, a reply result, the liked position with a
 * fullness flag and the BannerAndAdvResponse list.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.CommentDetailResponse;

import java.util.List;

public interface CommentContract {
    interface CommentViewI extends BaseView<CommentPresentI> {
        void getNewCommentList(List<CommentDetailResponse> list, boolean isNewComment);

        void getHotCommentList(List<CommentDetailResponse> list, boolean isNewComment);

        void replay(boolean isNewComment);

        void zanComment(int position, boolean isFull);

        void getAdv(List<BannerAndAdvResponse> list);

    }

    interface CommentPresentI extends BasePresenter {
        void replay(String postType, long id, long commentId, String content);

        void getNewCommentList(String typeId, String type, boolean isRef);

        void getHotCommentList(String typeId, String type, boolean isRef);

        void zanComment(long typeId, long commentId, long userId, int position);

        void getAdv();
    }
}
