/*
 * Carries out the group-members screen's operations, each as one ApiImp call of the same shape.
 * The dialog is shown, each write builds its request from the group's hxId (parsed to a long by
 * StringUtil) and its id, onCompleted hides the dialog, and onError toasts the server's message.
 * On success the view method of the same name is called. Single-user operations hand their list
 * position back unchanged, bulk ones take a list of user ids, and every write operation ignores
 * the response body.
 */
package com.dralenix.township.presenter;

import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.AddGroupAdminRequest;
import com.dralenix.township.http.request.DeleteGroupMemberRequest;
import com.dralenix.township.http.request.TransferGroupRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.List;

public class GroupMembersPresenter implements GroupMembersContract.Presenter {

    private GroupMembersContract.View mView;

    public GroupMembersPresenter(GroupMembersContract.View v) {
        this.mView = v;
        // Registers this presenter with the view at construction, so the view can call it as soon
        // as this object exists.
        v.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }


    @Override
    public void getGroupMembers(long hxid, int pageSize) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getGroupMembers(hxid, pageSize, mView, new IApiSubscriberCallBack<BaseApiResultData<GroupMembersResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<GroupMembersResponse> groupMembersResponseBaseApiResultData) {
                // String concatenation makes a null payload log as "null" instead of throwing,
                // before the same payload goes to the view.
                Log.e("GetGroupMembers", groupMembersResponseBaseApiResultData.getData() + "");
                mView.getGroupMembers(groupMembersResponseBaseApiResultData.getData());
            }
        });
    }

    @Override
    public void deleteAdmin(GroupDetailResponse groupDetailResponse, String userId, final int position) {
        mView.showLoadingDialog(true);
        DeleteGroupMemberRequest deleteGroupMemberRequest = new DeleteGroupMemberRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId(), userId);
        ApiImp.getInstance().deleteGroupAdmin(deleteGroupMemberRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> groupMembersResponseBaseApiResultData) {

                mView.deleteAdmin(position);


            }
        });
    }

    @Override
    public void deleteMember(GroupDetailResponse groupDetailResponse, String userId, final int position) {
        mView.showLoadingDialog(true);
        DeleteGroupMemberRequest deleteGroupMemberRequest = new DeleteGroupMemberRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId(), userId);
        ApiImp.getInstance().deleteGroupMember(deleteGroupMemberRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> groupMembersResponseBaseApiResultData) {

                mView.deleteMember(position);


            }
        });
    }

    @Override
    public void deleteMembers(GroupDetailResponse groupDetailResponse, List<String> userId) {
        mView.showLoadingDialog(true);
        // Bulk form: the same request type, built with a list of user ids instead of one, goes to
        // the same endpoint as deleteMember.
        DeleteGroupMemberRequest deleteGroupMemberRequest = new DeleteGroupMemberRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId(), userId);
        ApiImp.getInstance().deleteGroupMember(deleteGroupMemberRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> groupMembersResponseBaseApiResultData) {

                mView.deleteMembers();
            }
        });
    }

    @Override
    public void addGrouAdmin(GroupDetailResponse groupDetailResponse, String userId, final int position) {
        mView.showLoadingDialog(true);
        AddGroupAdminRequest addGroupAdminRequest = new AddGroupAdminRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId(), userId);
        ApiImp.getInstance().addGroupAdmin(addGroupAdminRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

                // Failures here and in transferGroup use a short toast, where the other operations
                // use a long one.
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> groupMembersResponseBaseApiResultData) {

                mView.addGrouAdmin(position);

            }
        });
    }

    @Override
    public void deleteAdmins(GroupDetailResponse groupDetailResponse, List<String> userId) {
        mView.showLoadingDialog(true);
        // Bulk admin removal through deleteGroupAdmin, the list counterpart of deleteAdmin.
        DeleteGroupMemberRequest deleteGroupMemberRequest = new DeleteGroupMemberRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId(), userId);
        ApiImp.getInstance().deleteGroupAdmin(deleteGroupMemberRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> groupMembersResponseBaseApiResultData) {

                mView.deleteAdmins();
            }
        });
    }

    @Override
    public void transferGroup(GroupDetailResponse groupDetailResponse, String userId) {
        mView.showLoadingDialog(true);

        // The request names the receiving user first, then the group's hxId and id. Last comes the
        // current user's id from Constans.getUserInfo(), turned into a string by appending "".
        TransferGroupRequest transferGroupRequest = new TransferGroupRequest(userId, StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId(), Constans.getUserInfo().getId() + "");
        ApiImp.getInstance().transferGroup(transferGroupRequest, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {

                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> groupMembersResponseBaseApiResultData) {

                mView.transferGroup();
            }
        });
    }
}
