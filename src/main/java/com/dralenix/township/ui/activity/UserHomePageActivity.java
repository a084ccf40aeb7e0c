/*
 * Shows one user's home page: a header with avatar, cover image, name, ID, place and age, a
 * three-tab pager of posts, friends and groups, and friend actions. createdViewByBase reads the
 * target id from the launch bundle and starts two independent requests. getUserInfo fills the
 * header and tab counts through UserHomePageInfo, while getSettingResult copies two visibility
 * values into the shared fragment Bundle and then builds the pager in initFragment. Either reply
 * may arrive first, so counts are kept in mTitleCount and used by whichever side builds or later
 * relabels the tabs. The isAddFriend flag decides what the toolbar button and the message button
 * do.
 */
package com.dralenix.township.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.hyphenate.chat.EMClient;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.bean.UserFriendIsDeleteEvent;
import com.dralenix.township.http.request.AddOrDeleteFriendsRequest;
import com.dralenix.township.http.request.ApplyAddFriendRequest;
import com.dralenix.township.http.request.GetRemarkRequest;
import com.dralenix.township.http.request.UserHomePageInfoRequest;
import com.dralenix.township.http.response.AddOrDeleteFriendsResponse;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.MessageResponse;
import com.dralenix.township.http.response.SettingIdReponse;
import com.dralenix.township.http.response.UserHomePageInfoResponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.ui.adapter.UserHomePageAdapter;
import com.dralenix.township.ui.dialog.SettingRemarkDialog;
import com.dralenix.township.ui.fragment.UserHomePageFriendFragment;
import com.dralenix.township.ui.fragment.UserHomePageGroupFragment;
import com.dralenix.township.ui.fragment.UserHomePagePostFragment;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.utils.TxtSpannableUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * 个人主页
 */

