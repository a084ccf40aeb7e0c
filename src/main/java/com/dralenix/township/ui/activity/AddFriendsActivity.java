/*
 * Shows the current user's friend list with an alphabetical side index, and offers ways to add
 * friends: a user search screen, the phone's contacts, or an invitation shared through one of two
 * chat apps. On creation it binds views, registers on the cross-process event bus and loads
 * friends. showFriends turns the response into UserFriendPinyin rows, sorts them with the index
 * bar's helper and gives them to the adapter, mDatas and mSourceDatas. Typing in the search box
 * filters mDatas by name, and deleting a friend removes that row locally, while a friend-deleted
 * event reloads the whole list. mSourceDatas is the list the index bar and the suspension headers
 * read, so each change to the rows refills it in sorted order.
 */
package com.dralenix.township.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.http.bean.ContactData;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.bean.UserFriendIsDeleteEvent;
import com.dralenix.township.http.bean.UserFriendPinyin;
import com.dralenix.township.http.request.AddOrDeleteFriendsRequest;
import com.dralenix.township.http.request.GetFriendsRequest;
import com.dralenix.township.http.response.AddOrDeleteFriendsResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.GetFriendsResponse;
import com.dralenix.township.http.response.GroupDetailResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.ui.adapter.UserFriendsAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.ui.widget.SwipeItemLayout;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.UMShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 添加朋友的页面
 */

public class AddFriendsActivity extends BaseActivity implements UserFriendsAdapter.UserFriendItemListen, UMShareUtils.IOnShareListener {
    public static final int InvitationToGroupResultCode = 123456;
    @BindView(R.id.user_friends_search_edit)
    NoEmojiEditText userFriendsSearchEdit;
    @BindView(R.id.user_friends_search_lay)
    LinearLayout userFriendsSearchLay;
    @BindView(R.id.user_friends_rv)
    RecyclerView userFriendsRv;
    @BindView(R.id.user_friends_indexBar)
    IndexBar userFriendsIndexBar;
    @BindView(R.id.user_friends_tvSideBarHint)
    TextView userFriendsTvSideBarHint;
    @BindView(R.id.user_friends_empty_view)
    TextView userFriendsEmptyView;

    /**
     * 是否客户端传输过来的选中好友多选模式
     */
    private boolean isInvitationToGroup;

    /**
     * The same manager is also handed to the index bar in showFriends.
     */
    private LinearLayoutManager mManager;

    private List<ContactData> list = new ArrayList<>();

    @BindView(R.id.ll_item)
    LinearLayout ll_item;

    /**
     * 创建群成员的ID
     */
    private List<Long> groupMembersId;
    /**
     * 在群中邀请好友时，选中的好友ID列表
     */
    private List<Long> invitationToGroupFriendsId;

    private GroupDetailResponse groupDetail;

    /**
     * showFriends replaces this with a new list on each load. Other changes clear and refill it in
     * place, because this same object is handed to the index bar and to the suspension decoration.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    /**
     * 好友列表
     */
    private List<UserFriendPinyin> mDatas;
    /**
     * Created on the first showFriends call. Its non-null value is what stops the two item
     * decorations being added again on later loads.
     */
    private SuspensionDecoration mDecoration;
    /**
     * Null until the first friend response arrives. showFriends sets mDatas only after this
     * exists, which is what the search watcher's mDatas check relies on.
     */
    private UserFriendsAdapter friendAdapter;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Views must be bound before any of the calls below touch them.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. While registered, deleteFriendEvent receives
        // friend-deleted events on the main thread.
        HermesEventBus.getDefault().register(this);
        // Handles the swipe gestures of SwipeItemLayout rows in the list.
        userFriendsRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        userFriendsRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        ll_item.setFocusableInTouchMode(true);

