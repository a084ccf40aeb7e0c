/*
 * Loads a user's groups for the group-list view. getUserGroup shows the loading dialog, asks
 * ApiImp for the groups and hides the dialog in onCompleted. On error it toasts the server
 * message; on success it passes the returned list to the view.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetUserGroupsResponse;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class GroupPresenter implements GroupContract.Presenter {

    /**
     * Protected, so subclasses can reach the view directly.
     */
    protected GroupContract.View mView;

    public GroupPresenter(GroupContract.View v) {
        this.mView = v;
        v.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getUserGroup(long userId) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getUserGroups(userId, mView, new IApiSubscriberCallBack<BaseApiResultData<List<GetUserGroupsResponse>>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetUserGroupsResponse>> listBaseApiResultData) {

                // The list goes to the view as received, with no null or empty check here.
                mView.getUserGroup(listBaseApiResultData.getData());
            }
        });
    }
}
