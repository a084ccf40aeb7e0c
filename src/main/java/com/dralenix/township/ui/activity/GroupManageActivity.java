/*
 * Runs the management screen for one group, which is passed as a serializable GroupDetailResponse
 * under KEY_DATA. Creating GroupManagePresenter makes it hand itself back through setmPresenter,
 * and start() follows. initView sets the invitation and join-authentication switches; toggling
 * either one saves the value under a device-wide key and sends it through the presenter. For
 * admins (selectGroupType 1) the presenter loads the admin list into a grid of up to three members
 * plus invite and remove tiles; other users have the member, transfer and dissolve sections
 * hidden. Member, invite, remove and transfer screens are opened with KEY_TYPE codes, and
 * onActivityResult reacts to the result codes they send back.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.http.bean.GroupDetailEvent;
import com.dralenix.township.http.bean.GroupEvent;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.presenter.GroupManagePresenter;
import com.dralenix.township.presenter.GroupManagecontract;
import com.dralenix.township.ui.adapter.GroupDetailListAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.dralenix.township.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
 * 群管理
 * */

public class GroupManageActivity extends BaseActivity implements GroupManagecontract.View, CompoundButton.OnCheckedChangeListener, GroupDetailListAdapter.IGroupDetailListener {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.group_manage_edite_info)
    TextView groupManageEditeInfo;
    @BindView(R.id.group_manage_member_count)
    TextView groupManageMemberCount;
    @BindView(R.id.group_manage_member_layout_title)
    TextView groupManageMemberLayoutTitle;
    @BindView(R.id.group_manage_member_rv)
    RecyclerView groupManageMemberRv;
    @BindView(R.id.group_manage_member_layout)
    RelativeLayout groupManageMemberLayout;
    @BindView(R.id.group_manage_transfer_group)
    TextView groupManageTransferGroup;
    @BindView(R.id.group_manage_dissolution_group)
    TextView groupManageDissolutionGroup;

    @BindView(R.id.group_manage_allow_invitations_title)
    TextView groupManageAllowInvitationsTitle;
    @BindView(R.id.group_manage_allow_invitations_check_box)
    CheckBox groupManageAllowInvitationsCheckBox;

    @BindView(R.id.group_manage_authentication_title)
    TextView groupManageAuthenticationTitle;
    @BindView(R.id.group_manage_authentication_check_box)
    CheckBox groupManageAuthenticationCheckBox;


    //群成员的adapter
    private GroupDetailListAdapter mAdapter;

    /**
     * The same object is passed to every child screen and is updated in place by
     * onGroupDetailEvent, so later screens see the edited values.
     */
    private GroupDetailResponse groupDetail;
    /**
     * Written only in onCheckedChanged; initView reads the saved values into local variables of
     * the same names, so these fields hold only values set by toggling a switch.
     */
    private int allowFlag;
    private int mangeFlag;

    private GroupManagePresenter mPresenter;


    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group_manage;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // the presenter hands itself back through setmPresenter
        new GroupManagePresenter(this);
        // Must come after the presenter's constructor, because mPresenter is assigned only inside
        // setmPresenter, which that constructor calls.
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setmPresenter(GroupManagecontract.Presenter presenter) {
        mPresenter = (GroupManagePresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Each non-empty field of the event overwrites the matching field of groupDetail; empty fields
     * leave the current value as it is.
     */
    @Subscribe
    public void onGroupDetailEvent(GroupDetailEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getGroupName())) {//群名称
                groupDetail.setGroupName(event.getGroupName());
            }
            if (!TextUtils.isEmpty(event.getGroupHeadImage())) {//群头像
                groupDetail.setGroupHeadImage(event.getGroupHeadImage());
            }
            // The area name decides whether the whole address is copied: all three codes and all
            // three names are taken together, even if some of them are empty.
            if (!TextUtils.isEmpty(event.getAreasCodeName())) {//群地址
                groupDetail.setGroupProvinceCode(event.getGroupProvinceCode());
                groupDetail.setGroupCityCode(event.getGroupCityCode());
                groupDetail.setGroupAreaCode(event.getGroupAreaCode());

                groupDetail.setProvincesCodeName(event.getProvincesCodeName());
                groupDetail.setCityCodeName(event.getCityCodeName());
                groupDetail.setAreasCodeName(event.getAreasCodeName());
            }
            if (!TextUtils.isEmpty(event.getGroupDesc())) {//群介绍
                groupDetail.setGroupDesc(event.getGroupDesc());
            }


        }
    }


    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void initView() {
        title_name.setText("管理群");
        groupManageAllowInvitationsCheckBox.setChecked(true);
        groupDetail = (GroupDetailResponse) getBundle().getSerializable(Constans.KEY_DATA);
        if (groupDetail == null) {
            return;
        }

        // Five columns hold the largest list getAdminMenbers builds: 3 members plus the invite and
        // remove tiles, all in one row.
        groupManageMemberRv.setLayoutManager(new GridLayoutManager(this, 5));

        // The saved flags come before the server values and the listeners, so they send no
        // request and this group's server values win. Both keys are shared by every group
        // opened on this device.
        int allowFlag = (Integer) SharedPreferencesUtil.get(this, "allowFlag", -1);
        int mangeFlag = (Integer) SharedPreferencesUtil.get(this, "mangeFlag", -1);
        // Only a saved 1 checks the invitation box; both 0 and the default -1 leave it unchecked.
        if (allowFlag == 1) {
            groupManageAllowInvitationsCheckBox.setChecked(true);
        }
        else if (allowFlag == 0) {
            groupManageAllowInvitationsCheckBox.setChecked(false);
        }else{
            groupManageAllowInvitationsCheckBox.setChecked(false);
        }
        // Only a saved 1 checks the authentication box; every other case unchecks it.
        if (mangeFlag == 1) {
            groupManageAuthenticationCheckBox.setChecked(true);
        }
        else if (allowFlag == 0) {
            groupManageAuthenticationCheckBox.setChecked(false);
        }else{
            groupManageAuthenticationCheckBox.setChecked(false);
        }

        // These server values overwrite whatever the saved flags set; any value other than 1
        // leaves the box unchecked.
        groupManageAllowInvitationsCheckBox.setChecked(groupDetail.getGroupAllowinvites() == 1);
        groupManageAuthenticationCheckBox.setChecked(groupDetail.getGroupMembersOnly() == 1);
        groupManageAuthenticationCheckBox.setOnCheckedChangeListener(this);
        groupManageAllowInvitationsCheckBox.setOnCheckedChangeListener(this);

        // Only selectGroupType 1 loads the admin list; every other value hides the member,
        // transfer and dissolve sections.
        if (groupDetail.getSelectGroupType() == 1) {//是管理员
            mPresenter.getAdminMenbers(groupDetail);

        } else {
            groupManageMemberLayoutTitle.setVisibility(View.GONE);
            groupManageMemberLayout.setVisibility(View.GONE);
            groupManageTransferGroup.setVisibility(View.GONE);
            groupManageDissolutionGroup.setVisibility(View.GONE);

        }


    }


    //群邀请设置成功
    public void allowMemnerInvitation(){

    }

    //身份认证设置成功
    public void joinAuthentication(){

    }
    //解散群成功
    public void deleteGroup(){
        GroupEvent event = new GroupEvent();
        event.setCreateGroupSuccess(true);

        // 108 is the result code this screen returns to its opener after the group is dissolved.
        setResult(108);
        goBackByQuick();
    }


    @OnClick({R.id.group_manage_edite_info, R.id.group_manage_member_count,
            R.id.group_manage_transfer_group, R.id.group_manage_dissolution_group, R.id.ll_back})
    public void onViewClicked(View view) {
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_back:
                goBackBySlowly();
                break;
            case R.id.group_manage_edite_info://修改群资料

                Bundle bundle = new Bundle();
                bundle.putSerializable(Constans.KEY_DATA, groupDetail);
                redirectActivity(GroupEditeActivity.class, bundle);

                break;
            case R.id.group_manage_member_count://群成员列表

                Bundle bundle2 = new Bundle();
                bundle2.putSerializable(Constans.KEY_DATA, groupDetail);
                // KEY_TYPE tells GroupMembersActivity which mode to open in: 106 here for the
                // member list, 107 for transfer, 102 for invite and 103 for remove.
                bundle2.putInt(Constans.KEY_TYPE, 106);
                redirectActivity(GroupMembersActivity.class, bundle2);



                break;
            case R.id.group_manage_transfer_group://转让群
                Intent intent = new Intent(this, GroupMembersActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable(Constans.KEY_DATA, groupDetail);
                bundle3.putInt(Constans.KEY_TYPE, 107);
                intent.putExtras(bundle3);
                // onActivityResult checks only the result code, so the request codes passed here
                // (103 and 101) are never compared.
                redirectActivityForResult(intent, 103);

                break;
            case R.id.group_manage_dissolution_group://解散群

                // The presenter's delete runs only when the user confirms; cancelling just closes
                // the dialog and sends no request.
                new MessageButtonDialog(this, "温馨提示", "你确定要解散该群组吗？", false, new MessageButtonDialog.MyDialogOnClick() {
                    @Override
                    public void btnOk(Dialog dialog) {
                        mPresenter.deleteGroup(groupDetail);
                    }

                    @Override
                    public void btnNo(Dialog dialog) {
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle saves 1 or 0 under a key shared by all groups, and it does so before the
        // presenter's request has finished, so the saved value does not depend on whether the
        // server accepted it.
        switch (buttonView.getId()) {
            case R.id.group_manage_allow_invitations_check_box://群邀请
                if (isChecked) {
                   allowFlag=1;
                    SharedPreferencesUtil.put(this, "allowFlag", allowFlag);
                    mPresenter.allowMemnerInvitation(groupDetail, 1);
                } else {
                 allowFlag=0;
                    SharedPreferencesUtil.put(this, "allowFlag", allowFlag);
                    mPresenter.allowMemnerInvitation(groupDetail, 0);
                }
                break;
            case R.id.group_manage_authentication_check_box://身份认证
                if (isChecked) {
                  mangeFlag=1;
                    SharedPreferencesUtil.put(this, "mangeFlag", mangeFlag);
                    mPresenter.joinAuthentication(groupDetail, 1);
                } else {
                 mangeFlag=0;
                    SharedPreferencesUtil.put(this, "mangeFlag", mangeFlag);
                    mPresenter.joinAuthentication(groupDetail, 0);
                }
                break;
        }
    }


    //刷新adapter
    @Override
    public void getAdminMenbers(GroupMembersResponse groupAdmins) {
        if (groupAdmins == null) {
            return;
        }
        // The number shown is the admin count minus one, so 4 shows "3". A count below 1 shows
        // "0", clears the drawable and disables the tap that opens the member list.
        if (groupAdmins.getAmdinCount() < 1) {
            groupManageMemberCount.setText("0");
            SetTextViewDrawable.claearView(groupManageMemberCount);
            groupManageMemberCount.setEnabled(false);
        } else {
            groupManageMemberCount.setText("" + (groupAdmins.getAmdinCount() - 1));
        }
        List<GroupMembersResponse.GroupMember> members = new ArrayList<>();

        // At most the first three members are shown: 7 members give 3 tiles, while 2 members give
        // 2.
        int length = groupAdmins.getGroupMemberDtos().size();
        if (length > 3) {
            length = 3;
        }
        for (int i = 0; i < length; i++) {
            members.add(groupAdmins.getGroupMemberDtos().get(i));
        }
        //自定义增加和减少项

        members.add(new GroupMembersResponse.GroupMember("邀请", "2131624190"));
        // The remove tile is added only when at least one real member precedes the invite tile. So
        // 0 members show only invite, and 2 members show 2 + invite + remove = 4 tiles.
        if (members.size() > 1) {
            members.add(new GroupMembersResponse.GroupMember("移除", "2131624191"));
        }


        // The adapter is created once; later reloads, such as after an invite or removal, only
        // replace its data.
        if (mAdapter == null) {
            mAdapter = new GroupDetailListAdapter(members, this);
            groupManageMemberRv.setAdapter(mAdapter);
        } else {
            mAdapter.setDatas(members);
        }
    }


    //adapter 内部点击事件
    @Override
    public void onItemClick(GroupMembersResponse.GroupMember data) {
        // Only tiles whose userId is not positive react to a tap, so tapping a real member does
        // nothing. Among those tiles, the nickname "邀请" opens invite mode (102) and any other
        // opens remove mode (103).
        if (data.getUserId() <= 0) {
            if ("邀请".equals(data.getNickName())) {//邀请
                Intent intent = new Intent(GroupManageActivity.this, GroupMembersActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable(Constans.KEY_DATA, groupDetail);
                bundle2.putInt(Constans.KEY_TYPE, 102);
                intent.putExtras(bundle2);
                redirectActivityForResult(intent, 101);

            }
            else {//移除群成员

                Intent intent = new Intent(GroupManageActivity.this, GroupMembersActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable(Constans.KEY_DATA, groupDetail);
                bundle2.putInt(Constans.KEY_TYPE, 103);
                intent.putExtras(bundle2);
                redirectActivityForResult(intent, 101);

            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A transfer (107) passes the same code back to the
        // opener and closes this screen; an invite or removal (102 or 103) reloads the admin grid
        // from the presenter.
        if (resultCode == 107) { ///转让群成功
            //返回详情界面
            setResult(resultCode);
            goBackByQuick();
        }else if(resultCode == 102||resultCode == 103){
            ///邀请群成员或者移除 群成员 成功之后刷新群管理员列表
            mPresenter.getAdminMenbers(groupDetail);
        }
    }
    @Override
    public void onClick(View v) {

    }
}
