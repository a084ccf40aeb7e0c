/*
 * Lists a group's members for one operation, picked by the KEY_TYPE value in the start bundle:
 * viewing members or admins, adding or removing admins, removing members, or transferring the
 * group. initView reads the group and the operation, sets the title and a query type, and asks
 * GroupMembersPresenter for members. The presenter answers through getGroupMembers, which regroups
 * the list into owner, admin and member sections, each led by a header entry, and hands it to
 * GroupMembersAdapter. Adapter events call back into the item listener methods, which call the
 * presenter; its success callbacks shrink or reload the list. datas holds the full sectioned list,
 * and dataMode records whether the adapter shows it or a search subset.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.http.bean.GroupEvent;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.presenter.GroupMembersContract;
import com.dralenix.township.presenter.GroupMembersPresenter;
import com.dralenix.township.ui.adapter.GroupMembersAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.ui.widget.SwipeItemLayout;
import com.dralenix.township.utils.Constans;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * - 选择群成员
 */
public class GroupMembersActivity extends BaseActivity implements GroupMembersContract.View, GroupMembersAdapter.ItemGroupMemberListen {


    /**
     * These codes arrive in the bundle under KEY_TYPE and are returned as the result code after a
     * change.
     */
    public static final int MemebersType_Delete_Member = 101;//删除群成员
    public static final int MemebersType_Add_Admin = 102;//添加群管理员
    public static final int MemebersType_Delete_Admin = 103;//删除群管理员
    public static final int MemebersType_Check_Member = 104;//查看所有群成员
    public static final int MemebersType_Check_Owner_Admin = 105;//查看群管理员(包括群主)
    public static final int MemebersType_Check_Admin = 106;//查看群管理员

    public static final int MemebersType_Transfer_Group = 107;//转让群
    public static final int MemebersType_Delete_Group = 108;

