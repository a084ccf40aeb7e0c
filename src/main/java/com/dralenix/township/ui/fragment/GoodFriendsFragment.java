/*
 * Shows the signed-in user's friend list in a RecyclerView with a letter index bar and letter
 * headers, filters it from a search box, and offers ways to add friends. getFriends fetches the
 * list, and showFriends turns each entry into a UserFriendPinyin, sorts it with the index bar's
 * helper and hands it to the adapter. mDatas keeps the full list, while the adapter may hold only
 * a search subset. upDataList and the delete response re-sort and refill mSourceDatas, the list
 * last given to the index bar and the decoration. A delete event from the event bus reloads
 * everything, and row callbacks from the adapter open chat, open a profile, or delete after a
 * confirmation.
 */
package com.dralenix.township.ui.fragment;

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
import com.dralenix.township.ui.activity.HuanXinIMActivity;
import com.dralenix.township.ui.activity.PhoneContactActivity;
import com.dralenix.township.ui.activity.SearchHuanXinUserActivity;
import com.dralenix.township.ui.activity.UserHomePageActivity;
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
 * Serves as the adapter's row listener and as the share listener. The search box, the index bar
 * and the delete flow all read and write the same three lists: mDatas, the adapter's list and
 * mSourceDatas.
 */
public class GoodFriendsFragment extends BaseFragment implements UserFriendsAdapter.UserFriendItemListen, UMShareUtils.IOnShareListener {

    public static final int InvitationToGroupResultCode = 123456;
    private static final int PHONES_CONTACT_ID = 3;
    private static final int PHONES_DISPLAY_NAME = 0;
    private static final int PHONES_NUMBER = 1;
    private static final int PHONES_PHOTO_ID = 2;
    private static final String[] PHONES_PROJECTION = {"display_name", "data1"};

    @BindView(R.id.user_friends_search_edit)
    NoEmojiEditText userFriendsSearchEdit;//搜索好友输入框

    @BindView(R.id.user_friends_search_lay)
    LinearLayout userFriendsSearchLay;//搜索好友布局

    @BindView(R.id.user_friends_rv)
    RecyclerView userFriendsRv;//展示好友数据的Rv

    @BindView(R.id.user_friends_indexBar)
    IndexBar userFriendsIndexBar;//索引

    @BindView(R.id.user_friends_tvSideBarHint)
    TextView userFriendsTvSideBarHint;//索引字母提示

    @BindView(R.id.ll_item)
    LinearLayout ll_item;

    private List<ContactData> list = new ArrayList<ContactData>();

    @BindView(R.id.user_friends_empty_view)
    TextView userFriendsEmptyView;//无数据展示

    private UserFriendsAdapter friendAdapter;//适配器

    /**
     * Stays null until the first successful response, and the search watcher uses that as its
     * guard. Filtering never shrinks it; only deletions and reloads change its contents.
     */
    private List<UserFriendPinyin> mDatas;//全部数据

    /**
     * Sorted copy of what the adapter shows, typed as the index bean base type. upDataList and the
     * delete response refill it in place, but every showFriends call replaces it with a new list.
     */
    private List<BaseIndexPinyinBean> mSourceDatas;

    private LinearLayoutManager mManager;

    /**
     * Created on the first showFriends call; a null value is how showFriends tells a first load
     * from a reload.
     */
    private SuspensionDecoration mDecoration;

    private GroupDetailResponse groupDetail;

    /**
     * Passed to the adapter only when the adapter is created; later reloads do not pass it again.
     */
    private List<Long> groupMembersId;

    /**
     * Read once, when the adapter is created, to decide whether rows show check boxes.
     */
    private boolean isInvitationToGroup;

