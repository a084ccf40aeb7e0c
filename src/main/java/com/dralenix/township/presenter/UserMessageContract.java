/*
 * Pairs the presenter and view for the message screen. It covers fetching messages, accepting or
 * rejecting friend and group requests, deleting messages, fetching system notices and updating a
 * message's status. Actions take the message together with its list position. Results reach the
 * view, again with a position, through rejectOrAdd, deleteMessage or upMessageStatus.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.http.response.GetSystemNoticeResponse;

import java.util.List;

public interface UserMessageContract {

    interface Presenter extends BasePresenter {

        void getMessages(int pasth);

        void addFriend(GetMessageResponse getMessageResponse, int position);

        void rejectFriend(GetMessageResponse getMessageResponse, int position, int type);

        /**
         * The position and the type come back in View.deleteMessage.
         */
        void deleteMessage(GetMessageResponse getMessageResponse, int position, int type);

        void getNotice();

        void addGroup(GetMessageResponse getMessageResponse, int position);

        void rejectGroup(GetMessageResponse getMessageResponse, int position, int type);

        void upMessageStatus(GetMessageResponse getMessageResponse, int position);
    }

    interface View extends BaseView<Presenter> {

        /**
         * The list arrives together with an int path that the view receives alongside it.
         */
        void getMessages(List<GetMessageResponse> getMessageResponse, int path);

        /**
         * One callback reports a result with its success flag, a type and the item's position.
         */
        void rejectOrAdd(boolean success, int type, int position);

        void deleteMessage(int position, int type);

        void getNotice(List<GetSystemNoticeResponse> getSystemNoticeResponse);

        void upMessageStatus(GetMessageResponse getMessageResponse, int position);
    }

}
