/*
 * Presenter for the group detail screen. It loads a group's detail and members, commits edits to
 * its name, image, description and location, applies to join and leaves the group. Each network
 * call opens the view's loading dialog first and closes it in onCompleted. Errors are shown as
 * toasts, and successes go back through the view method of the same name. Edit and exit requests
 * turn the group's hx id string into a long with StringUtil.stringToLong. The constructor
 * registers the presenter with its view, and handleMembersList is a separate helper that trims a
 * member list for display.
 */
package com.dralenix.township.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.caldalio.countrymeet.network.ApiImp;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.ApplyJoinGroupRequest;
import com.dralenix.township.http.request.DeleteGroupMemberRequest;
import com.dralenix.township.http.request.EditeGroupInfoRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailPresenter implements GroupDetailContract.Presenter {

    GroupDetailContract.View mView;

    public GroupDetailPresenter(GroupDetailContract.View mView) {
        this.mView = mView;
        this.mView.setmPresenter(this);
    }

    @Override
    public void start() {
        mView.initView();
    }

    @Override
    public void getGroupDetail(final long id,final int type) {
        mView.showLoadingDialog(true);
        Log.e("ssasaas", id + "==" + type + "==" + Constans.getUserInfo().getId());
        // The current user's id is sent with the group id, together with the type passed in.
        ApiImp.getInstance().getGroupDetail(id, Constans.getUserInfo().getId(), type, mView, new IApiSubscriberCallBack<BaseApiResultData<GroupDetailResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<GroupDetailResponse> data) {
                mView.getGroupDetail(data.getData());
            }
        });
    }

    @Override
    public void commitEditeInfo(GroupDetailResponse groupDetailResponse, String headImage, String name, String introdction,ChinaCityResponse chinaCityResponse) {
        mView.showLoadingDialog(true);
        // The request always names the group by its hx id and id; the fields below are added only
        // when they have values.
        EditeGroupInfoRequest request = new EditeGroupInfoRequest(StringUtil.stringToLong(groupDetailResponse.getHxId()), groupDetailResponse.getId());
        // An empty or null image or name leaves that field unset, so the server keeps the current
        // value.
        if (!TextUtils.isEmpty(headImage)) {
            request.setGroupHeadImage(headImage);
        }
        if (!TextUtils.isEmpty(name)) {
            request.setGroupName(name);
        }
        // A null city leaves all six location fields unset. Otherwise province, city and area
        // codes are sent with their display names.
        if(chinaCityResponse != null){
            request.setGroupProvinceCode(chinaCityResponse.getPoviceCode());
            request.setGroupCityCode(chinaCityResponse.getCityCode());
            request.setGroupAreaCode(chinaCityResponse.getCode());
            request.setProvincesCodeName(chinaCityResponse.getPoviceName());
            request.setCityCodeName(chinaCityResponse.getCityName());
            request.setAreasCodeName(chinaCityResponse.getName());
        }
        // The description is set unconditionally, even when it is empty or null.
        request.setGroupDesc(introdction);
        ApiImp.getInstance().editeGroupInfo(request, mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
                // On success the server's returned string is shown as a toast before the view is
                // told the edit is done.
                ToastUtil.showToastLong(data.getData());
                mView.commitEditeInfo();
            }
        });

    }

    @Override
    public void getGroupMembers(long id, int size) {
        mView.showLoadingDialog(true);
        ApiImp.getInstance().getGroupMembers(id, size, mView, new IApiSubscriberCallBack<BaseApiResultData<GroupMembersResponse>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastShort(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<GroupMembersResponse> data) {
                //交换位置
                List<GroupMembersResponse.GroupMember> members = data.getData().getGroupMemberDtos();
                // Swaps any member whose isOwner is 1 into index 0. For example, [A, B, O, C] with
                // owner O at index 2 becomes [O, B, A, C]. If two members are marked owner, the
                // later one ends at the front, and an empty list is passed on unchanged.
                int s = members.size();
                for (int i = 0; i < s; i++) {
                    if (members.get(i).getIsOwner() == 1) {
                        GroupMembersResponse.GroupMember tmp = members.get(0);
                        members.set(0, members.get(i));
                        members.set(i, tmp);
                    }
                }
                data.getData().setGroupMemberDtos(members);
                mView.getGroupMembers(data.getData());
            }
        });
    }


    /**
     * Returns a new list with at most a display limit of members taken from the front of data,
     * without changing data. Types 1 and 2 keep 9, type 3 keeps 10, and any other type keeps 6.
     * For example, type 3 with 15 members gives the first 10, and type 0 with 4 members gives all
     * 4.
     */
    public List<GroupMembersResponse.GroupMember> handleMembersList(int type, List<GroupMembersResponse.GroupMember> data) {
        List<GroupMembersResponse.GroupMember> result = new ArrayList<>();
        int size = data.size();
        switch (type) {
            case 1:
            case 2:
                if (size < 9) {
                    result.addAll(data);
                } else {
                    for (int i = 0; i < 9; i++) {
                        result.add(data.get(i));
                    }
                }
                break;
            case 3:
                if (size < 10) {
                    result.addAll(data);
                } else {
                    for (int i = 0; i < 10; i++) {
                        result.add(data.get(i));
                    }
                }
                break;
            default:
                if (size < 6) {
                    result.addAll(data);
                } else {
                    for (int i = 0; i < 6; i++) {
                        result.add(data.get(i));
                    }
                }
                break;
        }
        return result;
    }

    /**
     * 申请加入群
     */
    @Override
    public void joinGroup(long hxId,long gid) {
        mView.showLoadingDialog(true);
        // The join request names the group by gid and the applicant by the logged-in user's id.
        ApiImp.getInstance().applyJoinGroup(new ApplyJoinGroupRequest(gid, Constans.getUserInfo().getId()), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                mView.showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse response) {
                ToastUtil.showToastLong(response.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> data) {
               // On success a fixed notice says the request was sent, before the view is told.
               ToastUtil.showToastShort("已发送请求,请等待对方回应");
                mView.joinGroup(true);
            }
        });
    }

    /**
     * 退出群
     */
    @Override
    public void exitGroup(GroupDetailResponse response) {
        mView.showLoadingDialog(true);
        // A selectGroupType of 2 leaves through the admin-removal call, and any other value uses
        // the member-removal call. Both build the same request from the hx id as a long, the group
        // id and the current user's id as a string.
        if(response.getSelectGroupType() == 2){
            ApiImp.getInstance().deleteGroupAdmin(new DeleteGroupMemberRequest(StringUtil.stringToLong(response.getHxId()),response.getId(),Constans.getUserInfo().getId()+""), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                @Override
                public void onCompleted() {
                    mView.showLoadingDialog(false);
                }

                @Override
                public void onError(ErrorResponse response) {
                    ToastUtil.showToastLong(response.getMessage());
                }

                @Override
                public void onNext(BaseApiResultData<String> data) {
                    // Either path reports success through exitGroup(true).
                    mView.exitGroup(true);
                }
            });
        }else{
            ApiImp.getInstance().deleteGroupMember(new DeleteGroupMemberRequest(StringUtil.stringToLong(response.getHxId()),response.getId(),Constans.getUserInfo().getId()+""), mView, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                @Override
                public void onCompleted() {
                    mView.showLoadingDialog(false);
                }

                @Override
                public void onError(ErrorResponse response) {
                    ToastUtil.showToastLong(response.getMessage());
                }

                @Override
                public void onNext(BaseApiResultData<String> data) {
                    mView.exitGroup(true);
                }
            });
        }
    }
}