    /**
     * Ids of friends ticked in check box mode; friendCheck keeps each id at most once.
     */
    private List<Long> invitationToGroupFriendsId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriendEvent(UserFriendIsDeleteEvent userFriendIsDeleteEvent) {
        // Only a positive id triggers a reload, and zero or negative ids are ignored. The reload
        // fetches the whole list again rather than removing the one entry.
        if (userFriendIsDeleteEvent.getDeleteFriendId()>0) {
            getFriends();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_friend;
    }

    @Override
    public void onMyCreateView(View view, Bundle savedInstanceState) {
        // Binding comes first because initView and any delete event handler both use the bound
        // views.
        ButterKnife.bind(this, view);
        HermesEventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onMyCreateView, so bus events stop reaching this fragment
        // once it is destroyed.
        HermesEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        userFriendsRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        // mManager is kept so that showFriends can give the index bar the same layout manager.
        userFriendsRv.setLayoutManager(mManager = new LinearLayoutManager(context));
        ll_item.setFocusableInTouchMode(true);

        userFriendsSearchEdit.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Nothing to filter until the friend list has arrived.
                if (mDatas == null) {
                    return;
                }
                // An emptied box restores the full list, and any other text filters it. For
                // example, typing "li" keeps both "Lily" and "ALI", because matching ignores case.
                if (TextUtils.isEmpty(s.toString())) {
                    upDataList(mDatas);
                } else {
                    searchServiceGuide(s.toString());
                }
            }
        });

        getFriends();
    }

    /**
     * Shows the given list and rebuilds the index source from it. The adapter's list is copied
     * into a base-typed list, sorted by the index bar's helper, then poured into mSourceDatas in
     * place, so the list object handed to the index bar and decoration stays the same. mDatas is
     * left untouched.
     */
    private void upDataList(List<UserFriendPinyin> data) {
        friendAdapter.setDatas(data);//更新数据
        List<BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
        sourceDatas.addAll(friendAdapter.getDatas());
        userFriendsIndexBar.getDataHelper().sortSourceDatas(sourceDatas);//按拼音索引排序
        mSourceDatas.clear();
        mSourceDatas.addAll(sourceDatas);
        friendAdapter.notifyDataSetChanged();//更新adapter
        userFriendsIndexBar.invalidate();
    }

    /**
     * Matches substrings of getUserNickName with both sides lower-cased, always scanning all of
     * mDatas. Each keystroke therefore filters from scratch rather than narrowing the previous
     * result, and the already sorted order of mDatas is kept.
     */
    void searchServiceGuide(String searchString) {
        List<UserFriendPinyin> upDataList = new ArrayList<>();
        for (UserFriendPinyin service : mDatas) {
            if (service.getUserNickName().toLowerCase().contains(searchString.toLowerCase())) {// 过滤筛选包含数据
                upDataList.add(service);
            }
        }
        upDataList(upDataList);
    }

    /**
     * 获取好友列表
     */
    private void getFriends() {
        // Fetches for the id in Constans.userInfo, and a successful response replaces everything
        // shown. On error only a toast appears and the current list stays as it was.
        ApiImp.getInstance().getFriends(
                new GetFriendsRequest(Constans.userInfo.getId(), 1, 100), this,
                new IApiSubscriberCallBack<BaseApiResultData<List<GetFriendsResponse>>>() {

                    @Override
                    public void onCompleted() {
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        ToastUtil.showToastLong(errorResponse.getMessage());
                    }

                    @Override
                    public void onNext(BaseApiResultData<List<GetFriendsResponse>> data) {
                        showFriends(data.getData());
                    }
                }
        );
    }

    /**
     * 展示数据
     *
     * @param friends
     */
    private void showFriends(List<GetFriendsResponse> friends) {
        // INVISIBLE keeps the index bar's space in the layout while the empty text shows.
        // Processing continues past this point, so the adapter and the lists are emptied too.
        if (friends == null || friends.size() == 0) {
            userFriendsIndexBar.setVisibility(View.INVISIBLE);
            userFriendsEmptyView.setVisibility(View.VISIBLE);
        } else {
            userFriendsIndexBar.setVisibility(View.VISIBLE);
            userFriendsEmptyView.setVisibility(View.GONE);

        }
        // A fresh list on each call; the index bar and the decoration are pointed at it again at
        // the end of this method.
        mSourceDatas = new ArrayList<>();
        List<UserFriendPinyin> friendsDatas = new ArrayList<>();
        UserFriendPinyin friendPinyin;
        if (friends != null) {
            for (GetFriendsResponse response : friends) {
                // The remark name wins when it is non-null and non-empty, and it goes where the
                // nickname goes, so search, chat and the delete prompt all use it. For example,
                // remark "Dad" with nickname "Tom" shows as "Dad", while an empty remark falls
                // back to "Tom".
                if (response.getRemarksName() != null && response.getRemarksName().length() > 0) {
                    friendPinyin = new UserFriendPinyin(response.getAge(), response.getSex(), response.getUserHeadImage(), response.getUserId(), response.getRemarksName());
                } else {
                    friendPinyin = new UserFriendPinyin(response.getAge(), response.getSex(), response.getUserHeadImage(), response.getUserId(), response.getUserNickName());
                }
                friendsDatas.add(friendPinyin);
            }
        }
        mSourceDatas.addAll(friendsDatas);
        // The header decoration and the divider are added only on the first load; later reloads
        // reuse them.
        if (mDecoration == null) {
        userFriendsRv.addItemDecoration(mDecoration = new SuspensionDecoration(context, mSourceDatas)
                .setmTitleHeight((int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics()))
                .setColorTitleBg(getResources().getColor(R.color.gray_F0))
                .setTitleFontSize((int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(R.color.gray_CC)));

        userFriendsRv.addItemDecoration(new LinearLaySpacingItemDecoration(context, LinearLayoutManager.VERTICAL, 1, R.color.gray_F0));
        }

        // Set on every load: the hint view shows the letter being pressed, and the layout manager
        // lets the bar scroll the list.
        userFriendsIndexBar.setmPressedShowTextView(userFriendsTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // Skipped when there is nothing to sort.
        if (friendsDatas.size()>0) {
            userFriendsIndexBar.getDataHelper().sortSourceDatas(friendsDatas);//先给Bean中的tag索引字母赋值，再进行数据排序
        }

        // The adapter is built only once, and only then does it receive the check box mode and the
        // group member ids. Later loads just swap its data.
        if (friendAdapter == null) {
            friendAdapter = new UserFriendsAdapter(context, R.layout.item_user_home_page_friends, friendsDatas, this);
            friendAdapter.setShowCheckBox(isInvitationToGroup);
            friendAdapter.setGroupMembersId(groupMembersId);
            userFriendsRv.setAdapter(friendAdapter);
        } else {
            friendAdapter.setDatas(friendsDatas);
        }

        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // Replaces what mDatas held with the freshly fetched list.
        mDatas.clear();
        mDatas.addAll(friendsDatas);
        // Refilled after the sort, so the index bar and the headers see the same sorted order as
        // the adapter, with index letters set. The earlier fill served only to build the
        // decoration.
        mSourceDatas.clear();
        mSourceDatas.addAll(friendsDatas);

        userFriendsIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();

        // Points the decoration, which was created with the first load's list, at this load's
        // list.
        mDecoration.setmDatas(mSourceDatas);
    }

    /**
     * 和好友聊天
     */
    @Override
    public void friendClick(UserFriendPinyin pinyin) {
        // Opens chat with this friend. The bean carries the id, the shown name (possibly the
        // remark) and the avatar, and KEY_TYPE is set to true.
        Bundle bundle = new Bundle();
        HuanxinIMBean imBean = new HuanxinIMBean();
        imBean.setUserId(pinyin.getUserId());
        imBean.setUserName(pinyin.getUserNickName());
        imBean.setUserHeardImage(pinyin.getUserHeadImage());
        bundle.putSerializable(Constans.KEY_DATA, imBean);
        bundle.putBoolean(Constans.KEY_TYPE, true);
        redirectActivity(HuanXinIMActivity.class, bundle);
    }

    /**
     * 打开好友主页
     */
    @Override
    public void friendImageClick(UserFriendPinyin pinyin) {
        Bundle bundle = new Bundle();
        bundle.putLong(Constans.Key_Id, pinyin.getUserId());
        redirectActivity(UserHomePageActivity.class, bundle);
    }

    /**
     * 删除好友
     */
    @Override
    public void deleteFriendClick(final UserFriendPinyin friendPinyin, final int position) {
        // Only the OK button reaches deleteFriend, carrying the clicked position unchanged; the
        // cancel callback does nothing.
        new MessageButtonDialog(context, "温馨提示", "确定要删除 " + friendPinyin.getUserNickName() + " 吗", false, new MessageButtonDialog.MyDialogOnClick() {
            @Override
            public void btnOk(Dialog dialog) {
                deleteFriend(friendPinyin.getUserId(), position);
            }

            @Override
            public void btnNo(Dialog dialog) {

            }
        }).show();
    }

    /**
     * 删除好友
     *
     * @param id
     * @param position
     */
    private void deleteFriend(long id, final int position) {
        // Shown here and hidden again in onCompleted, whether the call succeeds or fails.
        showLoadingDialog(true);
        ApiImp.getInstance().deleteFriends(new AddOrDeleteFriendsRequest(Constans.userInfo.getId(), id), this,
                new IApiSubscriberCallBack<BaseApiResultData<AddOrDeleteFriendsResponse>>() {

                    @Override
                    public void onCompleted() {
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        ToastUtil.showToastLong(errorResponse.getMessage());
                    }

                    @Override
                    public void onNext(BaseApiResultData<AddOrDeleteFriendsResponse> data) {
                        // Removes by the position taken when the row was clicked, so the list must
                        // not change between that click and this response. The same friend is also
                        // removed from mDatas, so the full list stays complete.
                        UserFriendPinyin removed = friendAdapter.getDatas().remove(position);
                        mDatas.remove(removed);
                        // From here the steps match upDataList without setDatas, because the
                        // adapter's own list was already edited directly.
                        List<BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
                        sourceDatas.addAll(friendAdapter.getDatas());
                        userFriendsIndexBar.getDataHelper().sortSourceDatas(sourceDatas);//给每个bean类赋值属于自己的拼音并排序
                        mSourceDatas.clear();
                        mSourceDatas.addAll(sourceDatas);
                        friendAdapter.notifyDataSetChanged();
                        userFriendsIndexBar.invalidate();
                    }
                });
    }

    /**
     * 选中
     *
     * @param isChecked
     * @param pinyin
     */
    @Override
    public void friendCheck(boolean isChecked, UserFriendPinyin pinyin, int position) {
        // Keeps the id list free of duplicates: checking a friend already listed, or unchecking
        // one not listed, changes nothing. Passing a Long object makes remove delete by value, not
        // by index.
        if (isChecked) {
            if (!invitationToGroupFriendsId.contains(pinyin.getUserId())) {
                invitationToGroupFriendsId.add(Long.valueOf(pinyin.getUserId()));
            }
        } else {
            if (invitationToGroupFriendsId.contains(pinyin.getUserId())) {
                invitationToGroupFriendsId.remove(Long.valueOf(pinyin.getUserId()));
            }
        }
    }

    String title = "\u4f60\u597d\uff0c\u60a8\u7684\u670b\u53cb\u90fd\u5728\u4f7f\u7528\u9535\u9535\u627e\u8001\u4e61\uff0c\u6b22\u8fce\u4e0b\u8f7d:";
    String url = "http://download.example/download.html";

    /**
     * Context.checkSelfPermission needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.ll_add_friend, R.id.ll_add_phone_friend, R.id.ll_add_QQ_friend, R.id.ll_add_wx_friend})
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.ll_add_friend:        //添加好友
                redirectActivity(SearchHuanXinUserActivity.class);
                break;
            case R.id.ll_add_phone_friend:
                // Without READ_CONTACTS, this tap only asks for the permission, using request code
                // 0. The contacts screen opens only on a tap made once the permission is already
                // granted.
                if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 0);//请求读取联系人权限
                } else {
                    redirectActivity(PhoneContactActivity.class);
                }
                break;
            case R.id.ll_add_QQ_friend:
                // Each share path first looks for the app's package, and only shows a toast when
                // it is absent.
                if (!isqqavilible()) {
                    ToastUtil.showToastShort("请先安装QQ");
                } else {
                    new UMShareUtils(this).share(getActivity(), title, url, url, "", SHARE_MEDIA.QQ);
                }
                break;
            case R.id.ll_add_wx_friend:
                if (!isweixinavilible()) {
                    ToastUtil.showToastShort("请先安装微信");
                } else {
                    // WeChat gets a single text: the title with the link appended.
                    new UMShareUtils(this).shareText(getActivity(), title + url, SHARE_MEDIA.WEIXIN);
                }
                break;
        }
    }

    //微信是否安装
    public boolean isweixinavilible() {
        // Scans every installed package for an exact name match. A null list or no match gives
        // false.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> info = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                String pn = info.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    //qq是否安装
    private boolean isqqavilible() {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packName = pinfo.get(i).packageName;
                // Either of the two QQ package names counts as installed.
                if (packName.equals("com.tencent.mobileqq") || packName.equals("com.tencent.qqlite")) {
                    return true;
                }
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 0 and no Intent stops here without reaching the superclass;
        // every other result is passed on.
        if (requestCode == 0 && data == null) {

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onShareStar() {

    }

    @Override
    public void onShareSuccess(boolean result) {

    }

}
