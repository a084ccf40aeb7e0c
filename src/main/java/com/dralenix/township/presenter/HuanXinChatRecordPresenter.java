/*
 * Presenter for the chat record screen: it fetches messages, system notices, briefings, and user
 * or group details through ApiImp and passes each result straight to the view. sendMsg sends a
 * Hyphenate EMMessage only while Constans.HuanXinLoginStatus is 1, adding group and sender
 * attributes, and reports success, failure and progress through sendMessageStatusUIThread, which
 * moves each report onto the main thread before calling the view. Failed API calls either show a
 * toast or are ignored, depending on the method.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.network.ApiImp;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.request.GetJianBaoItemRequest;
import com.dralenix.township.http.request.GetMessageRequest;
import com.dralenix.township.http.request.GetSystemNoticeRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetJianBaoItemReponse;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HuanXinChatRecordPresenter implements HuanXinChatRecordContract.Precenter {

    /**
     * The view is set by the constructor, which also registers this presenter on it.
     */
    HuanXinChatRecordContract.View mView;

    public HuanXinChatRecordPresenter(HuanXinChatRecordContract.View view) {
        mView = view;
        mView.setmPresenter(this);
    }

    @Override
    public void start() {
        this.mView.initView();
    }

    @Override
    public void getIMUserInfo(long userId,int positon) {
        // The id is sent as a string; failures are ignored, so the view gets nothing for that
        // position.
        ApiImp.getInstance().getUserInfoById(String.valueOf(userId),mView, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {
            @Override
            public void onNext(final BaseApiResultData<UserInfo> baseApiResultData) {
                Log.e("UserInfo",String.valueOf(baseApiResultData.getData()));

                mView.getIMUserInfo(baseApiResultData.getData(),positon);

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }
        });
    }



    @Override
    public void getIMGroupInfo(long groupId,int positon) {
        // Needs a logged-in user for the requester id; a fixed 2 goes with the request.
        ApiImp.getInstance().getGroupDetail(groupId, Constans.getUserInfo().getId(),2,mView, new IApiSubscriberCallBack<BaseApiResultData<GroupDetailResponse>>() {
            @Override
            public void onNext(final BaseApiResultData<GroupDetailResponse> baseApiResultData) {

                mView.getIMGroupInfo(baseApiResultData.getData(),positon);

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }
        });
    }

    /*
    * 登录环信
    * */
    @Override
    public void loginHuanXin() {
        // Without a login the view gets false and a message, and nothing more runs.
        if(!Constans.isLogin()){
            mView.loginHuanXin(false,"账号信息失效，请重新登录");
            return;
        }
        mView.showLoadingDialog(true,"加载中...");

    }



    @Override
    public void getMessage() {
        // Requests page 1 of 100 messages for the current user; the second constructor argument is
        // a fixed 0.
        GetMessageRequest getMessageRequest = new GetMessageRequest(Constans.getUserInfo().getId(), 0);
        getMessageRequest.setCurrent(1);
        getMessageRequest.setSize(100);
        ApiImp.getInstance().getUserMessage(getMessageRequest,mView, new IApiSubscriberCallBack<BaseApiResultData<List<GetMessageResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetMessageResponse>> msgResponse) {
                mView.getMessage(msgResponse.getData());
            }
        });
    }

    @Override
    public void getNotice() {

        ApiImp.getInstance().getSystenNotice(new GetSystemNoticeRequest(1,100),mView, new IApiSubscriberCallBack<BaseApiResultData<List<GetSystemNoticeResponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetSystemNoticeResponse>> systemNoticeResponse) {
                mView.getNotice(systemNoticeResponse.getData());
            }
        });

    }

    /*获取简报列表*/
    @Override
    public void getJianbao() {
        // Failures are ignored, so the view is only called when data arrives.
        ApiImp.getInstance().getJianBaoList(new GetJianBaoItemRequest(100,1),mView, new IApiSubscriberCallBack<BaseApiResultData<List<GetJianBaoItemReponse>>>() {
            @Override
            public void onNext(final BaseApiResultData<List<GetJianBaoItemReponse>> jianBaoItemReponse) {

                mView.getJianbao(jianBaoItemReponse.getData());

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }
        });
    }

    @Override
    public void createConvasation(String conversationId,List<HuanxinIMBean> dataList) {

    }

    @Override
    public void getGroupSetting() {




    }


    /*-----------------------发送聊天------------------------*/
    public void sendMsg(EMMessage message, boolean isSingleChat,long groupId, String groupName, String groupImgUrl, int msgListPosition){
        // Status 1 sends; status 2 and any other value only show a toast, so the view gets no
        // sendMsgStatus for that row.
        if(Constans.HuanXinLoginStatus==1){
            if(!isSingleChat){
                // Group chats also carry the group's name and image so receivers can show the
                // group.
                message.setChatType(EMMessage.ChatType.GroupChat);
                message.setAttribute(Constans.HuanXinExtAttribute_GroupNickName,groupName);
                message.setAttribute(Constans.HuanXinExtAttribute_GroupHeardImage,groupImgUrl);
            }
            // The nickname and avatar attributes carry the sender's own profile, in a group chat
            // too, as HuanXinIMPresenter's single chats do.
            message.setAttribute(Constans.HuanXinExtAttribute_NickName,Constans.getUserInfo().getNickName());
            message.setAttribute(Constans.HuanXinExtAttribute_HeardImage,Constans.getUserInfo().getHeadPortrait());



            // The callback is attached before sendMessage, so every status report for this message
            // comes to it.
            message.setMessageStatusCallback(new EMCallBack() {
                @Override
                public void onSuccess() { LogUtil.e("发送聊天","发送成功");
                    // Success is reported as progress 100 with empty status and error text.
                    sendMessageStatusUIThread(true,100,"","",msgListPosition);

                }

                @Override
                public void onError(int i, String s) { LogUtil.e("发送聊天","发送失败"+s);
                    // Goes through the main thread, like success and progress.
                    sendMessageStatusUIThread(false,0,"",s,msgListPosition);

                }

                @Override
                public void onProgress(int i, String s) { LogUtil.e("发送聊天","正在发送");
                    // Progress is reported with isSuccess false, passing the SDK's percentage and
                    // status text.
                    sendMessageStatusUIThread(false,i,s,"",msgListPosition);

                }
            });
            EMClient.getInstance().chatManager().sendMessage(message);

        }else if(Constans.HuanXinLoginStatus==2){
            ToastUtil.showToastShort("发送失败，你的账号在另外一台设备登录了");

        }else{
            ToastUtil.showToastShort("发送失败，原因：登录聊天失败");

        }

    }

    /**
     * Hops through an IO thread and then observeOn(mainThread), so the view is always updated on
     * the UI thread, whatever thread the SDK callback used.
     */
    private void sendMessageStatusUIThread(final boolean isSuccess, final int progress, final String status,final String errorMsg,final int msgListPosition) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The emitter itself is emitted only as a signal; the consumer ignores the value,
                // and the stream never completes.
                emitter.onNext(emitter);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.sendMsgStatus(isSuccess,progress,status,errorMsg,msgListPosition);
                    }
                });

    }


}
