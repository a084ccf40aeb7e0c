/*
 * Shows the signed-in user's own profile page: a header with avatar, background, name, age, sex,
 * hometown, signature and counts, a row of three number tabs for likes, follows and fans, and a
 * tab bar over a pager of the user's videos, talks and likes. onMyCreateView binds the views and
 * creates the presenter. When the user is logged in, it registers on HermesEventBus and, if the
 * static Constans.userInfo is empty, loads it from SharedPreferences and refreshes it from the
 * server. initView builds the header tabs and asks the presenter for the profile, which arrives in
 * getUserInfo to fill the views and build the pager tabs, so the header tabs must exist before
 * that result lands. Bus messages and the static counters in Constans carry changes made on other
 * screens; some are applied at once and others wait for onResume.
 */
package com.dralenix.township.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.baidu.speech.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.EditNameEvent;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.UserInfoContract;
import com.dralenix.township.presenter.UserInfoPresenter;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.ui.activity.AddFriendActivity;
import com.dralenix.township.ui.activity.FansActivity;
import com.dralenix.township.ui.activity.FocusActivity;
import com.dralenix.township.ui.activity.GroupActivity;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.activity.SettingActivity;
import com.dralenix.township.ui.activity.UserFocuseActivity;
import com.dralenix.township.ui.activity.UserFollowActivity;
import com.dralenix.township.ui.adapter.MyFragmentPagerAdapter;
import com.dralenix.township.ui.dialog.UpImageDialog;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.RoundProgressBar;
import com.dralenix.township.ui.widget.TabLayout;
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

/**
 * 我的信息
 */
public class MineFragment extends BaseFragment1 implements UserInfoContract.View, UpImageDialogItemClickInterface {


