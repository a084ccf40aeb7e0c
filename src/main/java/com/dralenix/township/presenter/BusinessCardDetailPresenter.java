/*
 * Loads a user's card detail and sends friend requests through ApiImp, showing a loading dialog
 * while a call runs and reporting results to the view. Both calls send the id from
 * Constans.getUserInfo() as the current user's id.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.AddOrDeleteFriendsRequest;
import com.dralenix.township.http.request.GetBusinessCardDetailRequest;
import com.dralenix.township.http.request.SendLetterRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetBusinessCardDetailResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;

public class BusinessCardDetailPresenter  implements BusinessCardDetailConstract.Presenter{

    BusinessCardDetailConstract.View  mView;


    public BusinessCardDetailPresenter(BusinessCardDetailConstract.View view){
        mView = view;
        mView.setmPresenter(this);
    }
    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getBusinessCarDetail(long userId) {
        mView.showLoadingDialog(true);

        // The request carries the viewed user's id together with the current user's id.
        ApiImp.getInstance().getBusinessCardDetail(new GetBusinessCardDetailRequest(userId, Constans.getUserInfo().getId()), mView, new IApiSubscriberCallBack<BaseApiResultData<GetBusinessCardDetailResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                Log.e("dsdsdsds11",response.getMessage()+"");
                // A failure reaches the view as a null detail, so getBusinessCarDetail must accept
                // null.
                mView.getBusinessCarDetail(null);
            }

            @Override
            public void onNext(BaseApiResultData<GetBusinessCardDetailResponse> getBusinessCardDetailResponseBaseApiResultData) {
                mView.getBusinessCarDetail(getBusinessCardDetailResponseBaseApiResultData.getData());
            }
        });
    }

    @Override
    public void addFriend(long userId) {
        mView.showLoadingDialog(true);
        // A friend request is sent as a letter from the current user to userId, with message type
        // 1.
        SendLetterRequest _Request =new SendLetterRequest();
        _Request.setMessageType(1);
        _Request.setSendUserId(Constans.getUserInfo().getId());
        _Request.setReceiveUserId(userId);
       ApiImp.getInstance().sendLetter(_Request, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
           @Override
           public void onCompleted() {
               mView.showLoadingDialog(false);
           }

           @Override
           public void onError(ErrorResponse response) {
               ToastUtil.showToastLong(response.getMessage());
           }

           @Override
           public void onNext(BaseApiResultData<String> stringBaseApiResultData) {
               // The toast tells the user the request was sent and that the other side's reply is
               // awaited.
               ToastUtil.showToastShort("已发送请求,请等待对方回应");

               // The view is told only after the server accepts the letter; on error only a long
               // toast with the message appears.
               mView.addFriend();
           }
       });
    }

    @Override
    public void deleteFriend(long userId) {
        mView.showLoadingDialog(true);

        new AddOrDeleteFriendsRequest(Constans.getUserInfo().getId(), userId);
    }
}
