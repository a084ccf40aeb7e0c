/*
 * Lists users fetched for the stored user's id through getFollowerUserList, keeping only entries
 * whose type is not 1. They appear as a sorted list with a letter index bar, nickname search, chat
 * and profile launch, deletion and group-invite checkboxes. Creation restores the stored user into
 * Constans, registers on HermesEventBus and sends the request. showFriends turns the response into
 * sorted UserFriendPinyin items and feeds the adapter, the index bar and the floating header
 * decoration. mDatas keeps the full list for search; mSourceDatas is the list the index bar and
 * decoration read. A friend-deleted bus event triggers a reload.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.R;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.http.bean.GroupEvent;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.bean.UserFriendIsDeleteEvent;
import com.dralenix.township.http.bean.UserFriendPinyin;
import com.dralenix.township.http.request.AddOrDeleteFriendsRequest;
import com.dralenix.township.http.request.PostsRequest;
import com.dralenix.township.http.response.AddOrDeleteFriendsResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.ui.adapter.UserFriendsAdapter;
import com.dralenix.township.ui.dialog.MessageButtonDialog;
import com.dralenix.township.ui.widget.LinearLaySpacingItemDecoration;
import com.dralenix.township.ui.widget.NoEmojiEditText;
import com.dralenix.township.ui.widget.SwipeItemLayout;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

public class YesterdayContractActivity extends BaseActivity implements UserFriendsAdapter.UserFriendItemListen {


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
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.user_friends_empty_view)
    TextView userFriendsEmptyView;
    @BindView(R.id.title_name)
    TextView title_name;

    private boolean isInvitationToGroup;//是否是邀请好友加入群聊
    /**
     * Holds each checked user id at most once; friendCheck adds an id on check and removes it on
     * uncheck.
     */
    private List<Long> invitationToGroupFriendsId;//邀请加入群聊的好友ID
    private List<Long> groupMembersId;//群成员id

    private LinearLayoutManager mManager;
    /**
     * Read by the index bar and the header decoration. showFriends builds a new one and hands it
     * to both again, while upDataList and deleteFriend clear and refill it in place so that both
     * keep seeing the current rows.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;
    private SuspensionDecoration mDecoration;
    /**
     * Full, unfiltered result of the latest load. Search filters from it and an empty query shows
     * it again. It stays null until the first response arrives.
     */
    private List<UserFriendPinyin> mDatas;
    private UserFriendsAdapter friendAdapter;
    private long userId;
    public static final int InvitationToGroupResultCode = 123456;
    private String remarkId;
    private String imagePath;

    @Override
    public int getContentViewByBase(Bundle b) {
        return R.layout.activity_yesterday_contract;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so destroying the screen never tries to remove a
        // subscriber the bus does not hold.
        if (HermesEventBus.getDefault().isRegistered(this)) {
            HermesEventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. Any positive deleted-friend id reloads the whole list from the
     * server; zero or a negative id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriendEvent(UserFriendIsDeleteEvent userFollowIsCancelEvent) {
        if (userFollowIsCancelEvent.getDeleteFriendId() > 0) {
            getFriends();
        }
    }

    @Override
    public void createdViewByBase(Bundle b) {
        ButterKnife.bind(this);
        HermesEventBus.getDefault().register(this);
        title_name.setText("选择联系人");
        // Must run before getFriends, which reads the id from Constans.userInfo.
        this.updateUserInfo();

        // With a bundle, a missing imagePath key gives an empty string, which is non-null and
        // sends friendClick down its image branch. Without a bundle, imagePath stays null and
        // swipe-to-reveal touch handling is added instead.
        if (getBundle() != null) {
            imagePath = getBundle().getString("imagePath", "");
            // Overwrites the global version, with null when the bundle has no such key.
            Constans.version = getBundle().getString("version");
        } else {
            userFriendsRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        }


        mManager = new LinearLayoutManager(this);
        userFriendsRv.setLayoutManager(mManager);

        userFriendsSearchEdit.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // An empty query restores the full list; nothing to filter or restore until the
                // friend list has arrived.
                if (mDatas == null) {
                    return;
                }
                if (TextUtils.isEmpty(editable.toString())) {
                    upDataList(mDatas);
                } else {
                    searchServiceGuide(editable.toString());
                }
            }
        });
        // Called after the watcher is attached; until the response sets mDatas, typing does
        // nothing.
        getFriends();

    }

    /**
     * Parses the stored user JSON into Constans.userInfo, copies its token into Constans.appToken
     * and sets its remarks id to the Base64 form of its numeric id. An empty stored string leaves
     * the globals as they were. A parse failure logs the error and blanks the stored value, so the
     * next start skips parsing.
     */
    private void updateUserInfo() {
        String userInfo = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try {
            if (!TextUtils.isEmpty(userInfo)) {
                Constans.userInfo = GsonUtil.toClass(userInfo, UserInfo.class);
                Constans.appToken = Constans.userInfo.getToken();
                String remarkId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
                Constans.userInfo.setRemarksId(remarkId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析用户数据异常", e.getMessage());
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
        }
    }

    /**
     * Gives the list to the adapter, then replaces mSourceDatas' contents with a sorted copy of
     * the adapter's rows, so the index letters and headers match what is shown. Needs
     * friendAdapter and mSourceDatas, which showFriends creates before it sets mDatas, the
     * watcher's guard.
     */
    private void upDataList(List<UserFriendPinyin> datas) {
        friendAdapter.setDatas(datas);

        List<BaseIndexPinyinBean> copy_mDatas = new ArrayList<>();
        copy_mDatas.addAll(friendAdapter.getDatas());
        userFriendsIndexBar.getDataHelper().sortSourceDatas(copy_mDatas);
        mSourceDatas.clear();
        mSourceDatas.addAll(copy_mDatas);
        friendAdapter.notifyDataSetChanged();

        userFriendsIndexBar.invalidate();
    }


    /**
     * 按昵称搜索好友
     */
    void searchServiceGuide(String query) {
        // Keeps mDatas' order, which showFriends already sorted, so results stay sorted. Both
        // sides are lower-cased; for example the query "An" matches the nicknames "anna" and
        // "Joan".
        List<UserFriendPinyin> copyDatas = new ArrayList<>();
        for (UserFriendPinyin userFriendPinyin : mDatas) {
            if (userFriendPinyin.getUserNickName().toLowerCase().contains(query.toLowerCase())) {
                copyDatas.add(userFriendPinyin);
            }
        }
        upDataList(copyDatas);
    }

    private void getFriends() {
        // Uses Constans.userInfo's id with the fixed arguments 1 and 100. onError and onCompleted
        // do nothing, so a failed request leaves the current list and empty view unchanged.
        PostsRequest postsRequest = new PostsRequest(Constans.userInfo.getId(), 1, 100);
        ApiImp.getInstance().getFollowerUserList(postsRequest, this, new IApiSubscriberCallBack<BaseApiResultData<List<UserFocuseReponse>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse error) {

            }

            @Override
            public void onNext(BaseApiResultData<List<UserFocuseReponse>> baseApiResultData) {
                showFriends(baseApiResultData.getData());
            }
        });
    }

    /**
     * Keeps entries whose type is not 1; for example types [1, 2, 0] keep the last two. The empty
     * view is shown only when none remain.
     */
    private void showFriends(List<UserFocuseReponse> data) {
        //获取粉丝
        List<UserFocuseReponse> addBlackList = new ArrayList<>();
        for (UserFocuseReponse user : data) {
            if (user.getType() != 1) {
                addBlackList.add(user);
            }
        }
        if (addBlackList.size() == 0) {
            userFriendsEmptyView.setVisibility(View.VISIBLE);
        } else {
            userFriendsEmptyView.setVisibility(View.GONE);
        }

        mSourceDatas = new ArrayList<>();
        List<UserFriendPinyin> datas = new ArrayList<>();
        for (UserFocuseReponse userFocuseReponse : addBlackList) {
            final UserFriendPinyin userFriendPinyin = new UserFriendPinyin(userFocuseReponse.getAge(), userFocuseReponse.getSex(),
                    userFocuseReponse.getUserHeadImage(), userFocuseReponse.getUserId(), userFocuseReponse.getUserNickName());
            datas.add(userFriendPinyin);
        }
        mSourceDatas.addAll(datas);
        //indexBar数据源的设置
        // The header decoration and the divider are added only on the first load; later reloads
        // reuse them.
        if (mDecoration == null) {
        userFriendsRv.addItemDecoration(mDecoration =
                new SuspensionDecoration(YesterdayContractActivity.this, mSourceDatas).setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics())).setColorTitleBg(getResources().getColor(R.color.gray_F0)).setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())).setColorTitleFont(getResources().getColor(R.color.gray_CC)));
        // Adds a one-unit divider in gray_F0 between rows; because it sits inside the null check,
        // reloads do not stack extra dividers.
        userFriendsRv.addItemDecoration(new LinearLaySpacingItemDecoration(this, LinearLayout.VERTICAL, 1, R.color.gray_F0));
        }

        userFriendsIndexBar.setmPressedShowTextView(userFriendsTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager);

        // datas is sorted in place before it reaches the adapter and mDatas, which is why search
        // results taken from mDatas in order come out sorted.
        userFriendsIndexBar.getDataHelper().sortSourceDatas(datas);
        // The adapter is built once, and its checkbox mode and group member ids are set only then;
        // later loads only swap its data.
        if (friendAdapter == null) {
            friendAdapter = new UserFriendsAdapter(YesterdayContractActivity.this, R.layout.item_user_home_page_friends, datas, this);
            friendAdapter.setShowCheckBox(isInvitationToGroup);
            friendAdapter.setGroupMembersId(groupMembersId);
            userFriendsRv.setAdapter(friendAdapter);
        } else {
            friendAdapter.setDatas(datas);
        }
        // mDatas is replaced on each load, so the search base holds only the current entries.
        mDatas = new ArrayList<>();

        mDatas.addAll(datas);

        mSourceDatas.clear();
        mSourceDatas.addAll(datas);

        // Both the index bar and the decoration get the list created earlier in this call, because
        // they may still hold the one from a previous load.
        userFriendsIndexBar.setmSourceDatas(mSourceDatas).invalidate();
        mDecoration.setmDatas(mSourceDatas);
    }

    @Override
    public void friendClick(UserFriendPinyin friendPinyin) {
        // Both branches open HuanXinIMActivity with the friend's id, name and head image under
        // KEY_DATA and KEY_TYPE true. A non-null imagePath, including the empty default, also
        // posts a sticky GroupEvent with the image path and friend first. As a sticky event, it
        // stays available to subscribers that register after the chat screen starts.
        if (friendPinyin!=null) {
            if(imagePath!=null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(Constans.KEY_TYPE, true);
                HuanxinIMBean item = new HuanxinIMBean();
                item.setUserName(friendPinyin.getUserNickName());
                item.setUserHeardImage(friendPinyin.getUserHeadImage());
                item.setUserId(friendPinyin.getUserId());
                item.setEmMessage(null);
                bundle.putSerializable(Constans.KEY_DATA, item);
                GroupEvent event=new GroupEvent();
                event.setImgUrl(imagePath);
                event.setType(true);
                event.setFriendPinyin(friendPinyin);
                HermesEventBus.getDefault().postSticky(event);
                redirectActivity(HuanXinIMActivity.class, bundle);
            }else {
                Log.e("friendPinyin", friendPinyin.getUserNickName());
                Bundle bundle = new Bundle();
                HuanxinIMBean item = new HuanxinIMBean();
                item.setUserId(friendPinyin.getUserId());
                item.setUserName(friendPinyin.getUserNickName());
                item.setUserHeardImage(friendPinyin.getUserHeadImage());
                bundle.putSerializable(Constans.KEY_DATA, item);
                bundle.putBoolean(Constans.KEY_TYPE, true);
                redirectActivity(HuanXinIMActivity.class, bundle);
            }
        }
    }

    @Override
    public void friendImageClick(UserFriendPinyin friendPinyin) {
        // Opens the user's home page, passing the friend's id under Key_Id.
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, friendPinyin.getUserId());
        redirectActivity(UserHomePageActivity.class, bundle);
    }

    @Override
    public void deleteFriendClick(final UserFriendPinyin friendPinyin, final int position) {
        // Only the OK button deletes. position is captured now and used when the server replies,
        // so it indexes the adapter's rows as they were when the dialog opened.
        MessageButtonDialog dialog = new MessageButtonDialog(this, "温馨提示", "确定要删除 " + friendPinyin.getUserNickName() + " 吗", false
                , new MessageButtonDialog.MyDialogOnClick() {
            @Override
            public void btnOk(Dialog dialog) {
                deleteFriend(friendPinyin.getUserId(), position);
            }

            @Override
            public void btnNo(Dialog dialog) {

            }
        });
        dialog.show();
    }

    private void deleteFriend(long userId, int position) {
        // The loading dialog is hidden in onCompleted. On error only a toast with the message
        // appears and the row stays.
        showLoadingDialog(true);
        AddOrDeleteFriendsRequest addOrDeleteFriendsRequest = new AddOrDeleteFriendsRequest(Constans.userInfo.getId(), userId);
        ApiImp.getInstance().deleteFriends(addOrDeleteFriendsRequest, this, new IApiSubscriberCallBack<BaseApiResultData<AddOrDeleteFriendsResponse>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse error) {
                ToastUtil.showToastLong(error.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<AddOrDeleteFriendsResponse> addOrDeleteFriendsResponseBaseApiResultData) {
                // The entry is also dropped from mDatas, so a later search filters the trimmed
                // data.
                UserFriendPinyin removed = friendAdapter.getDatas().remove(position);
                mDatas.remove(removed);

                // Rebuilds the sorted index data the same way upDataList does, so the letters and
                // headers drop the removed row.
                List<BaseIndexPinyinBean> copy_mDatas = new ArrayList<>();
                copy_mDatas.addAll(friendAdapter.getDatas());
                userFriendsIndexBar.getDataHelper().sortSourceDatas(copy_mDatas);
                mSourceDatas.clear();
                mSourceDatas.addAll(copy_mDatas);
                friendAdapter.notifyDataSetChanged();
                userFriendsIndexBar.invalidate();
            }
        });
    }

    @Override
    public void friendCheck(boolean isCheck, UserFriendPinyin friendPinyin, int position) {
        // Checking an id already present or unchecking an absent one leaves the list unchanged;
        // position is not used.
        if (isCheck) {
            if (!invitationToGroupFriendsId.contains(friendPinyin.getUserId())) {
                invitationToGroupFriendsId.add(friendPinyin.getUserId());
            }
        } else {
            if (invitationToGroupFriendsId.contains(friendPinyin.getUserId())) {
                invitationToGroupFriendsId.remove(friendPinyin.getUserId());
            }
        }
    }

    @Override
    protected void onClickTitleBack() {

    }

    @OnClick({R.id.ll_item_enter_group, R.id.toolbar_left_tv})
    protected void click(View view) {
        switch (view.getId()){
            // Passes imagePath on unchanged, so GroupActivity may receive null when this screen
            // started without a bundle.
            case R.id.ll_item_enter_group:
                Bundle image=new Bundle();
                image.putString("imagePath",imagePath);
                redirectActivity(GroupActivity.class,image);
                break;
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }


}