    /**
     * ButterKnife fills these view fields in onMyCreateView, so they are null before that call and
     * are not safe to touch earlier.
     */
    @BindView(R.id.sex)
    ImageView img_sex;
    @BindView(R.id.tv_hometown)
    TextView tv_hometown;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.age)
    TextView tv_age;
    @BindView(R.id.tv_qqnum)
    TextView tv_qqnum;
    @BindView(R.id.frag_uc_nickname_tv)
    TextView tv_name;
    /**
     * func_order, func_integral, func_payment and func_invite show the like, follower, follow and
     * group counts written in getUserInfo, and the last three also act as buttons in onClick.
     */
    @BindView(R.id.func_order)
    TextView func_order;
    @BindView(R.id.func_integral)
    TextView func_integral;
    @BindView(R.id.func_payment)
    TextView func_payment;
    @BindView(R.id.func_invite)
    TextView func_invite;
    @BindView(R.id.uc_progressbar)
    RoundProgressBar progressBar;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_center_layout)
    ViewGroup titleCenterLayout;
    @BindView(R.id.title_layout)
    ViewGroup title_layout;
    @BindView(R.id.tab_firstBaryout)
    TabLayout firstTablayout;
    @BindView(R.id.uc_avater)
    CircleImageView uc_avater;
    @BindView(R.id.uc_zoomiv)
    ImageView uc_zoomiv;
    @BindView(R.id.uc_setting_iv)
    ImageView uc_setting_iv;
    @BindView(R.id.tv_add_friends)
    TextView tv_add_friends;
    @BindView(R.id.uc_viewpager)
    ViewPager uc_viewpager;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.uc_tablayout)
    TabLayout uc_tablayout;
    @BindView(R.id.frag_uc_follow_tv)
    TextView frag_uc_follow_tv;

    /**
     * Holds the binding returned by ButterKnife.bind in onMyCreateView.
     */
    Unbinder unbinder;


    private UserInfoPresenter userInfoPresenter;
    /**
     * Profile last delivered by getUserInfo; null until then, yet initTab, getFragments and the
     * follower branch of onResume all read it.
     */
    private UserBean infoResponse;
    /**
     * Full avatar URL, the file server path plus the user's head image, set in getUserInfo.
     */
    private String heanIconPath = "";
    /**
     * Base64 text of the user's decimal id, stored on Constans.userInfo as its remarks id.
     */
    private String baseId;
    /**
     * Set by the MSG_UPDATE_VIDIO bus message; onResume rebuilds the video tab and pager, then
     * clears it.
     */
    private boolean videohasChange = false;
    /**
     * Cached follower count, taken from the bean in injectTabLayout; bus messages move it down by
     * one or up by Constans.FANS_UPDATE before onResume writes it back.
     */
    private int flowerCount = 0;//关注数
    /**
     * Marks that flowerCount changed since the header was last drawn; onResume consumes and clears
     * it.
     */
    private boolean flowerRefresh = false;
    /**
     * Video and talk totals, seeded from the profile in getUserInfo and then adjusted by the
     * pending deltas in Constans.
     */
    private int myVideoNum = 0;
    private int myTalkNum = 0;
    /**
     * Created in initTab; onResume casts its item 0 to UserVideosFragment, which depends on the
     * order set in getFragments.
     */
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    private static final String TAG = "MineFragment";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_test;
    }


    private void initTabLayout() {
        // All three header tabs are inflated from item_title, which holds a number and a title
        // text view; injectTabLayout later finds the number view by id.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout tablayout_center = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        // Tab order is a contract with injectTabLayout: index 0 likes, 1 follows, 2 fans.
        TabLayout.Tab tab = firstTablayout.newTab();
        TextView mTvnumber1 = (TextView) tablayout_center.findViewById(R.id.number);
        TextView titleTv1 = (TextView) tablayout_center.findViewById(R.id.title);
        titleTv1.setText("获赞");
        mTvnumber1.setText("0");
        tab.setCustomView(tablayout_center);
        // The likes tab gets an empty listener, so tapping it opens nothing.
        tablayout_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        firstTablayout.addTab(tab);

        TabLayout.Tab tab2 = firstTablayout.newTab();
        final LinearLayout tablayout_center2 = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        tablayout_center2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击去关注列表
                Bundle bundle = new Bundle();
                // The follow list receives the version, token, file server path and the whole
                // serialized user object.
                bundle.putString("version", Constans.version);
                bundle.putString("appToken", Constans.appToken);
                bundle.putString("filePath", MyApplication.appFileServerPath);
                bundle.putSerializable(Constans.KEY_DATA, Constans.userInfo);
                redirectActivity(FocusActivity.class, bundle);
            }
        });
        TextView mTvnumber12 = (TextView) tablayout_center2.findViewById(R.id.number);
        TextView titleTv12 = (TextView) tablayout_center2.findViewById(R.id.title);
        titleTv12.setText("关注");
        mTvnumber12.setText("0");
        tab2.setCustomView(tablayout_center2);
        firstTablayout.addTab(tab2);

        TabLayout.Tab tab4 = firstTablayout.newTab();
        final LinearLayout tablayout_center4 = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        tablayout_center4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击去粉丝列表
                Bundle bundle = new Bundle();
                bundle.putString("version", Constans.version);
                bundle.putString("appToken", Constans.appToken);
                // This reads the numeric getId(), whereas the func_payment button in onClick
                // parses the string getUserId() for the same key.
                long id = Constans.userInfo.getId();
                bundle.putLong(Constans.KEY_DATA_2, id);
                redirectActivity(FansActivity.class, bundle);
            }
        });
        TextView mTvnumber14 = (TextView) tablayout_center4.findViewById(R.id.number);
        TextView titleTv14 = (TextView) tablayout_center4.findViewById(R.id.title);
        titleTv14.setText("粉丝");
        mTvnumber14.setText("0");
        tab4.setCustomView(tablayout_center4);
        firstTablayout.addTab(tab4);


    }


    @Override
    protected void onMyCreateView(View view, @Nullable Bundle savedInstanceState) {
        // Must run first: every view field used below and in later callbacks is assigned here.
        unbinder = ButterKnife.bind(this, view);
        // INVISIBLE rather than GONE, so the back button still keeps its place in the title bar.
        ll_back.setVisibility(View.INVISIBLE);
        //presenter通过setmPresenter回传给本页面
        new UserInfoPresenter(this);
        // Relies on setmPresenter having stored the presenter during the constructor call; it runs
        // before the login check, so it also runs when the user is sent to login.
        userInfoPresenter.start();

        if (!Constans.isLogin()) {
            // The NEW_TASK and CLEAR_TASK flags clear the existing task, so back from login does
            // not return here; no bus registration happens on this path.
            redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            //判断Eventbus是否注册
            if (!HermesEventBus.getDefault().isRegistered(this)) {
                HermesEventBus.getDefault().register(this);
            }
            //更新用户信息
            if (Constans.userInfo == null) {
                // With no user in memory, it is restored from the saved JSON; otherwise only the
                // encoded id is recomputed and attached.
                updateUserInfo();
            } else {
                baseId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
                Constans.userInfo.setRemarksId(baseId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditNameEvent(EditNameEvent event) {
        // Runs on the main thread as the annotation requests, so the text views can be set
        // directly from the event's name and signature.
        tv_name.setText(event.getName());
        tv_intro.setText(event.getSignatyre());
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Clearing the flag makes the guard in lazyLoad return early until isPrepared is set
        // again.
        isPrepared = false;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }

    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // An empty string, the default when nothing is saved, skips the whole restore and leaves
        // Constans.userInfo null.
        String userInfoJson = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try {
            if (!TextUtils.isEmpty(userInfoJson)) {
                Constans.userInfo = (UserInfo) GsonUtil.toClass(userInfoJson, UserInfo.class);
                // The token is taken from the saved user, so later requests use the token that was
                // stored with it.
                Constans.appToken = Constans.userInfo.getToken();
                baseId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
                Constans.userInfo.setRemarksId(baseId);
                // Starts a server refresh and returns at once; the newer data replaces
                // Constans.userInfo in onNext.
                updataUserInfo(Constans.userInfo.getId() + "");
            }
        } catch (Exception e) {
            // Any exception in the restore, parsing included, clears the saved JSON so the same
            // bad text is not read again on the next start.
            e.printStackTrace();
            LogUtil.e("解析用户数据异常", e.getMessage());
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
        }

    }

    /**
     * 获取用户的最新数据
     *
     * @param id
     */
    private void updataUserInfo(String id) {
        // Errors and completion are ignored; only onNext changes state, and a failed call leaves
        // the restored user in place.
        ApiImp.getInstance().getUserInfoById(id, this, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {
            @Override
            public void onError(ErrorResponse response) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseApiResultData<UserInfo> userInfoEntity) {
                if (userInfoEntity.getData() != null) {
                    if (!TextUtils.isEmpty(userInfoEntity.getData().getId() + "")) {
                        Constans.userInfo = userInfoEntity.getData();
                        // Each file of each file group is scanned, and each file of style 2
                        // overwrites the small avatar path with its group path plus file name, so
                        // the last style-2 match wins.
                        for (UserInfo.FileManages fileManages : Constans.userInfo.getFileManageList()) {
                            for (UserInfo.FileManages.FileInfo fileInfo : fileManages.getFileList()) {
                                if (fileInfo.getFileStyle() == 2) {
                                    Constans.userInfo.setUserHeardImage30(fileManages.getFilePath() + fileInfo.getFileName());
                                }
                            }
                        }
                        //把token缓存到本地
                        Constans.userInfo.setToken(Constans.appToken);
                        // updateUserInfo parses this text with GsonUtil, so toString() must yield
                        // JSON that maps back to UserInfo for the restore to work.
                        SharedPreferencesUtil.getInstance().putString("userInfo", Constans.userInfo.toString());
                    }
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (HermesEventBus.getDefault().isRegistered(this)) {
            // Pairs with the register call in onMyCreateView, so the destroyed fragment stops
            // receiving bus messages.
            HermesEventBus.getDefault().unregister(this);
        }
    }

    //初始化tablayout
    private void initTab(int myVideoNum, int myTalkNum) {
        //第一个tab
        TabLayout.Tab tab = uc_tablayout.newTab();
        // Builds the three pager tabs from the totals passed in and the like count in
        // infoResponse, so infoResponse must be set first; with a video total of 3 the first tab
        // reads 作品3, while the adapter title reads 3作品.
        TextView tv = new TextView(context);
        tv.setText("作品" + myVideoNum);
        tv.setTextColor(Color.parseColor("#B2B2B2"));
        tv.setId(R.id.recom_tab_1);
        // Size is in SP, so the tab text scales with the user's font setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setCustomView(tv);
        uc_tablayout.addTab(tab);
        //第二个tab
        TabLayout.Tab tab1 = uc_tablayout.newTab();
        TextView tv1 = new TextView(context);
        tv1.setText("说说" + myTalkNum);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv1.setId(R.id.recom_tab_1);
        tv1.setTextColor(Color.parseColor("#B2B2B2"));
        tab1.setCustomView(tv1);
        uc_tablayout.addTab(tab1);
        //第三个tab
        TabLayout.Tab tab2 = uc_tablayout.newTab();
        TextView tv2 = new TextView(context);
        tv2.setText("喜欢" + infoResponse.getLikeCount());
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv2.setId(R.id.recom_tab_1);
        tv2.setTextColor(Color.parseColor("#B2B2B2"));
        tab2.setCustomView(tv2);
        uc_tablayout.addTab(tab2);
        //配置适配器
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getFragmentManager(),
                getFragments(), new String[]{myVideoNum + "作品", myTalkNum + "说说", infoResponse.getLikeCount() + "喜欢"});
        //viewpager加载adapter
        uc_tablayout.setupWithViewPager(uc_viewpager);
        // Keeps the selected tab in step when the user swipes between pages.
        uc_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(uc_tablayout));

        // The adapter is attached only after the tab bar is wired to the pager.
        uc_viewpager.setAdapter(myFragmentPagerAdapter);
    }

    /**
     * Rewrites only the first two tab labels, leaving likes untouched, and needs initTab to have
     * created the tabs, or getTabAt returns null; for example, 5 and 2 give 5作品 and 2说说.
     */
    private void injectTab(int myVideoNum, int myTalkNum) {
        uc_tablayout.getTabAt(0).setText(myVideoNum + "作品");
        uc_tablayout.getTabAt(1).setText(myTalkNum + "说说");
    }

    //fragment数据
    public List<Fragment> getFragments() {
        // Each call creates new fragment instances in fixed order: videos, talks, likes; onResume
        // relies on videos being item 0.
        List<Fragment> fragments = new ArrayList<>();
        UserVideosFragment userVideosFragment = new UserVideosFragment();
        userVideosFragment.setUserId(Constans.userInfo.getId());
        fragments.add(userVideosFragment);
        fragments.add(new UserTalkFragment(Constans.userInfo.getId()));
        UserLikeFragment userLikeFragment = new UserLikeFragment();
        // The likes page gets the current profile bean, so this must run after getUserInfo has set
        // infoResponse.
        userLikeFragment.setUserBean(infoResponse);
        userLikeFragment.setId(Constans.userInfo.getId());
        fragments.add(userLikeFragment);
        return fragments;
    }

    @Override
    public void initView() {
        // Both entry points are shown on this screen.
        tv_add_friends.setVisibility(View.VISIBLE);
        frag_uc_follow_tv.setVisibility(View.VISIBLE);
        // Header tabs are built before the profile is requested, since injectTabLayout at the end
        // of getUserInfo reads tabs 0 to 2.
        initTabLayout();
        // Needs Constans.userInfo to be non-null here; the result comes back through getUserInfo.
        userInfoPresenter.getUserInfo(Constans.userInfo.getId());

    }

    @Override
    public void setmPresenter(UserInfoContract.Presenter presenter) {
        // The cast ties this screen to UserInfoPresenter; any other Presenter implementation would
        // throw ClassCastException.
        userInfoPresenter = (UserInfoPresenter) presenter;
    }

    @OnClick({R.id.func_integral, R.id.func_payment, R.id.func_invite, R.id.func_order, R.id.uc_setting_iv, R.id.tv_add_friends, R.id.frag_uc_follow_tv, R.id.uc_zoomiv, R.id.uc_avater})
    protected void onClick(View view) {
        // One handler serves every view listed in the annotation and dispatches on the view id.
        switch (view.getId()) {
            case R.id.frag_uc_follow_tv://关注

                redirectActivity(UserFollowActivity.class);
                break;
            case R.id.func_payment://粉丝
                Bundle params = new Bundle();
                if (Constans.version != null) {
                    // This case uses the same keys as the fans tab in the header, version and
                    // appToken.
                    params.putString("version", Constans.version);
                }
                if (Constans.appToken != null) {
                    params.putString("appToken", Constans.appToken);
                }
                // getUserId is filled from the profile in getUserInfo; before that, or if it is
                // not numeric, Long.parseLong throws.
                params.putLong(Constans.KEY_DATA_2, Long.parseLong(Constans.userInfo.getUserId()));
                redirectActivity(FansActivity.class, params);
                break;
            case R.id.tv_add_friends://加群、好友
                Bundle addFriends = new Bundle();
                addFriends.putString("version", Constans.version);
                addFriends.putString("appToken", Constans.appToken);
                redirectActivity(AddFriendActivity.class, addFriends);
                break;
            case R.id.uc_avater://查看头像
                // Prefers the small avatar found among the style-2 files and falls back to
                // headPortrait when that is empty.
                String headPortrait = TextUtils.isEmpty(Constans.userInfo.getUserHeardImage30()) ? Constans.userInfo.getHeadPortrait() :
                        Constans.userInfo.getUserHeardImage30();
                List<String> fileList = new ArrayList<>();

                // The viewer gets a one-item list with the server path prefixed, so position 0 is
                // that image.
                String path1 = MyApplication.appFileServerPath + headPortrait;
                fileList.add(path1);
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(fileList)//图片数据List<String> list
                        .setPosition(0)//图片下标（查看第几张）
                        .setDownloadPath("pictureviewer")//图片下载文件夹地址
                        .setIsShowNumber(true)//设置是否展示图片下标（角标样式）
                        .needDownload(true)//是否支持点击长按下载图片
                        .setPlacrHolder(R.mipmap.ico_default_post)//占位图资源
                        .build();
                ImagePagerActivity.startActivity(getContext(), pictureConfig);

                break;
            case R.id.uc_zoomiv://设置背景
                // The dialog receives this fragment as its callback; the chosen picture comes back
                // through getImgPathFromDialog.
                UpImageDialog upImageDialog = new UpImageDialog(getContext(), this);
                upImageDialog.setSmallVideoClickGone(true);
                upImageDialog.show();
                break;
            case R.id.uc_setting_iv://设置界面
                redirectActivity(SettingActivity.class);
                break;
            case R.id.func_integral:
                Bundle params1 = new Bundle();
                params1.putString("version", Constans.version);
                params1.putString("appToken", Constans.appToken);
                params1.putString("filePath", MyApplication.appFileServerPath);
                params1.putSerializable(Constans.KEY_DATA, Constans.userInfo);
                // func_integral opens UserFocuseActivity with the same bundle the follow tab sends
                // to FocusActivity.
                redirectActivity(UserFocuseActivity.class, params1);

                break;
            case R.id.func_invite://群组
                redirectActivity(GroupActivity.class);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //是否有视频发生改变
        if (videohasChange) {
            //adapter刷新数据
            ((UserVideosFragment) myFragmentPagerAdapter.getItem(0)).refresh(Constans.getUserInfo().getId());
            //修改原始值-----
            myVideoNum += Constans.MY_VIDEO_NUMBER;
            // Example: with totals 5 and 3, MY_VIDEO_NUMBER 2 and TALK_NUMBER 1, this branch gives
            // 7 and 4 and zeroes only MY_VIDEO_NUMBER; the next block then adds 0 to videos and
            // zeroes TALK_NUMBER.
            myTalkNum += Constans.TALK_NUMBER;
            Constans.MY_VIDEO_NUMBER = 0;

            initTab(myVideoNum, myTalkNum);
            // Drops the pager's child views and attaches the adapter again so the pages are
            // rebuilt.
            uc_viewpager.removeAllViews();
            uc_viewpager.setAdapter(myFragmentPagerAdapter);

            videohasChange = false;
        }
        // Without a video change, a pending MY_VIDEO_NUMBER is added to the video total, but no
        // tab label is redrawn here, and TALK_NUMBER is cleared without being added.
        if (Constans.MY_VIDEO_NUMBER != 0 || Constans.TALK_NUMBER != 0) {
            //修改原始值-----
            myVideoNum += Constans.MY_VIDEO_NUMBER;

            //video和talk重置为0
            Constans.MY_VIDEO_NUMBER = 0;
            Constans.TALK_NUMBER = 0;
        }
        if (flowerRefresh) {//已关注或取消关注
            // Writes the adjusted count into the bean before redrawing, because injectTabLayout
            // reads it from the bean; example: 10 followers and one cancel message give 9 on tab
            // 1.
            infoResponse.setFollowerCount(flowerCount);
            injectTabLayout(infoResponse);
            flowerRefresh = false;
        }
    }

    @Override
    public void getUserInfo(UserBean infoResponse) {
        // Stored before initTab, which reads the like count from this field.
        this.infoResponse = infoResponse;
        // Saved as a string so the fans button can parse it later.
        Constans.userInfo.setUserId(infoResponse.getUserId() + "");
        myVideoNum = this.infoResponse.getVideoCount();
        myTalkNum = this.infoResponse.getContentCount();
        //初始化tablayout
        initTab(myVideoNum, myTalkNum);
        //加载数据
        String bgPath = MyApplication.appFileServerPath + infoResponse.getUserBgImage();
        // An empty background name shows the built-in default instead of loading the bare server
        // path.
        if (TextUtils.isEmpty(infoResponse.getUserBgImage())) {
            uc_zoomiv.setImageResource(R.mipmap.ic_default_bg);
        } else {
            // Clears any view tag before Glide loads into the view, since Glide keeps its request
            // in the view tag.
            uc_zoomiv.setTag(null);
            Glide.with(getContext()).asBitmap().load(bgPath).into(uc_zoomiv);
        }


        // A missing nickname hides the sex icon, and the sex branch below only sets its image, so
        // the icon stays hidden.
        if (infoResponse != null && infoResponse.getUserNickName() != null) {
            tv_name.setText(infoResponse.getUserNickName());
        } else {
            tv_name.setText("未完善个人资料");
            img_sex.setVisibility(View.GONE);
        }

        heanIconPath = MyApplication.appFileServerPath + infoResponse.getUserHeadImage();
        Glide.with(getActivity()).asBitmap().load(MyApplication.appFileServerPath + infoResponse.getUserHeadImage())
                .placeholder(R.mipmap.icon_circle_head_default).into(uc_avater);
        tv_qqnum.setText("ID:" + infoResponse.getTinkleId());
        // An age of 0 is treated as unset and shows the 年龄 label instead of a number.
        if (infoResponse.getAge() == 0) {
            tv_age.setText("年龄");
        } else {
            tv_age.setText(infoResponse.getAge() + "岁");
        }

        // Sex 1 shows the male icon, 0 the female icon, and any other value hides the icon.
        if (infoResponse.getSex() == 1) {
            img_sex.setImageResource(R.mipmap.icon_sex_man);
        } else if (infoResponse.getSex() == 0) {
            img_sex.setImageResource(R.mipmap.icon_sex_famale);
        } else {
            img_sex.setVisibility(View.GONE);
        }
        // Only the province name is checked; when it is set, the three place names are joined with
        // " - ".
        if (infoResponse.getHomeProvincesCodeName() == null) {
            tv_hometown.setText("地区");

        } else {
            tv_hometown.setText(infoResponse.getHomeProvincesCodeName() + " - " +
                    infoResponse.getHomeCityCodeName() + " - " + infoResponse.getHomeAreasCodeName());
        }
        tv_intro.setText(infoResponse.getUserSynopsis());
        // The follower count is labeled 关注 and the follow count 粉丝 here, matching tabs 1 and 2 in
        // injectTabLayout.
        func_order.setText(infoResponse.getSumThumpCount() + " 赞");   //获赞
        func_integral.setText(infoResponse.getFollowerCount() + " 关注"); //关注
        func_payment.setText(infoResponse.getFollowCount() + " 粉丝"); //粉丝数
        func_invite.setText(infoResponse.getGroupCount() + " 群组");
        injectTabLayout(infoResponse);
    }

    private void injectTabLayout(UserBean bean) {
        // Resets the cached follower count from the bean, so bus adjustments start from the last
        // drawn value; the three casts assume the custom views from initTabLayout.
        flowerCount = bean.getFollowerCount();
        ((TextView) ((LinearLayout) firstTablayout.getTabAt(0).getCustomView()).findViewById(R.id.number)).setText(bean.getSumThumpCount() + "");
        ((TextView) ((LinearLayout) firstTablayout.getTabAt(1).getCustomView()).findViewById(R.id.number)).setText(bean.getFollowerCount() + "");
        ((TextView) ((LinearLayout) firstTablayout.getTabAt(2).getCustomView()).findViewById(R.id.number)).setText(bean.getFollowCount() + "");
    }


    /**
     * These view callbacks are left empty on this screen.
     */
    @Override
    public void getZanUserList() {

    }

    @Override
    public void postFollow(boolean myFlower, int position) {

    }

    @Override
    public void setuser(List<UserFocuseReponse> userFocuseReponseList) {


    }

    @Override
    public void editUserInfoSuccess() {

    }

    @Override
    public void cancelFocuse(int position) {

    }

    @Override
    public void getFansList(List<UserFocuseReponse> userFocuseReponseList, int flag, boolean IsUserFollowee) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    //上传背景
    @Override
    public void upImageToServiceSuccess(String upImagePath) {
        // A null path means the upload failed and only a toast is shown; otherwise the path is
        // saved to the profile and shown at once.
        if (upImagePath != null) {
            //上传成功 调用接口
            userInfoPresenter.completerUserInfo(upImagePath);
            String path = MyApplication.appFileServerPath + upImagePath;
            uc_zoomiv.setTag(null);
            // Decodes to at most 100 by 100 pixels and caches the source data on disk.
            Glide.with(getContext()).asBitmap().load(path).override(100, 100).diskCacheStrategy(DiskCacheStrategy.DATA).into(uc_zoomiv);
        } else {
            ToastUtil.showToastShort("上传图片失败，请重新上传");
        }

    }

    @Override
    public void completeUserInfoSuccess(UserInfo upImagePath) {
        String path = MyApplication.appFileServerPath + upImagePath.getBgPortrait();
    }

    //返回从dialog拿到的图片地址
    @Override
    public void getImgPathFromDialog(String imgPath) {
        //压缩图片
        userInfoPresenter.CompressorImg(imgPath, new UserInfoContract.CompressorImgListen() {
            // The dialog's path is compressed first; this callback then uploads the compressed
            // file, and the server path returns in upImageToServiceSuccess.
            @Override
            public void compressorImgListen(String selectPath) {
                userInfoPresenter.upImageToService(selectPath);
            }
        });
    }

    //观察者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        // Strings are compared with equals, so other event objects match none of these branches;
        // follower changes only set the flag and are drawn in onResume.
        if (object.equals("MSG_UPDATE_CANCEL_FOCUS")) {
            flowerCount--;
            flowerRefresh = true;
        } else if (object.equals("MSG_UPDATE_TALK_NUMBER")) {
            // Adds the pending talk delta and zeroes it, so onResume does not add it again.
            myTalkNum += Constans.TALK_NUMBER;
            Constans.TALK_NUMBER = 0;
            // The talk labels are redrawn right away instead of waiting for onResume.
            injectTab(myVideoNum, myTalkNum);
        } else if (object.equals("MSG_UPDATE_FOCUS")) {
            flowerCount += Constans.FANS_UPDATE;
            flowerRefresh = true;
        } else if (object.equals("MSG_UPDATE_VIDIO")) {
            //video have changed
            videohasChange = true;
        }
        if (object instanceof String) {
            if ("MSG_UPDATE_HOME".equals(object)) {
                // Updates the header from the static user object that other screens edited,
                // checking only the area name before joining the three place names.
                if (Constans.userInfo.getHomeAreasCodeName() != null) {
                    tv_hometown.setText(Constans.userInfo.getHomeProvincesCodeName() + " - " + Constans.userInfo.getHomeCityCodeName() + " - "
                            + Constans.userInfo.getHomeAreasCodeName());
                }
                if (Constans.userInfo.getNickName() != null) {
                    tv_name.setText(Constans.userInfo.getNickName());
                }
                if (Constans.userInfo.getSex() != null) {
                    // The sex is stored as text: 1 shows the male icon, any other number the
                    // female icon, and non-numeric text throws NumberFormatException.
                    if (Integer.parseInt(Constans.userInfo.getSex()) == 1) {
                        img_sex.setImageResource(R.mipmap.icon_sex_man);
                        img_sex.setVisibility(View.VISIBLE);
                    } else {
                        img_sex.setImageResource(R.mipmap.icon_sex_famale);
                        img_sex.setVisibility(View.VISIBLE);
                    }
                }
                if (Constans.userInfo != null && !TextUtils.isEmpty(Constans.userInfo.getAge())) {
                    // Age is parsed from a string on a home update when one is set; a non-numeric
                    // age throws here.
                    tv_age.setText(Integer.parseInt(Constans.userInfo.getAge()) + "岁");
                }
                // Uses the same avatar choice as the avatar click: the small style-2 image first,
                // else headPortrait.
                String headPortrait = TextUtils.isEmpty(Constans.userInfo.getUserHeardImage30()) ? Constans.userInfo.getHeadPortrait() :
                        Constans.userInfo.getUserHeardImage30();
                //刷新头像
                Glide.with(getActivity()).asBitmap().load(MyApplication.appFileServerPath + headPortrait)
                        .placeholder(R.mipmap.icon_circle_head_default).into(uc_avater);
            }
        }
    }

}