    private GroupMembersAdapter mAdapter;
    @BindView(R.id.group_member_rv)
    RecyclerView groupMemberRv;


    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binding must happen before any bound field such as groupMemberRv or title_name is used.
        ButterKnife.bind(this);
        mPersenter = new GroupMembersPresenter(this);
        mPersenter.start();
    }

    @Override
    protected void onClickTitleBack() {
        // The caller receives the operation code only when something was changed, so it can tell
        // whether to refresh.
        if (addOrDeleteMemberSuccess) {
            setResult(doMemebersType);
        }
        goBackBySlowly();
    }

    /**
     * - 编辑框
     */
    @BindView(R.id.group_member_search_edit)
    NoEmojiEditText groupMemberSearchEdit;

    @BindView(R.id.title_name)
    TextView title_name;
    private GroupMembersPresenter mPersenter;
    private GroupDetailResponse groupDetail;

    /**
     * Holds -1 when the bundle has no type, which skips loading in initView.
     */
    private int doMemebersType;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    /**
     * Created or cleared in getGroupMembers only when a response has at least one member; it stays
     * null until then.
     */
    private LinkedList<GroupMembersResponse.GroupMember> checkMemberList;
    private boolean addOrDeleteMemberSuccess;

    /**
     * - 仅收索
     */

    private int dataMode = 1;//1 为所有成员数据，2为搜索显示数据
    /**
     * The sectioned list last built by getGroupMembers; search filters this list, and an empty
     * search restores it.
     */
    private List<GroupMembersResponse.GroupMember> datas;

    @Override
    public void initView() {
        Bundle bundle = getBundle();
        // Without a bundle nothing loads, and the search watcher is never attached.
        if (bundle == null)
            return;

        groupDetail = (GroupDetailResponse) bundle.getSerializable(Constans.KEY_DATA);
        doMemebersType = bundle.getInt(Constans.KEY_TYPE, -1);

        groupMemberRv.setLayoutManager(new LinearLayoutManager(this));
        groupMemberRv.addItemDecoration(new LinearLaySpacingItemDecoration(this, 1));
        // Loading needs both the group and a positive type; otherwise the title stays unset but
        // search is still wired.
        if (groupDetail != null && doMemebersType > 0) {


            /***
             * - 按操作类型设置标题与查询类型
             */
            int selectType = 0;
            if (doMemebersType == MemebersType_Check_Owner_Admin) {
                title_name.setText("群管理员");
                selectType = 3;
            } else {
                if (doMemebersType == MemebersType_Check_Admin) {
                    title_name.setText("群管理员");
                    selectType = 2;
                } else {
                    if (doMemebersType == MemebersType_Delete_Member || doMemebersType == MemebersType_Delete_Admin) {
                        if (doMemebersType == MemebersType_Delete_Member) {
                            title_name.setText("移除成员");
                            if (groupDetail.getSelectGroupType() == 1) {
                                selectType = 4;
                            } else {
                                selectType = 1;
                            }
                        } else {
                            title_name.setText("移除管理员");
                            selectType = 2;
                        }
                        // Only the two delete modes get the batch button text and swipe handling,
                        // matching the check boxes enabled in getGroupMembers.
                        toolbarRightTv.setText("批量删除");
                        toolbarRightTv.setTextColor(MyApplication.getColorByResId(R.color.black_33));
                        groupMemberRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
                    } else {
                        if (doMemebersType == MemebersType_Transfer_Group) {
                            //转让群
                            title_name.setText("转让群");
                            selectType = 4;

                        } else {
                            if (doMemebersType == MemebersType_Add_Admin) {
                                //添加管理员
                                title_name.setText("添加管理员");
                                selectType = 1;
                            } else {
                                title_name.setText("群成员");
                                selectType = 0;
                            }
                        }
                    }
                }
            }
            // Kept so the batch-delete callbacks can reload with the same query.
            selectMemberType = selectType;
            mPersenter.getGroupMembers(groupDetail.getId(), selectType);
        }
        groupMemberSearchEdit.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);


                // If the search text is typed before the first response arrives, mAdapter and
                // datas are still null here, so nothing is shown yet.
                if (mAdapter == null) {
                    return;
                }
                if (TextUtils.isEmpty(editable)) {
                    //- 显示所有数据
                    mAdapter.setDatas(datas);
                    dataMode = 1;
                } else {
                    //- 搜索显示
                    searchServiceGuide(editable.toString());
                }
            }
        });

    }

    //- 查询
    void searchServiceGuide(String searchStr) {
        //- 拿到所有成员数据
        //- 搜索需要展示的 名字带有关键字 的数据
        List<GroupMembersResponse.GroupMember> searchDatas = new ArrayList<>();
        // Entries with userId below 1 are section headers and are always kept, so headers stay
        // visible even with no matches. Names match by case-sensitive substring: "an" keeps "Dan"
        // but not "Andy".
        for (GroupMembersResponse.GroupMember groupMembers : datas) {
            if (groupMembers.getUserId() < 1) {
                //- 标题
                searchDatas.add(groupMembers);
            } else {
                //用户
                if (groupMembers.getNickName().contains(searchStr)) {
                    searchDatas.add(groupMembers);
                }
            }
        }
        //- 设置展示数据，以及刷新
        mAdapter.setDatas(searchDatas);
        dataMode = 2;
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group_members;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setmPresenter(GroupMembersContract.Presenter presenter) {
        // A presenter of any other class would fail this cast with ClassCastException.
        mPersenter = (GroupMembersPresenter) presenter;
    }

    @Override
    public void getGroupMembers(GroupMembersResponse groupMembersResponse) {
        Log.e("dsasaasasa", "" + groupMembersResponse);
        // A null response or member list leaves the current display unchanged.
        if (groupMembersResponse == null || groupMembersResponse.getGroupMemberDtos() == null) {
            return;
        }
        List<GroupMembersResponse.GroupMember> allMembers = groupMembersResponse.getGroupMemberDtos();


        // An empty response leaves the check list as it was, possibly still null.
        if (allMembers.size() > 0) {
            //勾选列表
            if (checkMemberList != null) {
                checkMemberList.clear();
            } else {

                checkMemberList = new LinkedList<>();
            }
        }

        List<GroupMembersResponse.GroupMember> owners = new ArrayList<>();
        List<GroupMembersResponse.GroupMember> admins = new ArrayList<>();
        List<GroupMembersResponse.GroupMember> members = new ArrayList<>();
        // The owner flag wins: a member flagged both owner and admin lands only in owners.
        for (GroupMembersResponse.GroupMember m : allMembers) {

            if (m.getIsOwner() == 1) {
                owners.add(m);
            } else {
                if (m.getIsAdmin() == 1) {
                    admins.add(m);
                } else {
                    members.add(m);
                }
            }

        }
        // The response's own list is emptied and refilled in section order: owners, then admins,
        // then members.
        allMembers.clear();
        // The owner section is left out for Check_Admin, Delete_Member and Delete_Admin.
        if (doMemebersType != MemebersType_Check_Admin && doMemebersType != MemebersType_Delete_Member && doMemebersType != MemebersType_Delete_Admin) {
            if (owners.size() > 0) {
                allMembers.add(new GroupMembersResponse.GroupMember("群主"));
                allMembers.addAll(owners);
            }
        }
        // The admin section is left out for Add_Admin, and for Delete_Member when
        // getSelectGroupType() is 2. Delete_Member with type 1 keeps the admins.
        if (!(doMemebersType == MemebersType_Delete_Member && groupDetail.getSelectGroupType() == 2)) {
            if (doMemebersType != MemebersType_Add_Admin) {
                //否则添加管理员不需要加入普通管理员成员
                if (admins.size() > 0) {
                    allMembers.add(new GroupMembersResponse.GroupMember("管理员"));
                    allMembers.addAll(admins);
                }
            }

        }
        // When present, the member section always gets its header, even with no members. Traced
        // example: Transfer_Group (107) shows all three sections, while Delete_Admin (103) shows
        // only the admin section.
        if (doMemebersType != MemebersType_Check_Admin && doMemebersType != MemebersType_Check_Owner_Admin && doMemebersType != MemebersType_Delete_Admin) {
            allMembers.add(new GroupMembersResponse.GroupMember("群成员"));
            allMembers.addAll(members);
        }

        // Check boxes are enabled only when the adapter is created, which is why the batch
        // callbacks null the adapter before reloading.
        if (mAdapter == null) {
            mAdapter = new GroupMembersAdapter(allMembers, this);
            if (doMemebersType == MemebersType_Delete_Member || doMemebersType == MemebersType_Delete_Admin) {
                mAdapter.setShowCheckBox(true);
            }
            groupMemberRv.setAdapter(mAdapter);
        } else {
            mAdapter.setDatas(allMembers);
        }
        datas = allMembers;
        // The mode is reset to the full list even if the search box still holds text.
        dataMode = 1;


    }

    @Override
    public void itemMemberClick(GroupMembersResponse.GroupMember member, int pos) {
        // Add_Admin and Transfer_Group ask for confirmation first. Only the OK button calls the
        // presenter, passing the user id as a string.
        Boolean show = false;
        //添加管理员
        if (doMemebersType == MemebersType_Add_Admin) {
            new MessageButtonDialog(this, "温馨提示", "你确定要将 " + member.getNickName() + " 设置为管理员吗?", show, new MessageButtonDialog.MyDialogOnClick() {
                @Override
                public void btnOk(Dialog dg) {
                    // pos is passed along so addGrouAdmin can later remove the promoted row.
                    mPersenter.addGrouAdmin(groupDetail, "" + member.getUserId(), pos);
                }

                @Override
                public void btnNo(Dialog dg) {

                }
            }).show();
        } else if (doMemebersType == MemebersType_Transfer_Group) {
            //转让群
            new MessageButtonDialog(this, "温馨提示", "你确定要将群转让给 " + member.getNickName() + " 吗?", show, new MessageButtonDialog.MyDialogOnClick() {
                @Override
                public void btnOk(Dialog dg) {
                    mPersenter.transferGroup(groupDetail, "" + member.getUserId());
                }

                @Override
                public void btnNo(Dialog dg) {

                }
            }).show();
        } else if (doMemebersType == MemebersType_Check_Member || doMemebersType == MemebersType_Check_Admin || doMemebersType == MemebersType_Check_Owner_Admin) {
            // 查看群成员
            Bundle bundle = new Bundle();
            bundle.putLong(Constans.Key_Id, member.getUserId());
        }


    }

    @Override
    public void itemMemberDeleteClick(GroupMembersResponse.GroupMember member, int pos) {
        // The call is chosen by the member's own admin flag, not by the screen's operation type.
        if (member.getIsAdmin() == 1) {
            //删除管理员
            mPersenter.deleteAdmin(groupDetail, "" + member.getUserId(), pos);
        } else {
            //删除普通群成员
            mPersenter.deleteMember(groupDetail, "" + member.getUserId(), pos);
        }

    }

    @Override
    public void itemMemberCheck(GroupMembersResponse.GroupMember groupMember, boolean isChecked) {
        if (isChecked) {
            // Depends on getGroupMembers having created the list; check boxes exist only once
            // members have loaded.
            checkMemberList.add(groupMember);
        } else {
            checkMemberList.remove(groupMember);
        }

    }


    /**
     * -当前操作的管理员 以及群成员取反 动作
     */
    @Override
    public void deleteAdmin(int pos) {
        addOrDeleteMemberSuccess = true;
        // While searching, pos indexes the filtered list, so the same member is also removed from
        // datas; otherwise clearing the search would bring it back.
        if (dataMode == 2) {
            GroupMembersResponse.GroupMember groupMember = mAdapter.getDatas().get(pos);
            //- 移除实际 list
            datas.remove(groupMember);
        }
        mAdapter.deleteData(pos);
    }

    @Override
    public void deleteMember(int pos) {
        addOrDeleteMemberSuccess = true;
        if (dataMode == 2) {
            GroupMembersResponse.GroupMember groupMember = mAdapter.getDatas().get(pos);
            //- 移除实际 list
            datas.remove(groupMember);
        }
        mAdapter.deleteData(pos);
    }

    @Override
    public void deleteMembers() {
        addOrDeleteMemberSuccess = true;
        // The adapter is destroyed and dropped so the reload builds a fresh one with check boxes
        // enabled. The checks are cleared because the old selections no longer match the new rows.
        mAdapter.destory();
        mAdapter = null;
        checkMemberList.clear();
        mPersenter.getGroupMembers(groupDetail.getId(), selectMemberType);
    }


    @Override
    public void deleteAdmins() {
        addOrDeleteMemberSuccess = true;
        mAdapter.destory();
        mAdapter = null;
        checkMemberList.clear();
        mPersenter.getGroupMembers(groupDetail.getId(), selectMemberType);
    }

    /**
     * Set in initView; stays 0 if loading never started there.
     */
    int selectMemberType = 0;
    @Override
    public void addGrouAdmin(int pos) {
        addOrDeleteMemberSuccess = true;

        // A promoted member leaves the candidate list, using the same search-mode handling as
        // deleteAdmin.
        if (dataMode == 2) {
            GroupMembersResponse.GroupMember groupMember = mAdapter.getDatas().get(pos);
            //- 移除实际 list
            datas.remove(groupMember);
        }
        mAdapter.deleteData(pos);
    }

    @Override
    public void transferGroup() {
        // Returns Transfer_Group (107) as the result code and leaves at once, without waiting for
        // a refresh.
        setResult(MemebersType_Transfer_Group);
        new GroupEvent().setCreateGroupSuccess(true);
        goBackByQuick();
    }

    @OnClick({R.id.ll_more, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                goBackBySlowly();
                break;

            case R.id.ll_more:
                // With nothing checked, the batch button does nothing. Delete_Member sends a
                // member batch; any other mode sends an admin batch.
                if (checkMemberList != null && checkMemberList.size() > 0) {
                    List<String> uids = new ArrayList<>();
                    for (GroupMembersResponse.GroupMember item : checkMemberList) {
                        uids.add("" + item.getUserId());
                    }
                    if (doMemebersType == MemebersType_Delete_Member) {
                        mPersenter.deleteMembers(groupDetail, uids);
                    } else {
                        mPersenter.deleteAdmins(groupDetail, uids);
                    }

                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with repeat count 0, sets the result and leaves; the event
        // still reaches the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (addOrDeleteMemberSuccess) {
                setResult(doMemebersType);
            }
            goBackByQuick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {

    }
}
