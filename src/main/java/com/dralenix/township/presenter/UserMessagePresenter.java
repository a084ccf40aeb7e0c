/*
 * Loads and acts on the signed-in user's message lists for a message screen, driving a
 * UserMessageContract view. Most requests show the view's loading dialog, call a method on the
 * shared ApiImp instance with the view and an anonymous callback, and on success hand the data or
 * the affected list position back to the view, with onCompleted hiding the dialog. Paged lists
 * keep one page counter per message category plus one for system notices; the counters for
 * categories 0 to 4 and for notices move forward only after a page arrives, so repeated calls walk
 * through the pages. The constructor registers this presenter with the view, so it must run before
 * the view calls back into it.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.AgreeJoinGroupRequest;
import com.dralenix.township.http.request.GetMessageRequest;
import com.dralenix.township.http.request.GetSystemNoticeRequest;
import com.dralenix.township.http.request.RejectJoinGroupRequest;
import com.dralenix.township.http.request.UpMessageStatusRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetMessageResponse;
import com.dralenix.township.http.response.GetSystemNoticeResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class UserMessagePresenter implements UserMessageContract.Presenter {

    //全部
    private int allPage = 1;
    //朋友
    private int friendPage = 1;
    //赞
    private int zanPage = 1;
    //评论
    private int commentPage = 1;
    //私信
    private int letterPage = 1;
    //群组
    private int groupPage = 1;
    //通知
    private int noticePage = 1;

    /**
     * Page size sent with both the message and the notice requests; it is public, so a caller can
     * change it before the next request.
     */
    public int size = 30;

    private UserMessageContract.View mView;

    public UserMessagePresenter(UserMessageContract.View view){
        this.mView = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getMessages(int type) {
        mView.showLoadingDialog(true);
        // The request is built for the current user and the category number type, and the switch
        // below picks the page counter for that type; a type outside 0 to 5 leaves setCurrent
        // uncalled.
        GetMessageRequest request = new GetMessageRequest(Constans.getUserInfo().getId(),type);

        switch (type){
            case 0:
                request.setCurrent(allPage);
                break;
            case 1:
                request.setCurrent(friendPage);
                break;
            case 2:
                request.setCurrent(zanPage);
                break;
            case 3:
                request.setCurrent(commentPage);
                break;
            case 4:
                request.setCurrent(letterPage);
                break;
            case 5:
                request.setCurrent(groupPage);
                break;
        }
        request.setSize(size);
        ApiImp.getInstance().getUserMessage(request,mView,new IApiSubscriberCallBack<BaseApiResultData<List<GetMessageResponse>>>(){
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetMessageResponse>> listBaseApiResultData) {
                // The list goes to the view before the counter moves, so the view always gets the
                // page that was asked for; for example, after a first success with type 2, zanPage
                // goes from 1 to 2 and the next getMessages(2) asks for page 2.
                mView.getMessages(listBaseApiResultData.getData(),type);
                switch (type){
                    case 0:
                        allPage++;
                        break;
                    case 1:
                        friendPage++;
                        break;
                    case 2:
                        zanPage++;
                        break;
                    case 3:
                        commentPage++;
                        break;
                    case 4:
                        letterPage++;
                        break;
                    case 5:
                        break;
                }
            }
        });
    }

    @Override
    public void getNotice() {
        mView.showLoadingDialog(true);
        // System notices use their own counter, noticePage, with the same page size; it rises by
        // one after each successful page, so the first call asks for page 1 and the next for page
        // 2.
        ApiImp.getInstance().getSystenNotice(new GetSystemNoticeRequest(noticePage,size),mView,new IApiSubscriberCallBack<BaseApiResultData<List<GetSystemNoticeResponse>>>(){
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetSystemNoticeResponse>> response) {
                mView.getNotice(response.getData());
                noticePage++;
            }
        });
    }

    @Override
    public void rejectFriend(GetMessageResponse response, int type, int position) {

        mView.showLoadingDialog(true);

        UpMessageStatusRequest statusRequest = new UpMessageStatusRequest(response.getId());
        // The message type passed in is sent as the request's A field, and the same type and list
        // position are echoed back to the view so it can update that row.
        statusRequest.setA(type);

        ApiImp.getInstance().upMessageStatus(statusRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<String> response) {
                mView.rejectOrAdd(true,type,position);
            }
        });
    }

    @Override
    public void rejectGroup(GetMessageResponse response,int type , int position) {

        mView.showLoadingDialog(true);


        // The rejection carries the message id, the current user's id and the message's sender id.
        ApiImp.getInstance().rejectJoinGroup(new RejectJoinGroupRequest(response.getId(),Constans.getUserInfo().getId(),response.getSendUserId()), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

                mView.showLoadingDialog(false);

            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> listBaseApiResultData) {
                // For type 1 the view gets no callback after a successful reject; only the loading
                // dialog is hidden.
                if (type != 1) {
                    mView.rejectOrAdd(true, type,position);
                }
            }
        });
    }

    @Override
    public void addGroup(GetMessageResponse response, int position) {

        mView.showLoadingDialog(true);

        // Agreeing sends the message's event id, the current user's id, the sender id and the
        // message id; on success the view is told type 1 whatever type the message came from.
        ApiImp.getInstance().agreeJoinGroup(new AgreeJoinGroupRequest(response.getEventId(),Constans.getUserInfo().getId(),response.getSendUserId(),response.getId()), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> listBaseApiResultData) {
                mView.rejectOrAdd(true,1,position);
            }
        });
    }

    @Override
    public void addFriend(GetMessageResponse response, int position) {
        mView.showLoadingDialog(true);
    }

    @Override
    public void upMessageStatus(GetMessageResponse response, int type) {

        // Marks a message's status with no loading dialog and no reaction to the result: message
        // types 2 and 3 set S to 1, type 4 sets P to 1, and any other type sends only the message
        // id.
        UpMessageStatusRequest request = new UpMessageStatusRequest(response.getId());
        if(response.getMessageType() == 2 || response.getMessageType() == 3){
            request.setS(1);
        }else if(response.getMessageType() == 4){
            request.setP(1);
        }
        ApiImp.getInstance().upMessageStatus(request, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onNext(BaseApiResultData<String> response) {

            }
        });
    }

    @Override
    public void deleteMessage(GetMessageResponse response, int position, int type) {
        mView.showLoadingDialog(true);

        // Deletion sends the current user's id with the message id; on success the view removes
        // the item at position from the list for type.
        ApiImp.getInstance().deleteMessage(Constans.getUserInfo().getId(),response.getId(), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> response) {
                mView.deleteMessage(position,type);
            }
        });
    }
}