public class UserHomePageActivity extends BaseActivity implements UserHomePagePostFragment.UserHomePagePostInterFace, ViewPager.OnPageChangeListener, PopupWindow.OnDismissListener, View.OnClickListener {
    @BindView(R.id.user_home_page_appbar)
    AppBarLayout userHomePageAppbar;
    @BindView(R.id.user_home_page_ctl)
    CollapsingToolbarLayout userHomePageCtl;
    @BindView(R.id.user_home_page_coor_img)
    ImageView userHomePageCoorImg;
    /**
     * Last profile response from the server. updataInfo falls back to its nickname when the remark
     * is cleared.
     */
    private UserHomePageInfoResponse userData;//当前用户的基本信息
    /**
     * Tab titles; the index matches the pager position and the entries of mTitleCount.
     */
    private String[] mTitles = {"动态", "好友", "群组"};
    /**
     * Per-tab counts (posts, friends, groups), zero until UserHomePageInfo fills them. They are
     * kept here because the tabs may not exist yet when the counts arrive.
     */
    private int[] mTitleCount = new int[3];
    /**
     * Passed to TxtSpannable as its two size arguments, together with titleTxtSize, for every tab
     * label.
     */
    private int titleCountSize = 16;
    private int titleTxtSize = 14;
    @BindView(R.id.user_home_page_tabLay)
    TabLayout userHomePageTabLay;
    @BindView(R.id.user_home_page_view_page)
    ViewPager userHomePageViewPage;
    /**
     * Created once by initFragment; null means the pager and tabs have not been built yet.
     */
    private Fragment[] mFragmentArrays;
    /**
     * Tab that currently has the highlight colour, so onPageSelected knows which label to turn
     * grey again.
     */
    private int selectdPosition = 0;
    @BindView(R.id.user_home_page_user_img)
    CircleImageView userHomePageUserImg;
    @BindView(R.id.user_home_page_user_name)
    TextView userHomePageUserName;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.user_home_page_user_simple_info)
    TextView userHomePageUserSimpleInfo;
    @BindView(R.id.toolbar_right_tv1)
    TextView toolbarRightTv1;//右上角顶部添加好友
    @BindView(R.id.toolbar_right_tv2)
    TextView toolbarRightTv2;
    @BindView(R.id.user_home_page_bottom_lay)
    LinearLayout userHomePageBottomLay;//首页的底部
    @BindView(R.id.ll_toolbar_right)
    LinearLayout ll_toolbar_right;
    @BindView(R.id.user_home_page_send_message)
    TextView userHomePageSendMessage;//发送私信
    @BindView(R.id.user_home_page_check_card)
    TextView userHomePageCheckCard;//查看名片
    /**
     * Local record of the viewed user: id from the launch bundle, head image paths, shown name and
     * the two auth values. Click handlers read from it rather than from userData.
     */
    private UserHomePageInfoResponse userHomeUserInfo;
    /**
     * Id of the viewed user from the launch bundle, or -1 if the key is missing.
     */
    private long friendId;
    /**
     * True means the viewed user is not a friend. The message button then opens a letter instead
     * of IM chat, and the toolbar button sends a friend request.
     */
    private boolean isAddFriend = false;//是否添加过好友，用作作为右边的按钮的是否加好友的点击功能
    private SettingIdReponse reponse;
    /**
     * Shared arguments for all three fragments. It holds Key_Id and, after getSettingResult, the
     * two auth ints.
     */
    private Bundle bundle;
    private int friendAuth;
    private int groupAuth;
    /**
     * Bottom menu for remark and delete. It is kept so the onClick handlers and the remark dialog
     * can dismiss it.
     */
    PopupWindow popupWindow;

    /**
     * Registration happens in createdViewByBase before the bundle check, so the isRegistered guard
     * covers both paths.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (HermesEventBus.getDefault().isRegistered(this)){
            HermesEventBus.getDefault().unregister(this);
        }
    }

    /**
     * 删除好友的广播
     * @param deleteEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriendEvent(UserFriendIsDeleteEvent deleteEvent){
        // Matches the viewed user's id against the deleted one. DeleteFriend posts this same
        // event, so any registered page for that user switches back to the non-friend state.
        if (deleteEvent.getDeleteFriendId()==userHomeUserInfo.getId()){
            toolbarRightTv1.setText("加好友");
            userHomePageSendMessage.setText("私信");
            // The second argument true also removes the stored messages of the IM conversation
            // with this user.
            EMClient.getInstance().chatManager().deleteConversation(userHomeUserInfo.getId()+"", true);
            isAddFriend=true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_user_home_page;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Bound by ButterKnife; the next line sets the tab layout field again from the same id.
        ButterKnife.bind(this);
        userHomePageTabLay = (TabLayout) findViewById(R.id.user_home_page_tabLay);
        // Registered before the bundle check, so deletion events are received even when the page
        // returns early.
        HermesEventBus.getDefault().register(this);
        // With no launch bundle nothing is loaded and the page stays empty.
        if (getBundle() == null) return;
        initToolBar("", "");
        userHomeUserInfo= new UserHomePageInfoResponse();
        bundle = new Bundle();
        // The id goes into both userHomeUserInfo and the shared fragment Bundle before either
        // request starts. This order matters because initFragment later hands that Bundle to the
        // fragments.
        friendId = getBundle().getLong(Constans.Key_Id, -1);
        userHomeUserInfo.setId(friendId);
        bundle.putLong(Constans.Key_Id, friendId);
        getUserInfo(friendId);
        getSettingResult(friendId);
        userHomePageCtl.setTitleEnabled(false);
        // Viewing one's own page hides the friend actions and the bottom bar. The pager's margins
        // are then zeroed so it is not offset by space kept for that bar.
        if (Constans.userInfo.getId() == friendId) {
            toolbarRightTv1.setVisibility(View.GONE);
            ll_toolbar_right.setVisibility(View.GONE);
            userHomePageBottomLay.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) userHomePageViewPage.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            userHomePageViewPage.requestLayout();
        }
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void UserHomePageInfo(UserHomePageInfoResponse userData) {
        this.userData = userData;
        // Stops UI work once the base class reports the activity is no longer active.
        if (!isActive) return;
        if (userData != null) {
            // A null local path (first load) or a changed path triggers a reload. This avoids
            // reloading both images on every refresh.
            if (userHomeUserInfo.getUserHeadImage() == null || !userHomeUserInfo.getUserHeadImage().equals(userData.getUserHeadImage())) {
                for (UserHomePageInfoResponse.FileManages fileManages : userData.getFileManageList()) {
                    for (UserHomePageInfoResponse.FileManages.FileInfo fileInfo1 : fileManages.getFileList()) {
                        // Each full path is the group's filePath plus the file name. Style 2 feeds
                        // the round avatar and style 3 feeds the cover image. Other styles are
                        // ignored.
                        if (fileInfo1.getFileStyle() == 2) {
                            userHomeUserInfo.setUserHeadImage30(fileManages.getFilePath() + fileInfo1.getFileName());
                        } else if (fileInfo1.getFileStyle() == 3) {
                            userHomeUserInfo.setUserHeadImage10(fileManages.getFilePath() + fileInfo1.getFileName());
                        }
                    }
                }
                userHomeUserInfo.setUserHeadImage(userData.getUserHeadImage());
                // Falls back to the full head image when no style 3 file was found. For example, a
                // list with only a style 2 entry gives the cover the plain head image and the
                // avatar the style 2 file.
                String coorImgUrl = TextUtils.isEmpty(userHomeUserInfo.getUserHeadImage10()) ? userHomeUserInfo.getUserHeadImage() : userHomeUserInfo.getUserHeadImage10();
                Glide.with(this).load(MyApplication.appFileServerPath + coorImgUrl).dontAnimate().skipMemoryCache(true).into(userHomePageCoorImg);
                // The memory cache is skipped, so a changed image at the same path is fetched
                // again rather than taken from memory.
                String imgUrl = TextUtils.isEmpty(userHomeUserInfo.getUserHeadImage30()) ? userHomeUserInfo.getUserHeadImage() : userHomeUserInfo.getUserHeadImage30();
                userHomePageUserImg.setBorderWidth(3);
                Glide.with(this).load(MyApplication.appFileServerPath + imgUrl).dontAnimate().skipMemoryCache(true).error(R.mipmap.icon_circle_head_default).into(userHomePageUserImg);
            }
            userHomeUserInfo.setUserNickName(userData.getUserNickName());
            // A non-empty remark wins over the nickname. It is also stored as the nickname, so the
            // card and chat screens show the same name.
            if (userData.getRemarksName()!=null && userData.getRemarksName().length()>0){
                userHomePageUserName.setText(userData.getRemarksName());
                userHomeUserInfo.setUserNickName(userData.getRemarksName());
            }else
            {
                userHomePageUserName.setText(userData.getUserNickName());
                userHomeUserInfo.setUserNickName(userData.getUserNickName());
            }
            tv_user_id.setText(userData.getTinkleId());
            // Only 1 selects the male icon; any other value shows the female icon.
            if (userData.getSex() == 1){
                SetTextViewDrawable.setRightView(userHomePageUserName, R.mipmap.icon_sex_man_circle);
            }else SetTextViewDrawable.setRightView(userHomePageUserName, R.mipmap.icon_sex_famale_circle);
            // The viewer's own page keeps both toolbar actions hidden, repeating what
            // createdViewByBase did.
            if (friendId==Constans.userInfo.getId()){
                ll_toolbar_right.setVisibility(View.GONE);
                toolbarRightTv1.setVisibility(View.GONE);
            }else {
                // 0 means not a friend: a single add-friend button is shown. Any other value shows
                // the menu and labels the message button for chat.
                if (userData.getIsFriend()==0){//不是好友
                    isAddFriend=true;
                    toolbarRightTv1.setVisibility(View.VISIBLE);
                    ll_toolbar_right.setVisibility(View.GONE);
                    toolbarRightTv1.setText("加好友");

                }else {
                    isAddFriend=false;
                    ll_toolbar_right.setVisibility(View.VISIBLE);
                    toolbarRightTv1.setVisibility(View.GONE);
                    userHomePageSendMessage.setText("聊天");
                }
            }
            String areaCode = (String) SharedPreferencesUtil.get(this, "HomeAreaCodeName", "");
            StringBuilder builder = new StringBuilder();
            // For source 3 the place comes from the logged-in user's own province and city, not
            // the viewed user's; only the age is the viewed user's. The result reads like
            // province, two spaces, city, two spaces, age and the 岁 suffix.
            if (userData.getAppSoucre() == 3) {
                builder.append(Constans.userInfo.getHomeProvincesCodeName());
                builder.append("  ");
                builder.append(Constans.userInfo.getHomeCityCodeName());
                builder.append("  ");
                builder.append(userData.getAge());
                builder.append("岁");
            } else {
                builder.append(userData.getHomeProvincesCodeName());
                builder.append("  ");
                builder.append(userData.getHomeCityCodeName());
                builder.append("  ");
                builder.append(userData.getAge());
                builder.append("岁");
            }
            userHomePageUserSimpleInfo.setText(builder.toString());
            if (userData != null) {
                // Tab 0 is built with the highlight colour and tabs 1 and 2 with grey, matching
                // the default selection of position 0.
                mTitleCount[0] = userData.getPostCount();
                SpannableStringBuilder builder1 = TxtSpannableUtil.TxtSpannable(MyApplication.getColorByResId(R.color.black_33), MyApplication.getColorByResId(R.color.colorPrimary), titleCountSize, titleTxtSize, mTitleCount[0] + "\n" + mTitles[0]);
                // With no tabs yet, getTabAt would return null. Labels are then built from the
                // stored counts in initFragment.
                if (userHomePageTabLay.getTabCount() == 0) {
                } else if (builder1 != null) {
                    userHomePageTabLay.getTabAt(0).setText(builder1);
                }
                mTitleCount[1] = userData.getFriendCount();
                SpannableStringBuilder builder2 = TxtSpannableUtil.TxtSpannable(MyApplication.getColorByResId(R.color.black_33), MyApplication.getColorByResId(R.color.gray_66), titleCountSize, titleTxtSize, mTitleCount[1] + "\n" + mTitles[1]);
                if (userHomePageTabLay.getTabCount() == 0) {
                } else if (builder2 != null) {
                    userHomePageTabLay.getTabAt(1).setText(builder2);
                }
                mTitleCount[2] = userData.getGroupCount();
                SpannableStringBuilder builder3 = TxtSpannableUtil.TxtSpannable(MyApplication.getColorByResId(R.color.black_33), MyApplication.getColorByResId(R.color.gray_66), titleCountSize, titleTxtSize, mTitleCount[2] + "\n" + mTitles[2]);
                if (userHomePageTabLay.getTabCount() == 0) {
                } else if (builder3 != null) {
                    userHomePageTabLay.getTabAt(2).setText(builder3);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position != selectdPosition) {
            SpannableStringBuilder builder = TxtSpannableUtil.TxtSpannable(MyApplication.getColorByResId(R.color.black_33), MyApplication.getColorByResId(R.color.colorPrimary), titleCountSize, titleTxtSize, mTitleCount[position] + "\n" + mTitles[position]);
            userHomePageTabLay.getTabAt(position).setText(builder);
            SpannableStringBuilder builder1 = TxtSpannableUtil.TxtSpannable(MyApplication.getColorByResId(R.color.black_33), MyApplication.getColorByResId(R.color.gray_66), titleCountSize, titleTxtSize, mTitleCount[selectdPosition] + "\n" + mTitles[selectdPosition]);
            userHomePageTabLay.getTabAt(selectdPosition).setText(builder1);
            selectdPosition = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.user_home_page_user_img, R.id.user_home_page_check_card, R.id.user_home_page_send_message, R.id.ll_toolbar_right,R.id.toolbar_right_tv1})
    public void onViewClicked(View view) {
        if (ClickTooQucik.isFastClick()) return;
        switch (view.getId()) {
            case R.id.user_home_page_user_img:
                List<String> urls = new ArrayList<>();
                // The photo viewer gets a one-item list holding the full head image URL, not the
                // smaller avatar variant.
                urls.add(MyApplication.appFileServerPath + userHomeUserInfo.getUserHeadImage());
                Bundle userBundle = new Bundle();
                userBundle.putSerializable(Constans.KEY_DATA, (Serializable) urls);
                redirectActivity(PhotoViewActivity.class, userBundle);
                break;
            case R.id.user_home_page_check_card:
                Bundle bundle = new Bundle();
                bundle.putLong(Constans.Key_Id, userHomeUserInfo.getId());
                bundle.putString(Constans.Key_Title_Name, userHomeUserInfo.getUserNickName());
                redirectActivity(BusinessCardDetailActivity.class, bundle);
                break;
            case R.id.user_home_page_send_message:
                // Non-friends get a letter screen built from MessageResponse. Friends open the IM
                // chat with HuanxinIMBean and KEY_TYPE set to true.
                if (isAddFriend) {
                    Bundle bundle1 = new Bundle();
                    MessageResponse messageData = new MessageResponse();
                    messageData.setReceiveUserId(userHomeUserInfo.getId());
                    messageData.setUserNickName(userHomeUserInfo.getUserNickName());
                    messageData.setUserHeadImage(userHomeUserInfo.getUserHeadImage());
                    bundle1.putSerializable(Constans.KEY_DATA, messageData);
                    redirectActivity(UserLetterActivity.class, bundle1);
                } else {
                    Bundle bundle2 = new Bundle();
                    HuanxinIMBean imBean = new HuanxinIMBean();
                    imBean.setUserId(userHomeUserInfo.getId());
                    imBean.setUserName(userHomeUserInfo.getUserNickName());
                    imBean.setUserHeardImage(userHomeUserInfo.getUserHeadImage());
                    bundle2.putSerializable(Constans.KEY_DATA, imBean);
                    bundle2.putBoolean(Constans.KEY_TYPE, true);
                    redirectActivity(HuanXinIMActivity.class, bundle2);
                }
                break;
            case R.id.toolbar_right_tv1://顶部
                addOrDeleteFriend();
                break;
            case R.id.ll_toolbar_right:
                openPopupWindow(view);
                break;
        }
    }

    /**
     * Set as the popup's dismiss listener in openPopupWindow, but setBackgroundAlpha then installs
     * its own listener in place of this one.
     */
    @Override
    public void onDismiss() {

    }

    private void openPopupWindow(View v) {
        // A menu already showing is not opened a second time. A new PopupWindow and view are made
        // on each open.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with focusable and outside-touchable, the background lets a tap outside the
        // menu or the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置显示的位置为底部
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // This listener is replaced inside setBackgroundAlpha, which must run after popupWindow is
        // assigned because it calls setOnDismissListener on it.
        popupWindow.setOnDismissListener(this);
        setOnPopupViewClick(popupView);
        // Window alpha 0.9 dims the page while the menu is open; the dismiss listener installed
        // there restores it.
        setBackgroundAlpha(0.9f, this);

    }

    private void setOnPopupViewClick(View popupView) {
        TextView setting = (TextView) popupView.findViewById(R.id.tv_setting_remark);//设置备注
        TextView delete = (TextView) popupView.findViewById(R.id.tv_delete_friend);//删除好友
        TextView cancle = (TextView) popupView.findViewById(R.id.tv_cancle);//取消
        // All three menu items route to this activity's onClick.
        setting.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_remark://设置备注
                SettingRemark();
                break;
            case R.id.tv_delete_friend://删除好友
                DeleteFriend();
                break;
            case R.id.tv_cancle:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Prefills the remark dialog with the stored remark, or with the shown name when there is
     * none. On OK the menu is closed and the remark request is sent.
     */
    private void SettingRemark() {
        String remark ;
        if (userHomeUserInfo.getRemarksName()!=null && userHomeUserInfo.getRemarksName().length()>0){
         remark  = userHomeUserInfo.getRemarksName();
        }else{
            remark  = userHomeUserInfo.getUserNickName();
        }

        SettingRemarkDialog dialog = new SettingRemarkDialog(this, "请设置备注名", remark, false, new SettingRemarkDialog.MyDialogOnClick() {
            @Override
            public void btnOk(Dialog dialog1) {
                popupWindow.dismiss();
                // The text to save is read from the shared preference key "message", not from the
                // dialog object.
                String msg = (String) SharedPreferencesUtil.get(getBaseContext(), "message", "");
                putSettingRemark(msg);
            }

            @Override
            public void btnNo(Dialog dialog) {

            }
        });
        dialog.show();
    }

    private void putSettingRemark(final String message) {
            // Sends viewer id, friend id and remark text. On success only the name label changes,
            // and userHomeUserInfo keeps the name it had.
            ApiImp.getInstance().getRemarkname(new GetRemarkRequest(Constans.userInfo.getId(), userHomeUserInfo.getId(), message), this, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                @Override
                public void onError(ErrorResponse errorResponse) {
                    ToastUtil.showToastShort(errorResponse.getMessage());
                }

                @Override
                public void onNext(BaseApiResultData<String> stringBaseApiResultData) {
                    updataInfo(message);
                }

                @Override
                public void onCompleted() {

                }
            });

    }

    private void updataInfo(String s) {
        // An empty remark restores the nickname from the last profile reply, otherwise the new
        // remark is shown.
        if (s.equals("")){
           userHomePageUserName.setText(userData.getUserNickName());
        }else  userHomePageUserName.setText(s);
    }

    private void DeleteFriend() {
        // Request order is viewer id, then friend id.
        AddOrDeleteFriendsRequest request = new AddOrDeleteFriendsRequest(Constans.userInfo.getId(),userHomeUserInfo.getId());
        ApiImp.getInstance().deleteFriends(request, this, new IApiSubscriberCallBack<BaseApiResultData<AddOrDeleteFriendsResponse>>() {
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
                // On success the page takes the non-friend state: add button visible, menu hidden,
                // message button labelled for letters, and isAddFriend set to true.
                toolbarRightTv1.setText("加好友");
                userHomePageSendMessage.setText("私信");
                ToastUtil.showToastShort("移除成功");
                ll_toolbar_right.setVisibility(View.GONE);
                toolbarRightTv1.setVisibility(View.VISIBLE);
                EMClient.getInstance().chatManager().deleteConversation(userHomeUserInfo.getId()+"", true);
                isAddFriend=true;
                // Broadcasts the deletion over the event bus, so every registered page showing
                // this user, this one included, reaches deleteFriendEvent.
                HermesEventBus.getDefault().post(new UserFriendIsDeleteEvent(userHomeUserInfo.getId()));
            }
        });
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha, UserHomePageActivity userHomePageActivity) {
        // Changes the whole window's alpha, so 0.9 lets 10 percent of what is behind show through,
        // and adds the dim flag.
        WindowManager.LayoutParams lp = userHomePageActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        userHomePageActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        userHomePageActivity.getWindow().setAttributes(lp);
        // Replaces the listener set in openPopupWindow. On dismiss the window alpha goes back to 1
        // and the dim flag is cleared.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = userHomePageActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                userHomePageActivity.getWindow().setAttributes(lp);
                userHomePageActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });

    }

    private void addOrDeleteFriend() {
        // The loading dialog is shown before the flag check; onCompleted of the request hides it.
        showLoadingDialog(true);
        if (isAddFriend) {
            // Unlike the delete request, the apply request takes the target id first and the
            // viewer id second. On success a toast is shown, and the buttons and flag stay the
            // same until the other user accepts.
            ApiImp.getInstance().applyAddFriends(new ApplyAddFriendRequest(userHomeUserInfo.getId(), Constans.userInfo.getId()), this, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                @Override
                public void onCompleted() {
                    showLoadingDialog(false);
                }

                @Override
                public void onError(ErrorResponse errorResponse) {
                    ToastUtil.showToastLong(errorResponse.getMessage());
                }

                @Override
                public void onNext(BaseApiResultData<String> addOrDeleteFriendsResponseBaseApiResultData) {
                    ToastUtil.showToastShort("已发送请求,请等待对方回应");
                }
            });
        }
    }

    /**
     * 通过好友id获取好友信息
     *
     * @param friendId
     */
    public void getUserInfo(long friendId) {
        // Requests the viewed user's profile as seen by the logged-in user. A null payload is
        // ignored and errors only show a toast.
        ApiImp.getInstance().checkOtherUserHomePage(new UserHomePageInfoRequest(Constans.userInfo.getId(), friendId), this, new IApiSubscriberCallBack<BaseApiResultData<UserHomePageInfoResponse>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                ToastUtil.showToastLong(errorResponse.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UserHomePageInfoResponse> baseApiResultData) {
                if (baseApiResultData.getData() != null) {
                    UserHomePageInfo(baseApiResultData.getData());
                }
            }
        });
    }

    private void getSettingResult(long friendId) {
        // Fetches the viewed user's friend and group visibility values. They must be in the shared
        // Bundle before initFragment gives it to the fragments as arguments. On error or a null
        // payload nothing is built, and the pager stays empty.
        ApiImp.getInstance().getSettingId(friendId, this, new IApiSubscriberCallBack<BaseApiResultData<SettingIdReponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }

            @Override
            public void onNext(BaseApiResultData<SettingIdReponse> result) {
                if (result.getData() != null) {
                    Log.e("settingID",result.getData().getUserHomeFriendAuth()+"=="+result.getData().getUserHomeGroupAuth());
                }
                reponse = result.getData();
                if (reponse != null){
                    Log.e("dsdsdsds11",reponse.getUserHomeFriendAuth()+"=="+reponse.getUserHomeGroupAuth());
                    // Written into the same Bundle instance that already holds Key_Id, so each
                    // fragment sees the id and both auth values.
                    bundle.putInt("userHomeFriendAuth",reponse.getUserHomeFriendAuth());
                    bundle.putInt("userHomeGroupAuth",reponse.getUserHomeGroupAuth());
                    userHomeUserInfo.setUserHomeFriendAuth(reponse.getUserHomeFriendAuth());
                    userHomeUserInfo.setUserHomeGroupAuth(reponse.getUserHomeGroupAuth());

                    // Building happens only once, so a repeated reply cannot recreate the
                    // fragments.
                    initFragment();
                }

            }
        });
    }

    private void initFragment() {
        // Null check makes this a one-time build. It fixes the order of fragments to posts,
        // friends, groups, matching mTitles.
        if (mFragmentArrays == null) {
            mFragmentArrays = new Fragment[3];
            // The initial labels show the counts stored so far (0 until loaded). UserHomePageInfo
            // or onPageSelected replace them once counts are known.
            String[] titles = new String[]{mTitleCount[0]+"\n"+mTitles[0],mTitleCount[1]+"\n"+mTitles[1],mTitleCount[2]+"\n"+mTitles[2]};
            userHomePageTabLay.setTabMode(1);
            UserHomePagePostFragment postFragment = new UserHomePagePostFragment();
                postFragment.setUserHomePagePostInterFace(this);
            // All three fragments share one Bundle instance as their arguments. The post fragment
            // also calls back into UserHomePageInfo through the interface set above.
            postFragment.setArguments(bundle);
            mFragmentArrays[0] = postFragment;
            mFragmentArrays[1] = new UserHomePageFriendFragment();
            mFragmentArrays[1].setArguments(bundle);
            mFragmentArrays[2] = new UserHomePageGroupFragment();
            mFragmentArrays[2].setArguments(bundle);
            // The adapter is given the plain titles. setupWithViewPager then takes tab labels from
            // the adapter, and UserHomePageInfo or onPageSelected later replace them with styled
            // text.
            UserHomePageAdapter adapter = new UserHomePageAdapter(getSupportFragmentManager(), titles, mFragmentArrays);
            userHomePageViewPage.setAdapter(adapter);
            userHomePageTabLay.setupWithViewPager(userHomePageViewPage);
            // The page listener is added after the tabs exist, because onPageSelected calls
            // getTabAt for both the old and the new position.
            userHomePageViewPage.addOnPageChangeListener(this);
        }
    }

}
