/*
 * Declares the contract between the group-invite screen and its presenter: the presenter starts
 * invite and friend-list requests, and the view receives their results.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public interface InvateUserToGroupContract {

    interface View extends BaseView<Presenter> {

       void inviteJoinGroup(ResponseBean value);

       /**
        * Receives the friend list from both the presenter's getFriendsOfUser and its
        * getInvitationList.
        */
       void getFriendsOfUser(FriendsOfUserBean value);
    }

    interface Presenter extends BasePresenter {

        /**
         * 邀请用户加群
         * @param groupId
         * @param userId
         */
        void inviteJoinGroup(long groupId, int userId);

        /**
         * 获取所有的朋友
         * @param page
         * @param search
         */
        void getFriendsOfUser(int page, String search);

        /**
         * 获取能邀请的好友接口
         * @param groupId
         * @param page
         */
        void getInvitationList(Long groupId,int page);
    }
}
