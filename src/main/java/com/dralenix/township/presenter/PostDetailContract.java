/*
 * Declares the two halves of a presenter/view pair for a post screen: Presenter takes requests
 * such as loading comments, replies, liked posts, ads, follows or a video download, and View
 * receives each outcome as a callback. Most requests are answered through a View method of the
 * same or a matching name, so getZanDetail is answered by getZanDetail and getReplyDetail by
 * getReplyDetailCallback. View is typed on this Presenter through BaseView, and the presenter
 * registers itself with the view when it is built.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.BannerAndAdvResponse;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.http.response.OfficalAccountResponse;
import com.dralenix.township.http.response.PlazaConmentListBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ZanDetailReponse;

import java.util.List;

public interface PostDetailContract {
    interface View extends BaseView<Presenter> {
        void getZanDetail(List<ZanDetailReponse> response);

        void getOfficalPageDetail(OfficalAccountResponse response);

        /**
         * groupPositon and replyId echo the request's arguments so the view can tell which comment
         * group the replies belong to; isFirst is the refresh flag the request was made with.
         */
        void getReplyDetailCallback(List<PlazaConmentListBean.AllReplyDtoBean> response, int groupPositon, long replyId, boolean isFirst);

        /**
         * Three replayPost overloads: one carries a reply under comment commenId, one a new
         * top-level comment, and one only a success flag.
         */
        void replayPost(PlazaConmentListBean.AllReplyDtoBean bean, long commenId);

        void replayPost(PlazaConmentListBean response);

        void replayPost(boolean isSuess);

        void getPostNewComments(List<CommentDetailResponse> responses, boolean isFirst);

        void getPostHotComments(List<CommentDetailResponse> responses, int page, boolean isFirst);

        void deleteMarkPost(boolean isSuess);

        void markPost(boolean isSuess);

        void zanComment(int postion, boolean isSucess);

        void zanPost(boolean isSuess);

        void postFollow(long userId, int position);

        void getPostList(List<PostsResponse> rows, boolean isRefresh);

        void zanPost(boolean isSuess, int groupPositon);

        void downLoadVideoCallBack(String fileName);

        void setDeletePraise(int position);

        /**
         * The presenter returns isList and the positions unchanged from its six-argument
         * deletePraise, and fills parentPosition with the entity type.
         */
        void setDeletePraise(int parentPosition, int groupPositon, int childrenPositon, boolean isList);

        void sethomeCommentData(List<PlazaConmentListBean> data, int type);


        void getPostInfoById(PostsResponse response);

        void getAdvs(List<BannerAndAdvResponse> response);

        void queryCircleList(List<PostsResponse> response);

        void cancleFocuse(int postion);


    }

    interface Presenter extends BasePresenter {
        void getZanDetail(long serviceId);


        void getOfficalPageDetail(long id);

        /**
         * refresh true restarts reply paging at page 1, and false moves on to the next page.
         */
        void getReplyDetail(int groupPositon, long repliId, boolean refresh);

        /**
         * Arguments bind by position, so the implementation receives the second argument under the
         * name isAdoption and the third under userId.
         */
        void replayCommendPost(long commendId, long userId, long isAdoption, String comment);

        void replayPost(long serviceid, String conent);

        void getPostList();

        void getPostComments(long postId, int type);

        void replayPost(PostsResponse response, String comment);

        void getAdvs(int pageIndex);

        void getPostInfoById(long postId);
        void upShareNum(long id);

        void praise(long sourceId, long sourceUserId, int type, int position);


        /**
         * The implementation names the last parameter keyword and forwards it to the query
         * unchanged.
         */
        void queryCircleList(String province, String city, String counity, String townId, String doubleFlag);

        void cancleFocuse(long userId, int position);

        void downLoadVideo(String videoUrl);

        void deleteMarkPost(PostsResponse response);

        void postFollow(long userId, int position);

        void deletePraise(long entityId, long userId, int entityType, int position);

        void deletePraise(long entityId, long userId, int entityType, int groupPositon, int childrenPosition, boolean isList);

        void getHomeComments(long postId);

    }
}