        userFriendsSearchEdit.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Nothing to filter until the friend list has arrived.
                if (mDatas == null) {
                    return;
                }
                // An empty box restores the full list. For example, deleting the last letter of
                // "al" shows every friend in mDatas again.
                if (TextUtils.isEmpty(editable.toString())) {
                    upDataList(mDatas);
                } else {
                    searchServiceGuide(editable.toString());
                }
            }
        });
        // The first load. Later loads come from deleteFriendEvent.
        getFriends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriendEvent(UserFriendIsDeleteEvent event) {
        // Only a positive id triggers a reload; an event with id 0 or below is ignored.
        if (event.getDeleteFriendId() > 0) {
            getFriends();
        }
    }


    /**
     * Makes dataList the adapter's rows and rebuilds mSourceDatas from them in sorted order. The
     * sort runs on a copy, and then mSourceDatas is refilled in place so the index bar and the
     * decoration, which hold that object, see the new rows. It needs friendAdapter and
     * mSourceDatas, which showFriends sets.
     */
    private void upDataList(List<UserFriendPinyin> dataList) {
        friendAdapter.setDatas(dataList);
        List<BaseIndexPinyinBean> mSourceDatas2 = new ArrayList<>();
        mSourceDatas2.addAll(friendAdapter.getDatas());
        userFriendsIndexBar.getDataHelper().sortSourceDatas(mSourceDatas2);
        mSourceDatas.clear();
        mSourceDatas.addAll(mSourceDatas2);
        friendAdapter.notifyDataSetChanged();
        userFriendsIndexBar.invalidate();
    }

    /**
     * 按昵称筛选好友列表（不区分大小写）
     */
    void searchServiceGuide(String type) {
        List<UserFriendPinyin> ss = new ArrayList<>();
        for (UserFriendPinyin s : mDatas) {
            // Both sides are lowercased before contains. For example, the query "LI" matches the
            // name "Alice", because "alice" contains "li".
            if (s.getUserNickName().toLowerCase().contains(type.toLowerCase())) {
                ss.add(s);
            }
        }
        upDataList(ss);
    }

    private void getFriends() {
        // Sends the logged-in user's id from Constans.userInfo with the fixed values 1 and 100.
        // Constans.userInfo must already be set when this runs.
        GetFriendsRequest request = new GetFriendsRequest(Constans.userInfo.getId(), 1, 100);
        ApiImp.getInstance().getFriends(request, this, new IApiSubscriberCallBack<BaseApiResultData<List<GetFriendsResponse>>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse e) {
                ToastUtil.showToastLong(e.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<List<GetFriendsResponse>> responseBaseBeanResponse) {
                // showFriends treats a null data list the same as an empty one.
                showFriends(responseBaseBeanResponse.getData());
            }
        });
    }

    /**
     * Rebuilds every list from a friend response and makes the index bar and the empty view match
     * it.
     */
    private void showFriends(List<GetFriendsResponse> getFriendsResponses) {
        // A null or empty response shows the empty view and hides the index bar. INVISIBLE keeps
        // the bar's space in the layout, unlike GONE.
        if (getFriendsResponses == null || getFriendsResponses.size() == 0) {
            userFriendsIndexBar.setVisibility(View.INVISIBLE);
            userFriendsEmptyView.setVisibility(View.VISIBLE);
        } else {
            userFriendsIndexBar.setVisibility(View.VISIBLE);
            userFriendsEmptyView.setVisibility(View.GONE);
        }

        mSourceDatas = new ArrayList<>();
        List<UserFriendPinyin> friendPinyins = new ArrayList<>();
        if (getFriendsResponses != null) {
            for (GetFriendsResponse responseBean : getFriendsResponses) {
                // A non-empty remark name is passed as the row's name instead of the nickname. For
                // example, remark "Coach" is used over nickname "Tom", while a null or empty
                // remark falls back to "Tom".
                if (responseBean.getRemarksName() != null && responseBean.getRemarksName().length() > 0) {
                    friendPinyins.add(new UserFriendPinyin(responseBean.getAge(), responseBean.getSex(), responseBean.getUserHeadImage(), responseBean.getUserId(), responseBean.getRemarksName()));
                } else {
                    friendPinyins.add(new UserFriendPinyin(responseBean.getAge(), responseBean.getSex(), responseBean.getUserHeadImage(), responseBean.getUserId(), responseBean.getUserNickName()));
                }
            }
        }
        mSourceDatas.addAll(friendPinyins);
        // The decoration pair is added to the RecyclerView only on the first load; later loads
        // update mDecoration's data below.
        if (null == mDecoration) {
        userFriendsRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics()))
                .setColorTitleBg(getResources().getColor(R.color.gray_F0))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(R.color.gray_CC)));
        userFriendsRv.addItemDecoration(new LinearLaySpacingItemDecoration(this, 1, 1, R.color.gray_F0));
        }
        userFriendsIndexBar.setmPressedShowTextView(userFriendsTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // Sorting runs only when there are rows. It orders friendPinyins itself, so the adapter,
        // mDatas and mSourceDatas below all receive the sorted order.
        if (friendPinyins.size() > 0) {
            userFriendsIndexBar.getDataHelper().sortSourceDatas(friendPinyins);
        }
        if (null == friendAdapter) {
            // Check-box mode and the group member ids are applied only when the adapter is first
            // created; later loads only swap its rows.
            friendAdapter = new UserFriendsAdapter(this, R.layout.item_user_home_page_friends, friendPinyins, this);
            friendAdapter.setShowCheckBox(this.isInvitationToGroup);
            friendAdapter.setGroupMembersId(this.groupMembersId);
            userFriendsRv.setAdapter(friendAdapter);
        } else {
            friendAdapter.setDatas(friendPinyins);
        }
        // Replaces the contents, so each reload leaves mDatas holding only the fetched friends.
        if (null == mDatas) {
            mDatas = new ArrayList<>();
        }
        mDatas.clear();
        mDatas.addAll(friendPinyins);
        mSourceDatas.clear();
        mSourceDatas.addAll(friendPinyins);
        // The index bar gets the sorted list and redraws. The decoration gets the same object, so
        // its headers follow that order.
        userFriendsIndexBar.setmSourceDatas(mSourceDatas).invalidate();
        mDecoration.setmDatas(mSourceDatas);
    }

    /**
     * 点击好友
     *
     * @param friendPinyin
     */
    @Override
    public void friendClick(UserFriendPinyin friendPinyin) {
        // Opens a chat with the tapped friend. It puts the id, display name and head image in a
        // HuanxinIMBean under KEY_DATA, and sets KEY_TYPE to true.
        Bundle bundle = new Bundle();
        HuanxinIMBean huanxinIMBean = new HuanxinIMBean();
        huanxinIMBean.setUserId(friendPinyin.getUserId());
        huanxinIMBean.setUserName(friendPinyin.getUserNickName());
        huanxinIMBean.setUserHeardImage(friendPinyin.getUserHeadImage());
        bundle.putSerializable(Constans.KEY_DATA, huanxinIMBean);
        bundle.putBoolean(Constans.KEY_TYPE, true);
        redirectActivity(HuanXinIMActivity.class, bundle);
    }

    @Override
    public void friendImageClick(UserFriendPinyin friendPinyin) {
        Bundle bundle = new Bundle();
        // Opens the friend's home page, keyed by user id.
        bundle.putLong(Constans.Key_Id, friendPinyin.getUserId());
        redirectActivity(UserHomePageActivity.class, bundle);
    }

    /**
     * 删除好友
     *
     * @param friendPinyin
     */
    @Override
    public void deleteFriendClick(final UserFriendPinyin friendPinyin, final int position) {
        // Deletion happens only when the dialog's OK button is pressed; the other button does
        // nothing.
        new MessageButtonDialog(this, "温馨提示", "确定要删除 " + friendPinyin.getUserNickName() + " 吗", false, new MessageButtonDialog.MyDialogOnClick() {
            @Override
            public void btnOk(Dialog dialog) {
                // position is the row index from the moment the row was tapped, and deleteFriend
                // removes that index from the adapter's rows.
                deleteFriend(friendPinyin.getUserId(), position);
            }

            @Override
            public void btnNo(Dialog dialog) {

            }
        }).show();
    }

    private void deleteFriend(long uid, final int position) {
        // onCompleted hides this dialog again.
        showLoadingDialog(true);
        AddOrDeleteFriendsRequest request = new AddOrDeleteFriendsRequest(Constans.userInfo.getId(), uid);
        ApiImp.getInstance().deleteFriends(request, this, new IApiSubscriberCallBack<BaseApiResultData<AddOrDeleteFriendsResponse>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse e) {
                ToastUtil.showToastLong(e.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<AddOrDeleteFriendsResponse> responseBaseBaseResponse) {
                // Removes the row locally instead of reloading, and drops the same friend from
                // the full list in mDatas.
                UserFriendPinyin removed = friendAdapter.getDatas().remove(position);
                // The identity check skips a second removal when mDatas and the adapter's rows are
                // the same list object.
                if (mDatas != friendAdapter.getDatas()) {
                    mDatas.remove(removed);
                }
                // The same re-sort and in-place refill as upDataList, applied to the rows left
                // after the removal.
                List<BaseIndexPinyinBean> mSourceDatas2 = new ArrayList<>();
                mSourceDatas2.addAll(friendAdapter.getDatas());
                userFriendsIndexBar.getDataHelper().sortSourceDatas(mSourceDatas2);
                mSourceDatas.clear();
                mSourceDatas.addAll(mSourceDatas2);
                friendAdapter.notifyDataSetChanged();
                userFriendsIndexBar.invalidate();
            }
        });
    }

    /**
     * 勾选或取消勾选邀请入群的好友
     *
     * @param isCheck
     * @param friendPinyin
     */
    @Override
    public void friendCheck(boolean isCheck, UserFriendPinyin friendPinyin, int position) {
        if (isCheck) {
            // Keeps each id at most once, so checking the same friend twice adds nothing.
            if (!invitationToGroupFriendsId.contains(friendPinyin.getUserId())) {
                invitationToGroupFriendsId.add(friendPinyin.getUserId());
            }
        } else {
            if (invitationToGroupFriendsId.contains(friendPinyin.getUserId())) {
                // Long.valueOf makes this call List.remove(Object), so the id is removed by value
                // rather than used as an index.
                invitationToGroupFriendsId.remove(Long.valueOf(friendPinyin.getUserId()));
            }
        }
    }

    @Override
    protected void onClickTitleBack() {

    }

    /**
     * Handles the five clicks bound in AddFriendsActivity_ViewBinding and tells them apart by view
     * id.
     */
    @OnClick({
            R.id.ll_add_friend//添加好友
            , R.id.ll_add_phone_friend//从手机通讯录
            , R.id.ll_add_QQ_friend
            , R.id.ll_add_wx_friend
            , R.id.toolbar_left_tv
    })
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.ll_add_friend:
                redirectActivity(SearchHuanXinUserActivity.class);
                break;
            case R.id.ll_add_phone_friend:


                //询问权限
                if (checkSelfPermission(Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Without READ_CONTACTS, this tap only asks for the permission with request
                    // code 0 and returns. In this branch the contacts screen opens on a later tap,
                    // once the permission is granted.
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                            0);
                    return;
                }

                redirectActivity(PhoneContactActivity.class);
                break;
            case R.id.ll_add_QQ_friend:
                // Shares title and url only when one of the app's packages is installed; otherwise
                // a short toast asks the user to install it.
                if (!isqqavilible()) {
                    ToastUtil.showToastShort("请先安装QQ");
                } else {
                    UMShareUtils shareBoardConfig = new UMShareUtils(this);
                    shareBoardConfig.share(AddFriendsActivity.this, title, url, url, "", SHARE_MEDIA.QQ);
                }
                break;

            case R.id.ll_add_wx_friend:
                if (!isweixinavilible()) {
                    ToastUtil.showToastShort("请先安装微信");
                } else {
                    UMShareUtils utils = new UMShareUtils(this);
                    // This target gets a single text, title followed by url, through shareText
                    // rather than the link share used above.
                    utils.shareText(this, title + url, SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
        }
    }

    /**
     * title and url together make up the invitation that both share branches send.
     */
    String title = "你好，您的朋友都在使用锵锵找老乡，欢迎下载:";
    String url = "http://download.sample-app.example/download.html";

    /**
     * Walks every installed package and returns true at the first exact match of the listed name.
     * A null list or no match returns false.
     */
    public boolean isweixinavilible() {
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The same scan as isweixinavilible, but it accepts either of two package names.
     */
    private boolean isqqavilible() {
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq") || pn.equals("com.tencent.qqlite")) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onShareSuccess(boolean isShareSuccess) {

    }

    @Override
    public void onShareStar() {

    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 with no data returns early, without calling super.
        if (requestCode == 0 && data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no later event reaches this screen's handlers.
        HermesEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_good_friend;
    }
}
