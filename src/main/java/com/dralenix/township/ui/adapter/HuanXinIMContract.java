/*
 * Declares the contract between a chat screen and its presenter, built on the com.hyphenate.chat
 * EMMessage type. The presenter takes requests such as logging in, loading and paging a
 * conversation, sending a message and fetching user, group and group-member info. Most of these
 * requests have a callback of the same name on the view that carries the result, and sendMsg pairs
 * with sendMsgStatus.
 */
package com.dralenix.township.ui.adapter;

import com.hyphenate.chat.EMMessage;
import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.http.response.UserHomePageInfoResponse;
import com.dralenix.township.presenter.BasePresenter;

import java.util.List;

public interface HuanXinIMContract {
    /**
     * The view is typed to this contract's Presenter through BaseView.
     */
    interface View extends BaseView<HuanXinIMContract.Presenter> {
        void loginHuanXin(boolean success, String username);

        void getConversation(List<EMMessage> messageList);
        /**
         * @param localId 本地消息id
         * @param state   0发送中，1发送失败，2成功
         */
        void sendMsgStatus(boolean success, int msgId, String localId, String toChatUsername, int state);


        void handleMessageReceived(HuanxinIMBean event);

        void getConversationMore(List<EMMessage> messageList);

        void CompressorImgs(List<String> filePaths);

        void getIMGroupInfo(GroupDetailResponse data);

        void getIMUserInfo(UserHomePageInfoResponse data);

        void getIMGroupMenmberInfo(GroupMembersResponse members);

        void addSendMessage(EMMessage sendMessage);

    }

    interface Presenter extends BasePresenter {
        void loginHuanXin();


        void getConversation(String username);

        /**
         * @param type 0:普通消息
         */
        void sendMsg(EMMessage msg, boolean needSuuzhuang, long praiseNumber, String praiseNumberImgPath, String toChatUsername, int type);

        /**
         * Takes a chat user id, a message id and a page size; its view counterpart
         * getConversationMore receives a message list.
         */
        void getConversationMore(String mTalkuserId, String messageId, int pageSize);

        void handleMessageReceived(List<EMMessage> body, long conversationid);

        void getIMUserInfo(long utid);
        void getIMGroupInfo(long gid);

        void getIMGroupMenmberInfo(long gid);

    }
}
