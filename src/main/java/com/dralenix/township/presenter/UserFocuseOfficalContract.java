package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.UserFocuseReponse;

import java.util.List;

/**
 * 关注列表
 */

public class UserFocuseOfficalContract {
    /**
     * Operations for the followed-accounts screen; each presenter call produces a matching View
     * callback.
     */
    public interface Presenter extends BasePresenter{
        /**
         * 获取关注列表
         */
        void getUserFocuseOffical();

        /**
         * 取消关注
         * @param itemView
         * @param serverId
         * @param currentPostion
         */
        void cancleFocuse(android.view.View itemView, long serverId, int currentPostion);

        /**
         * 搜索
         * @param content
         */
        void searchFocuseList(String content);

        /**
         * 获取推荐关注官方
         *
         */
        void getRecommendOfficalList();

        /**
         * 关注用户
         * @param itemView
         * @param userId
         * @param position
         */
        void postFollow(android.view.View itemView, long userId, int position);

        /**
         * 获取关注好友列表
         * @param userId
         * @param keyword
         */
        void getFollowerUserList(long userId, String keyword);

        /**
         * 推荐
         * @param pageIndex
         */
        void getRecomUserList(int pageIndex);

        /**
         * Not documented; the shown implementation passes page and the presenter's page size to
         * the search request built from type and keyword.
         */
        void getuser(int type, String keyword, int page);
    }


    /**
     * Callbacks the presenter invokes once a request succeeds.
     */
    public interface  View extends BaseView<Presenter>{
        /**
         * 关注列表
         * @param userFocuseOffical
         */
        void getUserFocuseOffical(List<UserFocuseReponse> userFocuseOffical);

        /**
         * 关注好友列表
         * @param userFocuseUser
         */
        void getUserFocuseUser(List<UserFocuseReponse> userFocuseUser,boolean isFocuse);

        /**
         * 取消关注
         * @param view
         * @param Position
         */
        void cancleFocuse(android.view.View view, int Position);

        /**
         * 获取官方推荐
         * @param data
         */
        void getRecommendOfficalList(List<UserFocuseReponse> data);

        /**
         * 关注用户
         * @param view
         * @param userId
         * @param position
         */
        void postFollow(android.view.View view, long userId, int position);

        /**
         * 推荐
         * @param data
         * @param pageIndex
         */
        void getRecommendUserList(List<UserFocuseReponse> data, int pageIndex);

        /**
         * Receives the results of getuser.
         */
        void setuser(List<UserFocuseReponse> data);
    }
}
