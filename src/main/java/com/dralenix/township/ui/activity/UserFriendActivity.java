/*
 * Loads the signed-in user's friends, shows them with checkboxes and greys out ids already in the
 * group, as the adapter receives. Setup reads the group and member ids from the bundle before
 * fetching, so the adapter built in onNext can be given them. friendCheck keeps the selected ids.
 * invite sends those ids with the group's identifiers to addGroupMember. On success the screen
 * sets the result code and closes; on failure it shows the server's message and stays.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.bean.UserFriendPinyin;
import com.dralenix.township.http.request.AddGroupMembersRequest;
import com.dralenix.township.http.request.GetFriendsRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetFriendsResponse;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.ui.adapter.UserFriendsAdapter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * - 邀请好友入群：勾选好友（已在群中的不可选），确定后加入群并返回 InvitationToGroupResultCode
 */
public class UserFriendActivity extends BaseActivity implements UserFriendsAdapter.UserFriendItemListen {

    /**
     * The caller compares the result code against this value, 123456, to know members were added.
     */
    public static final int InvitationToGroupResultCode = 123456;

    private GroupDetailResponse groupDetail;
    /**
     * Stays null when the screen has no bundle; it is passed to the adapter as is.
     */
    private List<Long> groupMembersId;
    /**
     * Holds each selected id at most once, as friendCheck keeps it.
     */
    private final List<Long> invitationToGroupFriendsId = new ArrayList<>();
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.user_friends_rv)
    RecyclerView userFriendsRv;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_user_friend;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolBar("", "邀请好友");
        toolbarRightTv.setText("确定");
        // Without a bundle both group fields stay null, and invite then refuses with the "select
        // friends" toast.
        Bundle bundle = getBundle();
        if (bundle != null) {
            groupDetail = (GroupDetailResponse) bundle.getSerializable(Constans.KEY_DATA);
            groupMembersId = (List<Long>) bundle.getSerializable(Constans.KEY_LIST_DATA);
        }
        userFriendsRv.setLayoutManager(new LinearLayoutManager(this));
        getFriends();
    }

    private void getFriends() {
        // Asks for page 1 with 100 per page, so only the first 100 friends can be listed.
        GetFriendsRequest request = new GetFriendsRequest(Constans.userInfo.getId(), 1, 100);
        ApiImp.getInstance().getFriends(request, this, new IApiSubscriberCallBack<BaseApiResultData<List<GetFriendsResponse>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ErrorResponse e) {
                ToastUtil.showToastLong(e.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetFriendsResponse>> result) {
                List<UserFriendPinyin> friends = new ArrayList<>();
                // Null data gives an empty list, and the adapter is still set so the list shows
                // empty.
                if (result.getData() != null) {
                    for (GetFriendsResponse f : result.getData()) {
                        // The remark name wins unless empty: remark "" with nickname "Li" shows
                        // "Li".
                        String name = TextUtils.isEmpty(f.getRemarksName()) ? f.getUserNickName() : f.getRemarksName();
                        friends.add(new UserFriendPinyin(f.getAge(), f.getSex(), f.getUserHeadImage(), f.getUserId(), name));
                    }
                }
                // A new adapter is built for each response, with this activity as its item
                // listener so checks reach friendCheck.
                UserFriendsAdapter adapter = new UserFriendsAdapter(UserFriendActivity.this, R.layout.item_user_home_page_friends, friends, UserFriendActivity.this);
                adapter.setShowCheckBox(true);
                adapter.setGroupMembersId(groupMembersId);
                userFriendsRv.setAdapter(adapter);
            }
        });
    }

    @OnClick(R.id.ll_more)
    void invite() {
        // A missing group and an empty selection both give the same toast, and no request is sent.
        if (groupDetail == null || invitationToGroupFriendsId.isEmpty()) {
            ToastUtil.showToastShort("请选择好友");
            return;
        }
        // The loading dialog is hidden in onCompleted or onError.
        showLoadingDialog(true);
        // The group's hx id is a string and is converted to a long for the request.
        AddGroupMembersRequest request = new AddGroupMembersRequest(StringUtil.stringToLong(groupDetail.getHxId()),
                groupDetail.getId(), groupDetail.getSelectGroupType(), invitationToGroupFriendsId);
        ApiImp.getInstance().addGroupMember(request, this, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse e) {
                showLoadingDialog(false);
                ToastUtil.showToastLong(e.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<String> result) {
                // The result code is set before leaving so the caller receives it.
                setResult(InvitationToGroupResultCode);
                goBackBySlowly();
            }
        });
    }

    @Override
    public void friendCheck(boolean isChecked, UserFriendPinyin pinyin, int postion) {
        if (isChecked) {
            // Checking an already-selected friend again adds nothing.
            if (!invitationToGroupFriendsId.contains(pinyin.getUserId())) {
                invitationToGroupFriendsId.add(pinyin.getUserId());
            }
        } else {
            // Long.valueOf makes this remove the matching id value, not an element at a position.
            invitationToGroupFriendsId.remove(Long.valueOf(pinyin.getUserId()));
        }
    }

    /**
     * The delete, row and avatar events do nothing on this screen.
     */
    @Override
    public void deleteFriendClick(UserFriendPinyin pinyin, int postion) {
    }

    @Override
    public void friendClick(UserFriendPinyin userFriends) {
    }

    @Override
    public void friendImageClick(UserFriendPinyin pinyin) {
    }
}
