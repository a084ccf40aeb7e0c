/*
 * Adds follow and unfollow requests to AreaPresenter for a TownContact.View. Each request shows
 * the loading dialog, calls ApiImp with a PostFollowRequest and hides the dialog on success or
 * error. Only success reaches the view.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.presenter.AreaPresenter;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.PostFollowRequest;
import com.dralenix.township.http.response.BaseApiResultData;

public class TownPressenter extends AreaPresenter implements TownContact.Presenter {

    public TownPressenter(TownContact.View mView) {
        super(mView);
        this.mView=mView;
    }
   /**
    * Kept as TownContact.View and set after super(mView), so the town-only callbacks are reachable
    * without a cast.
    */
   private TownContact.View mView;


    @Override
    public void attention(long homeId, int upUserId) {
        mView.showLoadingDialog(true);
        // homeId and the followed user's id go to postattention separately. The Integer the server
        // returns is passed straight to setHomeattention, and errors only hide the dialog.
        ApiImp.getInstance().postattention(homeId, new PostFollowRequest(upUserId), mView, new IApiSubscriberCallBack<BaseApiResultData<Integer>>() {
            @Override
            public void onNext(BaseApiResultData<Integer> data) {
                mView.showLoadingDialog(false);
                mView.setHomeattention(data.getData());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false);
            }
        });

    }

    @Override
    public void cancleFocuse(long upUserId, int position) {
        mView.showLoadingDialog(true);
        // The request body carries 0 and the view argument is null. On success the caller's
        // position is passed back unchanged to the view's cancleFocuse.
        ApiImp.getInstance().cancleFocuse(upUserId, new PostFollowRequest(0), null, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onNext(BaseApiResultData<String> data) {
                mView.showLoadingDialog(false);
                mView.cancleFocuse(position);

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse response) {
                mView.showLoadingDialog(false);

            }
        });
    }

}
