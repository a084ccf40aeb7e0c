/*
 * Shows one chat group's details in one of two modes. With no title extra it is a view screen;
 * with a title it is the screen shown after a group is created, with a "完成" save button. initView
 * reads the extras and asks the presenter for the group, then getGroupDetail stores it, inflates
 * one header stub and requests the member list. getGroupMembers then fills a five-column grid with
 * action tiles. The top and do-not-disturb switches post per-user settings through ApiImp and
 * mirror do-not-disturb into the Hyphenate client. EventBus edits patch the stored group, so they
 * must arrive after getGroupDetail has run.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.GlideApp;
import com.caldalio.countrymeet.network.ApiImp;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.ChinaCityDialogListenInterface;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.IGroupDetailMenuDialogListen;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.GetGroupSettingReponse;
import com.dralenix.township.http.bean.GroupDetailEvent;
import com.dralenix.township.http.bean.GroupEvent;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.request.PostGroupSettingRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.http.response.GroupMembersResponse;
import com.dralenix.township.presenter.GroupDetailContract;
import com.dralenix.township.presenter.GroupDetailPresenter;
import com.dralenix.township.ui.adapter.GroupDetailListAdapter;
import com.dralenix.township.ui.dialog.GroupDetailMenuDialog;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.UserItemView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view. It also takes member-tile clicks from the adapter, area picks from
 * the city dialog, the exit choice from the menu dialog and the changes of both setting switches.
 */
