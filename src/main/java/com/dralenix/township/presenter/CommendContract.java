/*
 * Defines the comment-thread contract between Pecenter and its View. Pecenter loads comments for a
 * type id, posts replies to a post or to a comment, loads replies by position and comment id,
 * fetches friends of the user, and adds or removes praise. The View receives comment lists, reply
 * pages with the position and refresh flag echoed back, new replies and praise-removal results.
 */
package com.dralenix.township.presenter;

import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public class CommendContract {
    public interface Pecenter extends BasePresenter {


        void getHomeComments(long typeId);

        void replayPost(long order_id, String content);

        void replayCommendPost(long newsId, long commentId, long replyId, String content);

        void getReplyDetail(int position, long commentId, boolean isrefrash);

        void getFriendsOfUser();
        void replayPost( PostsResponse postsResponse, String content);

        void deletePraise(long postId, long commentId, long replyId, long praiseId, int type, int idx, int type_child);

        void praise(PostsResponse postsResponse, long postId, long commentId, int type, int idx, int type_child);
    }

    public interface View extends BaseView<Pecenter> {

        void sethomeCommentData(List<PlazaConmentListBean> list);

        void getReplyDetailCallback(List<PlazaConmentListBean.AllReplyDtoBean> list, int position, long commentId, boolean isrefrash);

        void replayPost( PlazaConmentListBean allReplyDtoBean);

        /**
         * A default no-op, so views that never show friends need not override it.
         */
        default void setFriendsOfUser(FriendsOfUserBean friendsOfUserBean) {}

        void setDeletePraise(int idx, int type, int type_child);
        void replayPost( PlazaConmentListBean.AllReplyDtoBean allReplyDtoBean, long parentId);
    }
}
