/*
 * Contract linking the chat record screen's view and presenter: the presenter loads messages,
 * system notices, briefings and chat user or group info, and the view gets the lists, the lookups
 * tagged with their list position, and the send status of chat messages.
 */
package com.dralenix.township.presenter;

import com.dralenix.township.api.BaseView;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.response.GetJianBaoItemReponse;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.http.response.GroupDetailResponse;

import java.util.List;

public interface HuanXinChatRecordContract {
    interface View extends BaseView<Precenter> {

        void loginHuanXin(boolean isLogin,String errorMsg);

        void getMessage(List<GetMessageResponse> dataList);

        void getNotice(List<GetSystemNoticeResponse> dataList);

        void getJianbao(List<GetJianBaoItemReponse> dataList);

        void createConvasationCallBack(HuanxinIMBean huanxinIMBean,List<HuanxinIMBean> dataList);

        /**
         * positon is the list position from the presenter call, returned so the view can update
         * that row.
         */
        void getIMUserInfo(UserInfo userInfo, int positon);

        void getIMGroupInfo(GroupDetailResponse groupDetailResponse, int positon);

        /**
         * progress and status describe a send in progress; errorMsg is set on failure;
         * msgListPosition picks the message row.
         */
        void sendMsgStatus(boolean isSuccess,int progress, String status,String errorMsg,int msgListPosition);

    }

    interface Precenter extends BasePresenter {

        void loginHuanXin();

        void getMessage();

        void getNotice();

        void getJianbao();

        void createConvasation(String conversationId,List<HuanxinIMBean> dataList);

        void getGroupSetting();

        void getIMUserInfo(long userId, int positon);

        void getIMGroupInfo(long groupId, int positon);
    }
}
