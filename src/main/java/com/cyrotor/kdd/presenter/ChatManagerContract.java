/*
 * Declares the presenter and view contract for chat management. It covers recommended and searched
 * groups and friends, user tags, per-user lookups, group creation and details, membership,
 * joining, inviting, quitting, defriending, attention lists and group message handling. Most
 * presenter requests have a same-named view callback that receives the parsed bean.
 */
package com.cyrotor.kdd.presenter;

import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.BlackUserBean;
import com.cyrotor.kdd.model.CreateGroupBean;
import com.cyrotor.kdd.model.CreateGroupRequestBean;
import com.cyrotor.kdd.model.FriendsOfUserBean;
import com.cyrotor.kdd.model.GroupInfoBean;
import com.cyrotor.kdd.model.GroupsOfUserBean;
import com.cyrotor.kdd.model.MemberOfGroupBean;
import com.cyrotor.kdd.model.ModifyGroupRequestBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.SearchFriendsBean;
import com.cyrotor.kdd.model.TagsForUserBean;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.presenter.BasePresenter;

public class ChatManagerContract {
    public interface Presenter extends BasePresenter{
        /**
         * sameCity is a String here and in getRecommendFriends, but an int in searchGroup,
         * getMemberOfGroup and getGroupsOfUser.
         */
        void getRecommendGroups(int current, String startTime, String endTime, String sameCity);
        void getFriendsOfUser(int isShop,String keyword);
        void getTagsForUser();
        void getTags();
        void searchUsers(int sex,String tagIds,int age);
        void searchGroup(int current, String keyword, int sameCity);
        void getAdministrativeRegionTree();
        void createGroup(CreateGroupRequestBean bean);
        void getByUser(int userId);
        void getGroupInfo(String groupId);
         void getMemberOfGroup(String groupId,int current , int sameCity);
         /**
          * getMemberOfGroupPart, attention, createCircleGroup, modifyGroup,
          * getHotCircleGroupListOfLocal and searchHotCircleGroupList have no same-named callback
          * in View.
          */
         void getMemberOfGroupPart(String groupId,int isManage);
        void applyJoinGroup(String groupId);
        void inviteJoinGroup(String groupId,String users);
        void quitGroup(String groupId);
        void defriend(String userId);
        void getRecommendFriends(int current, String startTime, String endTime, String sameCity);
        /**
         * Here the second parameter is named action, not targetId as in AttentionContract.
         */
        void attention(int userId, int action);
        void attentionsOrfanses(int isAttentions, int current, String keyword);
        /**
         * Takes the same CreateGroupRequestBean type as createGroup.
         */
        void createCircleGroup(CreateGroupRequestBean groupRequestBean);
        void modifyGroup(ModifyGroupRequestBean bean);
        void dealGroupMessage(int action,int messageId);
        void getGroupsOfUser(int isCreate, String keyword, int sameCity);
        void getHotCircleGroupListOfLocal(int current, String startTime, String endTime);
        void searchHotCircleGroupList(int current, String keyword);
    }

    public interface View extends BaseView<Presenter>{
        /**
         * Several callbacks share a result type. GroupsOfUserBean serves getRecommendGroups,
         * searchGroup and getGroupsOfUser, and TagsForUserBean serves both tag calls.
         * SearchFriendsBean serves searchUsers and getRecommendFriends, and FriendsOfUserBean
         * serves getFriendsOfUser and attentionsOrfanses.
         */
        void getRecommendGroups(GroupsOfUserBean info);
        void getTagsForUser(TagsForUserBean bean);
        void getTags(TagsForUserBean bean);
        void getFriendsOfUser(FriendsOfUserBean bean);
        void searchUsers(SearchFriendsBean bean);
        void getByUser(BlackUserBean bean);
        void searchGroup(GroupsOfUserBean bean);
        void getAdministrativeRegionTree(AdministrativeRegionTreeBean tree);
        void createGroup(CreateGroupBean bean);
        void getGroupsOfUser(GroupsOfUserBean bean);
        void getGroupInfo(GroupInfoBean bean);
        void getMemberOfGroup(MemberOfGroupBean membersBean);
        void applyJoinGroup(ResponseBean responseBean);
        void inviteJoinGroup(ResponseBean responseBean);
        void quitGroup(ResponseBean responseBean);
        void defriend(ResponseBean responseBean);
        void getRecommendFriends(SearchFriendsBean bean);
        void attentionsOrfanses(FriendsOfUserBean bean);
        void dealGroupMessage(ResponseBean responseBean);
    }
}