public class GroupDetailActivity extends BaseActivity implements GroupDetailContract.View,
        GroupDetailListAdapter.IGroupDetailListener, ChinaCityDialogListenInterface, IGroupDetailMenuDialogListen,
        CompoundButton.OnCheckedChangeListener {


    /**
     * These three are not bound by ButterKnife. groupDetailImage is set by either header stub,
     * groupDetailName only by checkGroupInfo and circleImageView only by createGroupSuccess, so
     * the ones that belong to the other mode stay null.
     */
    TextView groupDetailName;
    ImageView groupDetailImage;
    CircleImageView circleImageView;
    @BindView(R.id.group_detail_view_stub_layout)
    FrameLayout groupDetailViewStubLayout;
    @BindView(R.id.group_detail_view_stub_create_success)
    ViewStub groupDetailViewStubCreateSuccess;
    @BindView(R.id.group_detail_view_stub_info)
    ViewStub groupDetailViewStubInfo;
    @BindView(R.id.group_detail_area)
    UserItemView groupDetailArea;
    @BindView(R.id.group_detail_introduce)
    TextView groupDetailIntroduce;
    @BindView(R.id.group_detail_introduce_layout)
    LinearLayout groupDetailIntroduceLayout;
    @BindView(R.id.group_detail_members)
    RecyclerView groupDetailMembers;
    @BindView(R.id.group_detail_applied_for_btn)
    Button groupDetailAppliedForBtn;
    @BindView(R.id.group_detail_members_count)
    TextView groupDetailMembersCount;
    @BindView(R.id.group_detail_manager)
    TextView groupDetailManager;
    @BindView(R.id.group_detail_manager_layout)
    RelativeLayout groupDetailManagerLayout;
    @BindView(R.id.group_detail_introduce_edite)
    TextView groupDetailIntroduceEdite;
    @BindView(R.id.group_detail_members_count_layout)
    RelativeLayout groupDetailMembersCountLayout;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.group_detail_member_list_count)
    TextView groupDetailMemberListCount;
    @BindView(R.id.group_detail_member_list_title)
    TextView groupDetailMemberListTitle;
    /**
     * True when no title extra was passed, so checkGroupInfo ran; false on the creation screen. It
     * decides whether the chat button and the menu icon appear.
     */
    private boolean isCheckInfo;

    private GroupDetailMenuDialog groupDetailMenuDialog;

    private GroupDetailPresenter mPresenter;
    private GroupDetailResponse groupDetail;
    /**
     * Set only when the group type is 4, from the member flagged isOwner == 1. Otherwise it stays
     * 0, and the apply button checks for that.
     */
    private long ownerId;
    private GroupDetailListAdapter mAdapter;
    /**
     * Read from the KEY_FLAG extra. When true, the "进入聊天" button is never made visible and a
     * missing owner id produces a toast.
     */
    private boolean fromImActivty = false;
    @BindView(R.id.rl_delete_message)
    RelativeLayout rl_delete_message;
    @BindView(R.id.group_qr_code)
    TextView group_qr_code;
    @BindView(R.id.group_qr_code_enter)
    TextView group_qr_code_enter;
    @BindView(R.id.group_detail_msg_set_layout)
    RelativeLayout group_detail_msg_set_layout;
    @BindView(R.id.group_detail_set_group_top_check_box)
    CheckBox group_detail_set_group_top_check_box;
    @BindView(R.id.group_detail_set_group_mess_check_box)
    CheckBox group_detail_set_group_mess_check_box;
    /**
     * Read from the Key_Id extra, with 0 as the default. It matches the saved settings and fills
     * the setting request; presenter calls made after loading use groupDetail.getId() instead.
     */
    private long groupId;

    private int disturbStatus;//0启用 1关闭
    private int isTop;//0不置顶 1置顶
    /**
     * Read from the "groupSettingId" extra. postGroupSetting sends any non-positive value as 0.
     */
    private int settingId;
    /**
     * Its user id names the IM conversation that the delete-history dialog clears; without it the
     * dialog only sets the "isOk" preference.
     */
    private HuanxinIMBean huanxinIMBean;
    /**
     * User ids from the latest member load. The list is cleared and refilled on each load, then
     * handed to the invite screen.
     */
    private List<Long> membersId;


    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }


    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_group_detail;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The new presenter is not kept here; mPresenter is assigned only in setmPresenter, so the
        // start() call below needs that callback to have run during construction.
        new GroupDetailPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Each field is copied only when non-empty, so an event carrying just
     * a new name leaves the rest untouched. It dereferences groupDetail, so it needs
     * getGroupDetail to have run first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupDetailEvent(GroupDetailEvent event) {
        if (null != event) {
            if (!TextUtils.isEmpty(event.getGroupName())) {
                groupDetail.setGroupName(event.getGroupName());
                if (null != groupDetailName) {
                    groupDetailName.setText(event.getGroupName());
                }
            }

            if (!TextUtils.isEmpty(event.getGroupHeadImage())) {
                groupDetail.setGroupHeadImage(event.getGroupHeadImage());
                if (null != groupDetailImage) {
                    // Both modes load the same head image into groupDetailImage, which exists
                    // whichever stub was inflated.
                    if (isCheckInfo) {
                        GlideApp
                                .with(this).load(MyApplication.appFileServerPath + event.getGroupHeadImage())
                                .dontAnimate()
                                .placeholder(R.mipmap.ico_default_news_img)
                                .error(R.mipmap.ico_default_news_img)
                                .into(groupDetailImage);
                    } else {
                        GlideApp
                                .with(this).load(MyApplication.appFileServerPath + event.getGroupHeadImage())
                                .dontAnimate()
                                .placeholder(R.mipmap.ico_default_news_img)
                                .error(R.mipmap.ico_default_news_img)
                                .into(groupDetailImage);
                    }
                }

                // Present only in creation mode, where the round avatar sits over the header
                // image.
                if (null != circleImageView) {
                    GlideApp
                            .with(this)
                            .load(MyApplication.appFileServerPath + event.getGroupHeadImage())
                            .centerCrop()
                            .dontAnimate()
                            .error(R.mipmap.ico_default_post)
                            .into(circleImageView);
                }
            }

            // The area name gates all six area fields together. They are stored in groupDetail
            // only; rl_item later reads the province and city names from there for the QR screen.
            if (!TextUtils.isEmpty(event.getAreasCodeName())) {
                groupDetail.setGroupProvinceCode(event.getGroupProvinceCode());
                groupDetail.setGroupCityCode(event.getGroupCityCode());
                groupDetail.setGroupAreaCode(event.getGroupAreaCode());
                groupDetail.setProvincesCodeName(event.getProvincesCodeName());
                groupDetail.setCityCodeName(event.getCityCodeName());
                groupDetail.setAreasCodeName(event.getAreasCodeName());
            }

            if (!TextUtils.isEmpty(event.getGroupDesc())) {
                groupDetail.setGroupDesc(event.getGroupDesc());
                groupDetailIntroduce.setText(event.getGroupDesc());
            }


        }
    }

    @Override
    public void initView() {
        settingReponse = new GetGroupSettingReponse();
        // Without extras the method returns before the grid, the switch listeners and the detail
        // request are set up, so the screen stays empty.
        if (getBundle() == null) {
            return;
        }
        initToolBar("", getBundle().getString(Constans.Key_Title_Name, ""));
        setToolBarBackground(com.cy.cyrvadapter.R.color.transparent);
        groupId = getBundle().getLong(Constans.Key_Id, 0);
        huanxinIMBean = (HuanxinIMBean) getBundle().getSerializable("huanxinIMBean");
        settingId = getBundle().getInt("groupSettingId");
        // Defaults to 1 and is passed unchanged to the presenter's getGroupDetail.
        int type = getBundle().getInt(Constans.KEY_TYPE, 1);
        fromImActivty = getBundle().getBoolean(Constans.KEY_FLAG, false);
        // Five columns, so for example 12 tiles lay out as rows of 5, 5 and 2.
        groupDetailMembers.setLayoutManager(new GridLayoutManager(this, 5));
        // The reply comes back through getGroupDetail, which sets groupDetail; member loading and
        // most click handlers read that field.
        mPresenter.getGroupDetail(groupId, type);

        //groupSettingReponse为这个人置顶消息列表
        groupSettingReponse = Constans.getUserInfo().getReponseList();
        if (groupSettingReponse != null) {
            // There is no break, so if several saved entries share this groupId the last one wins.
            // Seeding isTop and disturbStatus here means the first post after a switch change also
            // carries the other switch's saved value.
            for (GetGroupSettingReponse item : groupSettingReponse) {
                if (item.getGroupId() == groupId) {
                    groupReponse = item;
                    isTop = item.getIsTop();
                    disturbStatus = item.getDisturbStatus();
                }
            }
        }
        // Listeners are attached before the setChecked calls below, so restoring a saved state
        // also fires onCheckedChanged and posts the saved setting back to the server.
        group_detail_set_group_top_check_box.setOnCheckedChangeListener(this);
        group_detail_set_group_mess_check_box.setOnCheckedChangeListener(this);
        // groupReponse is picked from the saved list above; if none matches this group, both
        // switches keep their layout defaults.
        if (groupReponse != null && groupReponse.getGroupId() == groupId) {
            //置顶状态
            if (groupReponse.getIsTop() == 1) {
                // CompoundButton.setChecked notifies the listener only when the state actually
                // changes. A saved value equal to the switch's current state therefore posts
                // nothing.
                group_detail_set_group_top_check_box.setChecked(true);
            } else if (groupReponse.getIsTop() == 0) {
                group_detail_set_group_top_check_box.setChecked(false);
            } else {
                group_detail_set_group_top_check_box.setChecked(false);
            }
            //免打扰状态
            if (groupReponse.getDisturbStatus() == 1) {
                // As with the top flag, any value other than 1 leaves do-not-disturb unchecked.
                group_detail_set_group_mess_check_box.setChecked(true);
            } else if (groupReponse.getDisturbStatus() == 0) {
                group_detail_set_group_mess_check_box.setChecked(false);
            } else {
                group_detail_set_group_mess_check_box.setChecked(false);
            }
        }
    }

    @Override
    public void setmPresenter(GroupDetailContract.Presenter mPresenter) {
        // The cast ties this view to GroupDetailPresenter; any other Presenter implementation
        // passed in throws ClassCastException.
        this.mPresenter = (GroupDetailPresenter) mPresenter;
    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    @Override
    public void getGroupDetail(GroupDetailResponse response) {
        // Stored before anything else because getGroupMembers, onGroupDetailEvent and the click
        // handlers all read it.
        this.groupDetail = response;
        // An empty title marks the view mode. The header image URL and group name are saved to
        // SharedPreferences only in this branch, and the introduction stays read-only.
        if (TextUtils.isEmpty(getBundle().getString(Constans.Key_Title_Name, ""))) {
            isCheckInfo = true;
            checkGroupInfo(response);
            SetTextViewDrawable.claearView(groupDetailIntroduceEdite);
            SharedPreferencesUtil.put(this, "imgUrl", response.getGroupHeadImage());
            SharedPreferencesUtil.put(this, "groupName", response.getGroupName());
            groupDetailIntroduceEdite.setEnabled(false);
        } else {
            isCheckInfo = false;
            // Creation mode hides the manager row and shows the settings row and the area picker,
            // which the "完成" handler needs.
            groupDetailManagerLayout.setVisibility(View.GONE);
            group_detail_msg_set_layout.setVisibility(View.VISIBLE);
            groupDetailArea.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) groupDetailIntroduceLayout.getLayoutParams()).setMargins(0, 20, 0, 0);
            // setMargins takes pixels, so the 20 is a raw pixel top margin. requestLayout applies
            // the change made to the existing params object.
            groupDetailIntroduceLayout.requestLayout();
            createGroupSuccess(response);
        }
        groupDetailIntroduce.setText(response.getGroupDesc());
        // Type 4 asks for members with argument 3, retitles the list "群管理" and hides the settings
        // row, overriding the VISIBLE set in the creation branch. Every other type asks with 0 and
        // shows the row.
        if (response.getSelectGroupType() == 4) {
            mPresenter.getGroupMembers(response.getId(), 3);
            groupDetailMemberListTitle.setText("群管理");
            group_detail_msg_set_layout.setVisibility(View.GONE);
        } else {
            group_detail_msg_set_layout.setVisibility(View.VISIBLE);
            mPresenter.getGroupMembers(response.getId(), 0);
        }
    }

    @Override
    public void getGroupMembers(GroupMembersResponse response) {

        // Type 4 shows two counts: the total on the count row and the admin count on the list row.
        // For example, sum 58 and admin count 3 give "共 58 人" and "共 3 人".
        if (groupDetail.getSelectGroupType() == 4) {
            groupDetailMembersCountLayout.setVisibility(View.VISIBLE);
            groupDetailMembersCount.setText("共 " + String.valueOf(response.getSum()) + " 人");
            groupDetailMemberListCount.setText("共 " + String.valueOf(response.getAmdinCount()) + " 人");

            for (GroupMembersResponse.GroupMember groupMember : response.getGroupMemberDtos()) {
                // Every member is scanned; if more than one is flagged as owner, the last one's id
                // is kept.
                if (groupMember.getIsOwner() == 1) {
                    ownerId = groupMember.getUserId();
                }
            }
        } else {
            groupDetailMemberListCount.setText("共 " + String.valueOf(response.getSum()) + " 人");
        }

        // The list is cleared and reused rather than replaced, so an earlier reference to it
        // shares the new contents.
        if (membersId == null) {
            membersId = new ArrayList<>();
        } else {
            membersId.clear();
        }
        for (GroupMembersResponse.GroupMember groupMember : response.getGroupMemberDtos()) {
            membersId.add(groupMember.getUserId());
        }

        List<GroupMembersResponse.GroupMember> list = new ArrayList<>();
        // The presenter decides which members show for this group type. The action tiles are
        // appended after them, so they always sit at the end of the grid.
        list.addAll(mPresenter.handleMembersList(groupDetail.getSelectGroupType(),
                response.getGroupMemberDtos()));

        // Types 1 and 2 get both invite and remove tiles. The chat button appears only in view
        // mode and only when the screen was not opened from the IM screen.
        if (groupDetail.getSelectGroupType() == 1 || groupDetail.getSelectGroupType() == 2) {
            list.add(new GroupMembersResponse.GroupMember("邀请", "2131624190"));
            list.add(new GroupMembersResponse.GroupMember("移除", "2131624191"));

            if (isCheckInfo) {
                if (!fromImActivty) {
                    groupDetailAppliedForBtn.setText("进入聊天");
                    groupDetailAppliedForBtn.setVisibility(View.VISIBLE);
                }
            }
        } else if (groupDetail.getSelectGroupType() == 3) {
            // Type 3 gets only the invite tile, and in view mode a menu icon on the toolbar, which
            // opens the exit menu.
            list.add(new GroupMembersResponse.GroupMember("邀请", "2131624190"));
            groupDetailManagerLayout.setVisibility(View.GONE);
            if (isCheckInfo) {
                SetTextViewDrawable.setRightView(toolbarRightTv, R.mipmap.icon_menu);
                if (!fromImActivty) {
                    groupDetailAppliedForBtn.setText("进入聊天");
                    groupDetailAppliedForBtn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any other type, 4 included, shows the apply button with its layout text and hides
            // the manager row.
            groupDetailAppliedForBtn.setVisibility(View.VISIBLE);
            groupDetailManagerLayout.setVisibility(View.GONE);
        }

        // The adapter is created once; later loads, such as reloads from onActivityResult, only
        // swap its data.
        if (mAdapter == null) {
            mAdapter = new GroupDetailListAdapter(list, this);
            groupDetailMembers.setAdapter(mAdapter);
        } else {
            mAdapter.setDatas(list);
        }
    }

    private void createGroupSuccess(GroupDetailResponse response) {
        // "完成" is the text the toolbar click handler compares against to recognise creation mode.
        toolbarRightTv.setText("完成");
        toolbarRightTv.setTextColor(MyApplication.getColorByResId(com.allen.library.R.color.white));
        // A ViewStub can be inflated only once; a second call throws IllegalStateException. This
        // and checkGroupInfo must therefore run at most once per activity.
        View inflaterView = groupDetailViewStubCreateSuccess.inflate();

        int width = MyApplication.Screen_Width;
        // The header is 0.564 of the screen width; for example, a width of 1080 gives (int) 609.12
        // = 609.
        int height = (int) (width * 0.564);

        // The casts assume the stub container sits in a LinearLayout and the image in a
        // RelativeLayout; other parents would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) groupDetailViewStubLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        groupDetailViewStubLayout.requestLayout();

        String headerPath = MyApplication.appFileServerPath + response.getGroupHeadImage();

        circleImageView = inflaterView.findViewById(R.id.group_detail_circle_image);
        // The avatar gets a 2-pixel border and falls back to the default post image if loading
        // fails.
        circleImageView.setBorderWidth(2);
        GlideApp.with(this).load(headerPath).dontAnimate().error(R.mipmap.icon_default_post_img)
                .into(circleImageView);

        groupDetailImage = inflaterView.findViewById(R.id.group_detail_image);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) groupDetailImage.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = height;
        groupDetailImage.requestLayout();
        GlideApp.with(this).load(headerPath).dontAnimate().into(groupDetailImage);

        TextView name = inflaterView.findViewById(R.id.group_detail_name);
        name.setText(response.getGroupName());
    }

    private void checkGroupInfo(GroupDetailResponse response) {
        // Inflates the view-mode stub. It sizes the container and image the same way as
        // createGroupSuccess, and keeps groupDetailName so name edits can update it.
        View inflaterView = groupDetailViewStubInfo.inflate();

        int width = MyApplication.Screen_Width;
        int height = (int) (width * 0.564);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) groupDetailViewStubLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        groupDetailViewStubLayout.requestLayout();

        groupDetailImage = inflaterView.findViewById(R.id.group_detail_image);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) groupDetailImage.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = height;
        groupDetailImage.requestLayout();
        GlideApp
                .with(this)
                .load(MyApplication.appFileServerPath + response.getGroupHeadImage())
                .dontAnimate()
                .placeholder(R.mipmap.ico_default_news_img)
                .error(R.mipmap.ico_default_news_img)
                .into(groupDetailImage);

        groupDetailName = inflaterView.findViewById(R.id.group_detail_name);
        TextView number = inflaterView.findViewById(R.id.group_detail_number);
        groupDetailName.setText(response.getGroupName());

        // The text is "ID:", the group number, two spaces, then the city name if there is one. For
        // example, number 123 with no city gives "ID:123  ".
        StringBuilder builder = new StringBuilder();
        builder.append("ID:");
        builder.append(response.getGroupNumber());
        builder.append("  ");
        if (!TextUtils.isEmpty(response.getCityCodeName())) {
            builder.append(response.getCityCodeName());
        }
        number.setText(builder.toString());
    }

    @Override
    public void commitEditeInfo() {

        GroupEvent event = new GroupEvent();
        event.setCreateGroupSuccess(true);
        // Closes the screen with the slow back animation.
        goBackBySlowly();

    }

    @OnClick({R.id.group_detail_member_list_count, R.id.group_detail_applied_for_btn, R.id.rl_delete_message, R.id.group_detail_manager, R.id.group_detail_introduce_edite, R.id.toolbar_right_tv, R.id.rl_item, R.id.group_detail_area})
    public void onViewClicked(View view) {
        // Each case either launches another screen or acts locally. Screens opened for a result
        // report back through onActivityResult, which dispatches mainly on the result code.
        switch (view.getId()) {
            case R.id.group_detail_introduce_edite: {
                Intent intent = new Intent(this, GroupEditeInfoActivty.class);
                Bundle bundle = new Bundle();
                bundle.putString(Constans.Key_Title_Name, "编辑群介绍");
                bundle.putString(Constans.KEY_DATA, groupDetailIntroduce.getText().toString());
                intent.putExtras(bundle);
                // Request 102 is read back only when the result code is 1230 and data is attached;
                // the returned text replaces the introduction.
                redirectActivityForResult(intent, 102);
                break;
            }
            case R.id.group_detail_manager: {
                Intent intent = new Intent(this, GroupManageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constans.KEY_DATA, groupDetail);
                intent.putExtras(bundle);
                // No branch in onActivityResult tests request 100; what this screen returns is
                // handled by its result code alone.
                redirectActivityForResult(intent, 100);
                break;
            }
            //显示所有群成员
            case R.id.group_detail_member_list_count: {
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constans.KEY_DATA, groupDetail);
                // The members screen gets type 105 for type 4 groups and 104 for all others.
                if (groupDetail.getSelectGroupType() == 4) {
                    bundle.putInt(Constans.KEY_TYPE, 105);
                } else {
                    bundle.putInt(Constans.KEY_TYPE, 104);
                }

                redirectActivity(GroupMembersActivity.class, bundle);

                break;
            }
            case R.id.group_detail_applied_for_btn: {
                // ownerId is positive only after a type 4 member load. For other groups the click
                // sends no request, and only shows a toast when opened from the IM screen.
                if (ownerId > 0) {
                    mPresenter.joinGroup(this.ownerId, groupDetail.getId());
                } else if (fromImActivty) {
                    ToastUtil.showToastShort("获取群主信息异常，请退出界面后重试");
                }
                break;
            }
            //一键删除所有聊天记录
            case R.id.rl_delete_message: {
                new MessageButtonDialog(GroupDetailActivity.this, "温馨提示", "确定要清除聊天记录吗?", false, new MessageButtonDialog.MyDialogOnClick() {
                    @Override
                    public void btnOk(Dialog dialog) {
                        // The preference is written on confirm even when huanxinIMBean is null,
                        // before the null check.
                        SharedPreferencesUtil.put(getBaseContext(), "isOk", true);
                        if (null != huanxinIMBean) {
                            GroupDetailEvent event = new GroupDetailEvent();
                            //true删除该会话消息以及聊天信息
                            EMClient.getInstance().chatManager().deleteConversation(huanxinIMBean.getUserId() + "", true);
                            event.setOk(true);

                            ToastUtil.showToastShort("清除聊天记录成功");
                        }
                    }

                    @Override
                    public void btnNo(Dialog dialog) {

                    }
                }).show();

                break;
            }
            case R.id.toolbar_right_tv: {
                // Only createGroupSuccess sets this text, so this branch runs only on the creation
                // screen.
                if (toolbarRightTv.getText().equals("完成")) {
                    // Saving needs an area first. Its ChinaCityResponse is read back from the
                    // view's tag, which clickItemChinaCity sets.
                    if (groupDetailArea.getRightTxt().isEmpty()) {
                        ToastUtil.showToastShort("请选择群地点");
                        return;
                    }

                    // Head image and name are passed as empty strings, so the only user input in
                    // this commit is the trimmed introduction and the chosen area.
                    String groupHeadImage = "";
                    String groupName = "";
                    String introduce = groupDetailIntroduce.getText().toString().trim();
                    ChinaCityResponse response = (ChinaCityResponse) groupDetailArea.getTag();
                    mPresenter.commitEditeInfo(groupDetail, groupHeadImage, groupName, introduce, response);
                } else {
                    if (groupDetail.getSelectGroupType() == 3) {
                        // The menu dialog is created once with this activity as its listener and
                        // reused on later clicks.
                        if (null == groupDetailMenuDialog) {
                            groupDetailMenuDialog = new GroupDetailMenuDialog();
                            groupDetailMenuDialog.setiMenuDialogListen(this);
                        }
                        groupDetailMenuDialog.show(getSupportFragmentManager(), "GroupDetailMenuDialog");
                    } else {
                        // Outside type 3 the click only clears the toolbar's right drawable.
                        SetTextViewDrawable.setRightView(toolbarRightTv, 0);
                    }

                }
                break;
            }
            case R.id.rl_item: {
                Bundle bundle = new Bundle();
                bundle.putLong("groupId", groupDetail.getId());
                bundle.putString("groupDetailName", groupDetail.getGroupName());
                bundle.putString("groupHeadImage", groupDetail.getGroupHeadImage());
                String area = groupDetail.getProvincesCodeName() + "  " + groupDetail.getCityCodeName();
                // The area string is added only when at least one of the province or city names is
                // non-null.
                if (groupDetail.getProvincesCodeName() != null || groupDetail.getCityCodeName() != null) {
                    bundle.putString("area", area);
                }
                redirectActivity(GroupQRCodeActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    public void joinGroup(boolean success) {
        if (success) {
            // Once the request succeeds, the button is relabelled and disabled so a second request
            // cannot be sent.
            groupDetailAppliedForBtn.setText("已提交申请");
            groupDetailAppliedForBtn.setEnabled(false);
        }
    }

    @Override
    public void clickItemChinaCity(ChinaCityResponse data) {
        // The three names are joined with no separator. The tag keeps the whole response for the
        // "完成" commit.
        groupDetailArea.setRightTxt(data.getPoviceName() + data.getCityName() + data.getName());
        groupDetailArea.setTag(data);
    }

    @Override
    public void onItemClick(GroupMembersResponse.GroupMember response) {

        if (response.getUserId() > 0) {
            Bundle bundle = new Bundle();
            bundle.putLong(Constans.Key_Id, response.getUserId());
        } else {
            // Members without a positive user id are the action tiles. "邀请" opens the friend
            // picker with the current member ids; any other nickname opens the members screen in
            // removal mode with type 101.
            if (response.getNickName().equals("邀请")) {
                //邀请群成员
                Intent intent = new Intent(this, UserFriendActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constans.KEY_DATA, groupDetail);
                // The list is null if no member load has finished yet.
                bundle.putSerializable(Constans.KEY_LIST_DATA, (Serializable) membersId);
                intent.putExtras(bundle);
                redirectActivityForResult(intent, 100);
            } else {
                //移除群成员
                Intent intent = new Intent(this, GroupMembersActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(Constans.KEY_DATA, groupDetail);
                bundle.putInt(Constans.KEY_TYPE, 101);
                intent.putExtras(bundle);
                redirectActivityForResult(intent, 101);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1230 with data updates the introduction. 107 closes this screen. 123456 and 101
        // reload members with argument 0. 108 means the user left the group and is passed up.
        if (resultCode == 1230 && data != null) {
            if (requestCode == 102) {
                groupDetailIntroduce.setText(data.getExtras().getString(Constans.KEY_DATA));
            }
        } else if (resultCode == 107) {
            goBackByQuick();
        } else if (resultCode == 123456) {
            // The reload always uses argument 0, even for type 4 groups, which first loaded with
            // 3.
            mPresenter.getGroupMembers(groupDetail.getId(), 0);
        } else if (resultCode == 101) {
            mPresenter.getGroupMembers(groupDetail.getId(), 0);
        }
        //已退出群，继续把结果传回上一级
        else if (resultCode == 108) {
            // Passing 108 on lets the parent close too, the same way exitGroup reports a leave
            // from this screen.
            setResult(resultCode);
            goBackByQuick();
        }
    }

    @Override
    public void menuClickExitGroup() {
        mPresenter.exitGroup(groupDetail);
    }

    @Override
    public void exitGroup(boolean success) {
        if (success) {
            GroupEvent event = new GroupEvent();
            event.setCreateGroupSuccess(true);
            // Result 108 tells the caller the user left the group, matching what onActivityResult
            // forwards from child screens.
            setResult(108);
            goBackByQuick();
        }
    }

    @Override
    public void onClick(View v) {

    }

    //置顶消息
    private GetGroupSettingReponse settingReponse;
    private GetGroupSettingReponse reponseData;
    List<GetGroupSettingReponse> groupSettingReponse;
    private GetGroupSettingReponse groupReponse;
    private int topFlag;
    private int messFlag;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.group_detail_set_group_top_check_box:
                // Top and do-not-disturb state are kept in separate fields, but each request sends
                // both, so an untouched field goes out as its saved value or its default 0.
                if (!isChecked) {//switch关闭
                    isTop = 0;
                    postGroupSetting();
                } else if (isChecked) {
                    isTop = 1;
                    postGroupSetting();
                }
                break;
            case R.id.group_detail_set_group_mess_check_box:
                // Do-not-disturb is also mirrored into the Hyphenate client by blocking or
                // unblocking the group's hx id. Until groupDetail has loaded, for example when
                // initView restores the switch, only the server post is made.
                if (!isChecked) {//switch关闭
                    disturbStatus = 0;
                    try {
                        if (null != groupDetail)
                            EMClient.getInstance().groupManager().unblockGroupMessage(String.valueOf(groupDetail.getHxId()));
                    } catch (HyphenateException e) {
                        // A client failure is only printed, and the server post below still goes
                        // out, so the two can disagree.
                        e.printStackTrace();
                    }
                    postGroupSetting();
                } else if (isChecked) {
                    disturbStatus = 1;
                    try {
                        if (null != groupDetail)
                            EMClient.getInstance().groupManager().blockGroupMessage(String.valueOf(groupDetail.getHxId()));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    postGroupSetting();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The request carries both flags, the group and IM ids, and the current user's id. An id of 0
     * is sent when no positive settingId was passed in.
     */
    private void postGroupSetting() {
        final PostGroupSettingRequest request = new PostGroupSettingRequest();
        request.setDisturbStatus(disturbStatus);//0启用 1关闭
        request.setIsTop(isTop);//0不置顶 1置顶
        request.setGroupId(groupId);
        if (null != groupDetail)
            request.setHxId(groupDetail.getHxId());
        request.setUserId(Constans.getUserInfo().getId());
        if (settingId > 0) {
            request.setId(settingId);
        } else {
            request.setId(0);
        }
        ApiImp.getInstance().postGroupSetting(request, this, new IApiSubscriberCallBack<BaseApiResultData<GetGroupSettingReponse>>() {

            @Override
            public void onNext(BaseApiResultData<GetGroupSettingReponse> bean) {
                // Success triggers a fresh fetch of the user's full settings list.
                getGroupSetting();
            }

            @Override
            public void onCompleted() {

            }

            // Failures are ignored, so the switch and the field keep the new value even if the
            // server rejected it.
            @Override
            public void onError(ErrorResponse errorResponse) {
            }
        });
    }

    public void getGroupSetting() {

        // Fetches every saved group setting for the current user. The result is only logged;
        // nothing in this class stores it.
        ApiImp.getInstance().getGroupSetting(Constans.getUserInfo().getId(), this, new IApiSubscriberCallBack<BaseApiResultData<List<GetGroupSettingReponse>>>() {
            @Override
            public void onNext(BaseApiResultData<List<GetGroupSettingReponse>> bean) {
                Log.e("GetGroupSettingReponse", "" + String.valueOf(bean.getData()));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }
        });
    }

    /**
     * The presenter's single-setting callback does nothing here.
     */
    @Override
    public void getGroupSetting(GetGroupSettingReponse response) {

    }
}
