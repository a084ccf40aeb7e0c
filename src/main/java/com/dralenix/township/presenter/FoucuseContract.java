/*
 * Contract for a post feed and the actions on it: following, liking, deleting, sharing,
 * downloading videos and loading several kinds of list. Presenter actions that change one row take
 * an id plus the list position. The matching view callbacks get that position back, so the caller
 * can update just that row.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.ServiceTalkResponse;
import com.dralenix.township.http.response.UserFocuseReponse;

import java.util.List;

public interface FoucuseContract {

    interface Presenter extends BasePresenter {
        /**
         * 关注接口
         */
        void postFollow(android.view.View iv_lead_Concerned, long id, int position);

        /**
         * 获取今日关注帖子列表
         */
        void getFocuseList(boolean isRefrash);

        /**
         * 获取大家谈帖子列表
         */
        void getTalkList(String id);

        /**
         * 获取照片满足列表
         */
        void getLikeList(long id);

        /**
         * 删除帖子
         */
        void deletePost(long id, int index);

        /**
         * 获取个人所有的权益帖子
         */
        void getPostListByUserSelf(long id);

        /**
         * 获取个人的所有服务帖子
         *
         * @param id
         */
        void getServiceTalkList(long id);

        /**
         * 获取帖子列表-关注
         */
        void getFollowList();

        /**
         * 取消关注
         *
         * @param v
         * @param id
         * @param position
         */
        void cancleFocuse(android.view.View v, long id, int position);

        /**
         * 点赞帖子
         */
        void zanPost(PostsResponse postsResponse, int operation, int position);

        /**
         * 删除点赞帖子
         *
         * @param id
         * @param praiseId
         */
        void deletePraise(long id, long praiseId, int type, int position);

        /**
         * 获取官方推荐帖子
         */
        void getUserOfficalList();

        /**
         * 获取推荐用户列表
         */
        void getRecomUserList(int page);

        /**
         * 下载视频
         * @param mp4Url
         */
        void downLoadVideo(String mp4Url);

        /**
         * 分享接口
         */
        void upShareNum(long id);
    }

    /**
     * Most callbacks here answer one presenter method: a list for each load, or a position for
     * each change to a single row.
     */
    interface View extends BaseView<Presenter> {
        void getFollowList(List<PostsResponse> posts);

        void postFollow(android.view.View v, long id, int position);

        void getTalkList(List<PostsResponse> tidingsList);

        void deletePost(int index);

        /**
         * Takes a page flag with the list, while the presenter's getFocuseList takes a refresh
         * flag instead.
         */
        void getPostList(List<PostsResponse> postsResponse, boolean isNextpage);

        void getLikeList(List<PostsResponse> focuseResponseList);

        /**
         * Gets the same android.view.View and position that were given to the presenter's
         * cancleFocuse, without the id.
         */
        void cancleFocuse(android.view.View v, int position);

        void getServiceTalkList(List<ServiceTalkResponse> data);

        /**
         * Reports the new like state as a boolean together with the row position sent to zanPost.
         */
        void zanPost(boolean iszan, int position);

        void setDeletePraise(int position);

        /**
         * Paired with the presenter's getRecomUserList(int page). Besides the list, it takes an
         * int named number.
         */
        void getRecommendUserList(List<UserFocuseReponse> recomCommentListCallBack,int number);
        /**
         * Answers downLoadVideo(mp4Url) with a playable path string instead of the original URL.
         */
        void downLoadVideoCallBack(String playPath);
    }
}
