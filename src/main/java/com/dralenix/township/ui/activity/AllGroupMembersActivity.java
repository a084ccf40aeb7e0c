/*
 * Lists a group's members so the user can pick one, and returns that member to the caller.
 * createdViewByBase reads the groupId extra, creates a GroupMembersPresenter that hands itself
 * back through setmPresenter, and starts it. initView asks the presenter for the members, and
 * getGroupMembers fills the list with the result. Tapping a member puts its id, plus its nickname
 * when that is present, into the result intent and closes the screen.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.presenter.GroupMembersContract;
import com.dralenix.township.presenter.GroupMembersPresenter;
import com.dralenix.township.ui.adapter.GroupMemberAdapter;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;

import java.util.List;

public class AllGroupMembersActivity extends BaseActivity implements GroupMembersContract.View, GroupMemberAdapter.ItemOnclick {
    public static final int InvitationToGroupResultCode = 123456;

    @BindView(R.id.title_name)
    TextView title_name;
    private GroupMembersPresenter mPersenter;

    @BindView(R.id.rec_all_memb)
    RecyclerView rec_all_memb;
    private List<GroupMembersResponse.GroupMember> groupMemberDtos;
    private long groupId;
    private GroupMemberAdapter memberAdapter;


    private long userId;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // A missing extra gives groupId 0.
        groupId = getIntent().getLongExtra("groupId", 0);
        title_name.setText("选择需要提醒的人");
        // the presenter registers itself through setmPresenter
        new GroupMembersPresenter(this);
        // Works only because setmPresenter ran during construction; otherwise mPersenter would
        // still be null here.
        mPersenter.start();
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @OnClick({R.id.toolbar_left_tv})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        // Passes the group id with the fixed value 6. The answer comes back through
        // getGroupMembers.
        mPersenter.getGroupMembers(groupId, 6);
    }

    @Override
    public void setmPresenter(GroupMembersContract.Presenter presenter) {
        mPersenter = (GroupMembersPresenter) presenter;
    }


    @Override
    public void getGroupMembers(GroupMembersResponse response) {
        // Each response builds a new adapter and layout manager and adds one more spacing
        // decoration to the list.
        groupMemberDtos = response.getGroupMemberDtos();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        rec_all_memb.addItemDecoration(new LinearLaySpacingItemDecoration(this, 1, 1, R.color.gray_F0));
        memberAdapter = new GroupMemberAdapter(groupMemberDtos, this);
        rec_all_memb.setLayoutManager(linearLayoutManager);
        rec_all_memb.setAdapter(memberAdapter);
    }

    @Override
    public void deleteMember(int position) {

    }

    @Override
    public void deleteMembers() {

    }

    @Override
    public void addGrouAdmin(int adminId) {

    }

    @Override
    public void deleteAdmin(int adminId) {

    }

    @Override
    public void deleteAdmins() {

    }

    @Override
    public void transferGroup() {

    }

    @Override
    public void ItemOnclick(GroupMembersResponse.GroupMember groupMember) {
        // The later setResult call replaces this one, so the caller receives result code 100
        // together with the intent.
        setResult(InvitationToGroupResultCode);
        Intent intent = new Intent();
        // select_name is added only when the nickname is not null, so callers must handle its
        // absence; select_id is always set.
        if (groupMember.getNickName() != null) {
            intent.putExtra("select_name", groupMember.getNickName());
        }
        intent.putExtra("select_id", groupMember.getUserId());
        setResult(100, intent);
        goBackBySlowly();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group_memb;
    }

    @Override
    public boolean isActive() {
        // Reports the view as inactive in every case.
        return false;
    }


}
