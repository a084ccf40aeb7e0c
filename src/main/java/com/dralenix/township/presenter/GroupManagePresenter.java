/*
 * Handles the group-management screen: changing two group settings, deleting the group and loading
 * the admin list. Each action is one ApiImp call that shows the view's loading dialog first and
 * hides it in onCompleted. Both setting changes go through commitEditeInfo, which sends a full
 * settings request and uses an int type to choose which view callback confirms success. Errors
 * only produce toasts and never reach the view.
 */
package com.dralenix.township.presenter;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.DeleteGroupRequest;
import com.dralenix.township.http.request.EditeGroupInfoRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

public class GroupManagePresenter implements GroupManagecontract.Presenter {
    GroupManagecontract.View mView;

    public GroupManagePresenter(GroupManagecontract.View view) {
        this.mView = view;
        view.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    /**
     * Sends the new members-only value along with the current allow-invites and public flags
     * copied from groupDetailResponse, so the server receives all three and the untouched two keep
     * their values.
     */
    @Override
    public void joinAuthentication(GroupDetailResponse groupDetailResponse, int groupMembersOnly) {
        EditeGroupInfoRequest editeGroupInfoRequest = new EditeGroupInfoRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId());
        editeGroupInfoRequest.setGroupMembersOnly(groupMembersOnly);
        editeGroupInfoRequest.setGroupAllowinvites(groupDetailResponse.getGroupAllowinvites());
        editeGroupInfoRequest.setGroupIsPublic(groupDetailResponse.getGroupIsPublic());
        commitEditeInfo(editeGroupInfoRequest, 1);

    }

    /**
     * Mirror of joinAuthentication: the new allow-invites value goes out with the current
     * members-only and public flags, tagged as type 2.
     */
    @Override
    public void allowMemnerInvitation(GroupDetailResponse groupDetailResponse, int groupAllowinvites) {
        EditeGroupInfoRequest editeGroupInfoRequest = new EditeGroupInfoRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId());
        editeGroupInfoRequest.setGroupAllowinvites(groupAllowinvites);
        editeGroupInfoRequest.setGroupMembersOnly(groupDetailResponse.getGroupMembersOnly());
        editeGroupInfoRequest.setGroupIsPublic(groupDetailResponse.getGroupIsPublic());
        commitEditeInfo(editeGroupInfoRequest, 2);
    }

    @Override
    public void deleteGroup(GroupDetailResponse groupDetailResponse) {
        mView.showLoadingDialog(true);
        DeleteGroupRequest deleteGroupRequest = new DeleteGroupRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId());
        ApiImp.getInstance().deleteGroup(deleteGroupRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {


            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse error) {
                ToastUtil.showToastLong(error.getMessage());

            }

            @Override
            public void onNext(BaseApiResultData<String> model) {
                // The view is told only that deletion succeeded; the response body is not read.
                mView.deleteGroup();
            }
        });
    }

    @Override
    public void commitEditeInfo(EditeGroupInfoRequest editeGroupInfoRequest, final int type) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().editeGroupInfo(editeGroupInfoRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {


            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse error) {
                ToastUtil.showToastLong(error.getMessage());

            }

            @Override
            public void onNext(BaseApiResultData<String> model) {
                // Type 1 confirms the join-verification change; any other value, including 2,
                // confirms the invitation setting.
                if (type == 1) {
                    mView.joinAuthentication();
                } else {

                    mView.allowMemnerInvitation();
                }
            }
        });
    }

    @Override
    public void getAdminMenbers(GroupDetailResponse groupDetailResponse) {
        mView.showLoadingDialog(true);
        // Requests members using the group id and the fixed value 2, and passes the returned
        // GroupMembersResponse straight to the view.
        ApiImp.getInstance().getGroupMembers(groupDetailResponse.getId(), 2, mView, new IApiSubscriberCallBack<BaseApiResultData<GroupMembersResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

                // Unlike the other calls, this failure toast is a fixed message and the server's
                // error text is dropped.
                ToastUtil.showToastLong("查看群管理员失败");
            }

            @Override
            public void onNext(BaseApiResultData<GroupMembersResponse> groupMembersResponseBaseApiResultData) {

                mView.getAdminMenbers(groupMembersResponseBaseApiResultData.getData());

            }
        });
    }
}
