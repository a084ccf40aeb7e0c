/*
 * Shows the signed-in user's profile page: header fields, a row of like/follow/fan counts, and
 * three swipeable content tabs. When the view is created, the fragment binds its views and
 * registers on HermesEventBus. It then takes the current user from the static Constans.userInfo,
 * or restores it from the JSON saved in shared preferences, and starts UserInfoPresenter. The
 * presenter hands back a UserBean through getUserInfo, which fills the header, builds the content
 * pager on first load and writes the counts into the tab row built by initTabLayout. Clicks open
 * other activities, passing Constans.version, Constans.appToken and user data in bundles. A
 * background picked through UpImageDialog is kept both in preferences and in Constans.my_bg_path.
 */
package com.dralenix.township.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import com.caldalio.countrymeet.R;
import com.flyco.tablayout.listener.CustomTabEntity;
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
import com.dralenix.township.ui.activity.MainActivity;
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
import com.dralenix.township.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * Plays two roles: it is the View side of UserInfoContract, receiving profile data in getUserInfo,
 * and the callback of UpImageDialog, receiving the picked background path in getImgPathFromDialog.
 * Several other contract callbacks have empty bodies here.
 */
public class CercernFragment extends BaseFragment1 implements UserInfoContract.View, UpImageDialogItemClickInterface {
    private static final String FRAGMENT_TEXT = "fragment_text";
    private static final String TAG = MineFragment.class.getSimpleName();
    @BindView(R.id.uc_avater)
    CircleImageView uc_avater;
    @BindView(R.id.title_layout)
    ViewGroup title_layout;
    @BindView(R.id.uc_zoomiv)
    ImageView uc_zoomiv;
    @BindView(R.id.frag_uc_nickname_tv)
    TextView tv_name;
    @BindView(R.id.frag_uc_follow_tv)
    TextView frag_uc_follow_tv;
    @BindView(R.id.sex)
    ImageView img_sex;
    @BindView(R.id.tv_add_friends)
    TextView tv_add_friends;
    @BindView(R.id.tv_hometown)
    TextView tv_hometown;
    @BindView(R.id.tv_qqnum)
    TextView tv_qqnum;
    @BindView(R.id.age)
    TextView tv_age;
    @BindView(R.id.uc_progressbar)
    RoundProgressBar progressBar;
    @BindView(R.id.tab_firstBaryout)
    TabLayout firstTablayout;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.func_integral)
    TextView func_integral;
    @BindView(R.id.func_invite)
    TextView func_invite;
    @BindView(R.id.func_order)
    TextView func_order;
    @BindView(R.id.func_payment)
    TextView func_payment;
    @BindView(R.id.title_center_layout)
    ViewGroup titleCenterLayout;
    @BindView(R.id.uc_setting_iv)
    ImageView uc_setting_iv;
    @BindView(R.id.uc_viewpager)
    ViewPager uc_viewpager;
    @BindView(R.id.uc_tablayout)
    TabLayout uc_tablayout;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * Holds the ButterKnife binding made in onMyCreateView for the views annotated above.
     */
    Unbinder unbinder;
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private String[] names;
    private int lastState = 1;
    private String userImagePath = "";
    private UserInfoPresenter userInfoPresenter;
    private UserBean infoResponse;
    private String homeAreaCodeName;
    private String imageBlurTrans;
    private long id;
    private String version;
    private boolean isGetMessageCount;
    /**
     * Base64 of the user id written as a decimal string (id 42 is encoded from the text "42"). It
     * is also stored on Constans.userInfo as its remarks id.
     */
    private String baseId;
    private String remarkId;
    /**
     * Full avatar URL, set in getUserInfo and shown by the picture viewer when the avatar is
     * tapped. It stays an empty string until the first profile load.
     */
    private String heanIconPath = "";

    /**
     * Adds three custom tabs to firstTablayout in a fixed order (likes, follows, fans), each
     * starting at "0". injectTabLayout later rewrites the numbers by index 0, 1 and 2, so this
     * order must stay in step with it.
     */
    private void initTabLayout() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout item_title = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        TabLayout.Tab tab = firstTablayout.newTab();

        TextView tv1 = (TextView) item_title.findViewById(R.id.number);
        TextView tv = (TextView) item_title.findViewById(R.id.title);
        tv.setText("获赞");
        tv1.setText("0");
        tab.setCustomView(item_title);
        // Tapping the likes tab does nothing.
        item_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        firstTablayout.addTab(tab);
        TabLayout.Tab tab1 = firstTablayout.newTab();

        LinearLayout secondLayout = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the follow list with version, token, file server base path and the whole
                // serialized current user.
                Bundle bundle3 = new Bundle();
                bundle3.putString("version", Constans.version);
                bundle3.putString("appToken", Constans.appToken);
                bundle3.putString("filePath", MyApplication.appFileServerPath);
                bundle3.putSerializable(Constans.KEY_DATA, Constans.userInfo);
                redirectActivity(FocusActivity.class, bundle3);
            }
        });
        TextView secondTv1 = (TextView) secondLayout.findViewById(R.id.number);
        TextView secondTv2 = (TextView) secondLayout.findViewById(R.id.title);
        secondTv2.setText("关注");
        secondTv1.setText("0");
        tab1.setCustomView(secondLayout);
        firstTablayout.addTab(tab1);

        TabLayout.Tab tab2 = firstTablayout.newTab();

        LinearLayout threeLayout = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        threeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle4 = new Bundle();
                bundle4.putString("version", Constans.version);
                bundle4.putString("appToken", Constans.appToken);
                // The user id is read at tap time, so Constans.userInfo must be non-null when the
                // fans tab is clicked.
                bundle4.putLong(Constans.KEY_DATA_2, Constans.userInfo.getId());
                redirectActivity(FansActivity.class, bundle4);
            }
        });
        TextView threeNum = (TextView) threeLayout.findViewById(R.id.number);
        TextView threeTitle = (TextView) threeLayout.findViewById(R.id.title);
        threeTitle.setText("粉丝");
        threeNum.setText("0");
        tab2.setCustomView(threeLayout);
        firstTablayout.addTab(tab2);
    }

    @Override
    protected void onMyCreateView(View root, Bundle bundle) {
        // 初始化页面的业务代码写在这里面
        unbinder = ButterKnife.bind(this, root);
        ll_back.setVisibility(View.INVISIBLE);
        // 构造时通过 setmPresenter 回传给本页面
        new UserInfoPresenter(this);
        // The guard keeps the fragment from registering twice on the bus; onDestroyView undoes the
        // registration.
        if (!HermesEventBus.getDefault().isRegistered(this)) {
            HermesEventBus.getDefault().register(this);
        }
        // With no user in memory, updateUserInfo restores one from preferences and starts the
        // presenter only if that works. Otherwise the remarks id is refreshed and the presenter
        // starts at once.
        if (Constans.userInfo == null) {
            //执行获取用户信息的操作
            updateUserInfo();
        } else {
            baseId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
            Constans.userInfo.setRemarksId(baseId);
            userInfoPresenter.start();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (Constans.userInfo != null) {
            userInfoPresenter.getUserInfo(Constans.userInfo.getId());
        }
    }

    /**
     * 从eventbus中获取数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditNameEvent(EditNameEvent event) {
        tv_name.setText(event.getName());
        tv_intro.setText(event.getSignatyre());
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Clearing isPrepared makes lazyLoad return early until the flag is set again.
        isPrepared = false;
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true to get past this check; past it, nothing more is done.
        if (!isPrepared || !isVisible) {
            return;
        }

    }

    /**
     * Does nothing when no "userInfo" string is saved, and the presenter is then not started.
     * Otherwise it restores the token and remarks id, asks the server for a fresh copy of the user
     * and starts the presenter.
     */
    private void updateUserInfo() {
        /**
         * 从本地读取用户信息，并向服务器刷新
         */
        Log.e("TAG", "-----------------" + new Throwable());
        String userInfoStr = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try {
            if (!TextUtils.isEmpty(userInfoStr)) {
                Constans.userInfo = (UserInfo) GsonUtil.toClass(userInfoStr, UserInfo.class);
                // The token is taken from the saved user first, because updataUserInfo copies
                // Constans.appToken onto the fresh object it receives.
                Constans.appToken = Constans.userInfo.getToken();
                baseId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
                Constans.userInfo.setRemarksId(baseId);

                // The id is sent as its decimal text, e.g. 42 becomes "42".
                updataUserInfo(Constans.userInfo.getId()+"");
                userInfoPresenter.start();
            }

        } catch (Exception e) {
            e.printStackTrace();

            LogUtil.e("解析用户数据异常", e.getMessage());
            // Any failure while parsing or restoring wipes the saved string, so the next launch
            // does not trip over the same data again.
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
        }
    }

    /**
     * Fetches the user by id and, on a non-null result, replaces Constans.userInfo, sets the
     * avatar path, puts the token back and saves it. Errors and completion are ignored, so a
     * failed call leaves the restored copy in place.
     */
    private void updataUserInfo(String userId) {
        ApiImp.getInstance().getUserInfoById(userId, this, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {

            @Override
            public void onNext(BaseApiResultData<UserInfo> dataBaseApiResultData) {
                if (dataBaseApiResultData.getData() != null && !TextUtils.isEmpty(dataBaseApiResultData.getData().getId() + "")) {
                    Constans.userInfo = dataBaseApiResultData.getData();
                    List<UserInfo.FileManages> fileManagesList = Constans.userInfo.getFileManageList();
                    // Every file entry in every group is scanned; because each match overwrites
                    // the last, the final entry with style 2 wins. For example, path "p/" and name
                    // "a.jpg" give "p/a.jpg".
                    for (UserInfo.FileManages fileManages : fileManagesList) {
                        List<UserInfo.FileManages.FileInfo> fileInfoList = fileManages.getFileList();
                        for (UserInfo.FileManages.FileInfo fileInfo : fileInfoList) {
                            //文件用途为 2 的是头像
                            if (fileInfo.getFileStyle() == 2) {
                                Constans.userInfo.setUserHeardImage30(fileManages.getFilePath() + fileInfo.getFileName());
                            }
                        }
                    }
                    // Puts the token from Constans.appToken back onto the new object, so the saved
                    // copy still carries it for the next updateUserInfo.
                    Constans.userInfo.setToken(Constans.appToken);
                    // updateUserInfo later parses this string with GsonUtil, so UserInfo.toString
                    // must produce JSON that it can read.
                    SharedPreferencesUtil.getInstance().putString("userInfo", Constans.userInfo.toString());
                }

            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }


    @Override
    public void completeUserInfoSuccess(UserInfo userInfo) {

    }

    @Override
    public void editUserInfoSuccess() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (HermesEventBus.getDefault().isRegistered(this)) {
            // Only this fragment is unregistered here; the bus and its other subscribers stay.
            HermesEventBus.getDefault().unregister(this);
        }
        if (null != userInfoPresenter) {
            userInfoPresenter = null;
        }
    }

    /**
     * Builds the three content tabs as grey 14sp TextViews and attaches a pager whose three child
     * fragments are in the same order as the titles. getUserInfo calls it only while the pager has
     * no adapter.
     */
    private void initTab() {
        //第一步：添加TableLayout的Tab标签
        TabLayout.Tab tab1 = uc_tablayout.newTab();
        TextView tab1Tv = new TextView(context);
        tab1Tv.setText("作品");
        tab1Tv.setTextColor(Color.parseColor("#B2B2B2"));
        tab1Tv.setId(R.id.recom_tab_1);
        tab1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab1.setCustomView(tab1Tv);
        uc_tablayout.addTab(tab1);


        TabLayout.Tab tab2 = uc_tablayout.newTab();
        //设置Tab的View
        TextView tab2Tv = new TextView(context);
        tab2Tv.setText("说说");
        tab2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab2Tv.setId(R.id.recom_tab_1);
        tab2Tv.setTextColor(Color.parseColor("#B2B2B2"));
        tab2.setCustomView(tab2Tv);
        uc_tablayout.addTab(tab2);

        TabLayout.Tab tab3 = uc_tablayout.newTab();
        //设置Tab的View
        TextView tab3Tv = new TextView(context);
        tab3Tv.setText("喜欢");
        tab3Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab3Tv.setId(R.id.recom_tab_1);
        tab3Tv.setTextColor(Color.parseColor("#B2B2B2"));
        tab3.setCustomView(tab3Tv);
        uc_tablayout.addTab(tab3);

        // The cast requires the host to be MainActivity; the pager uses the activity's fragment
        // manager, not this fragment's child manager.
        MainActivity activity = (MainActivity) context;

        myFragmentPagerAdapter = new MyFragmentPagerAdapter(activity.getSupportFragmentManager(), getFragments(), new String[]{"作品", "说说", "喜欢"});
        uc_tablayout.setupWithViewPager(uc_viewpager);
        // Keeps the selected tab in step when the user swipes between pages.
        uc_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(uc_tablayout));
        uc_viewpager.setAdapter(myFragmentPagerAdapter);

    }

    /**
     * Creates new fragment instances on each call. UserTalkFragment is given the current user id,
     * so Constans.userInfo must already be set.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new UserVideosFragment());
        fragments.add(new UserTalkFragment(Constans.userInfo.getId()));
        fragments.add(new UserLikeFragment());

        return fragments;
    }

    @Override
    public void initView() {
        tv_add_friends.setVisibility(View.VISIBLE);
        frag_uc_follow_tv.setVisibility(View.VISIBLE);
        initTabLayout();
        userInfoPresenter.getUserInfo(Constans.userInfo.getId());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_test;
    }

    @Override
    public void setmPresenter(UserInfoContract.Presenter presenter) {
        userInfoPresenter = (UserInfoPresenter) presenter;
    }

    @Override
    public void getZanUserList() {

    }

    @OnClick({R.id.uc_avater, R.id.tv_add_friends, R.id.uc_zoomiv, R.id.uc_setting_iv, R.id.frag_uc_follow_tv, R.id.func_order, R.id.func_integral, R.id.func_payment, R.id.func_invite})
    protected void onClick(View v) {

        switch (v.getId()) {
            case R.id.uc_zoomiv:
                //更换背景图
                UpImageDialog dialog = new UpImageDialog(getContext(), this);
                dialog.setSmallVideoClickGone(true);
                dialog.show();
                break;
            case R.id.uc_setting_iv:
                redirectActivity(SettingActivity.class);
                break;
            case R.id.frag_uc_follow_tv:
                redirectActivity(UserFollowActivity.class);
                break;
            case R.id.tv_add_friends:
                Bundle bundle = new Bundle();
                bundle.putString("version", Constans.version);
                bundle.putString("appToken", Constans.appToken);
                redirectActivity(AddFriendActivity.class, bundle);
                break;
            case R.id.uc_avater:
                // The viewer gets a single-item list holding the avatar URL, which is an empty
                // string before the first profile load.
                ArrayList<String> longs = new ArrayList<>();
                longs.add(heanIconPath);
                PictureConfig pictureConfig = new PictureConfig.Builder()
                        .setListData(longs)
                        .setPosition(0)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.ico_default_post)
                        .build();
                ImagePagerActivity.startActivity(getContext(), pictureConfig);
                break;
            case R.id.func_invite: //我的群聊
                redirectActivity(GroupActivity.class);
                break;
            case R.id.func_payment: //我的粉丝
                Bundle bundle1 = new Bundle();
                // The keys here are the same "version" and "appToken" keys used for
                // FansActivity from the fans tab.
                if (Constans.version != null) {
                    bundle1.putString("version", Constans.version);
                }
                if (Constans.appToken != null) {
                    bundle1.putString("appToken", Constans.appToken);
                }
                redirectActivity(FansActivity.class, bundle1);
                break;
            case R.id.func_integral:
                // Sends the same extras the follows tab sends to FocusActivity, but opens
                // UserFocuseActivity.
                Bundle bundle2 = new Bundle();
                bundle2.putString("version", Constans.version);
                bundle2.putString("appToken", Constans.appToken);
                bundle2.putString("filePath", MyApplication.appFileServerPath);
                bundle2.putSerializable(Constans.KEY_DATA, Constans.userInfo);
                redirectActivity(UserFocuseActivity.class, bundle2);
                break;
            case R.id.func_order:
                break;
        }
    }

    @Override
    public void cancelFocuse(int position) {

    }

    @Override
    public void postFollow(boolean isFollow, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getFansList(List<UserFocuseReponse> list, int totalPages, boolean isOne) {

    }

    @Override
    public void setuser(List<UserFocuseReponse> list) {

    }

    /**
     * This is called on every profile load; initTab runs only while the pager has no adapter, so
     * the tabs and page-change listener are added once per view.
     */
    @Override
    public void getUserInfo(UserBean userBean) {
        // Kept in infoResponse as the latest profile received.
        infoResponse = userBean;
        if (uc_viewpager.getAdapter() == null) {
            initTab();
        }

        // An empty saved path shows the bundled default background; otherwise the saved image is
        // loaded.
        if (StringUtil.isEmpty(Constans.my_bg_path)) {
            uc_zoomiv.setImageResource(R.mipmap.ic_default_bg);
        } else {
            // Glide keeps its request in the view's tag and throws when the tag holds something
            // else, so the tag is cleared before loading.
            uc_zoomiv.setTag(null);
            Glide.with(context).asBitmap().load(Constans.my_bg_path).into(uc_zoomiv);
        }
        tv_name.setText(userBean.getUserNickName());

        // The avatar URL is the file server base path followed by the user's relative head-image
        // path, e.g. base B and "img/a.png" give B + "img/a.png".
        heanIconPath = MyApplication.appFileServerPath + userBean.getUserHeadImage();
        Glide.with(context).asBitmap()
                .load(MyApplication.appFileServerPath + userBean.getUserHeadImage())
                .into(uc_avater);
        tv_qqnum.setText("ID:" + userBean.getTinkleId());
        tv_age.setText(userBean.getAge() + "岁");
        // Only sex code 1 shows the male icon; any other value, including 0, shows the female one.
        if (userBean.getSex() == 1) {
            img_sex.setImageResource(R.mipmap.icon_sex_man);
        } else {
            img_sex.setImageResource(R.mipmap.icon_sex_famale);
        }

        // Province, city and area names are joined with " - ".
        tv_hometown.setText(userBean.getHomeProvincesCodeName() + " - " + userBean.getHomeCityCodeName() + " - " + userBean.getHomeAreasCodeName());
        tv_intro.setText(userBean.getUserSynopsis());
        // These counts use the same mapping as injectTabLayout: thumbs for likes, follower count
        // for follows, follow count for fans.
        func_order.setText(userBean.getSumThumpCount() + " 赞");
        func_integral.setText(userBean.getFollowerCount() + " 关注");
        func_payment.setText(userBean.getFollowCount() + " 粉丝");
        func_invite.setText(userBean.getGroupCount() + " 群组");
        injectTabLayout(userBean);
    }

    /**
     * Looks up the three tabs by position and writes only their number fields; the tabs must
     * already exist in the order initTabLayout creates them.
     */
    private void injectTabLayout(UserBean userBean) {
        //获赞
        LinearLayout layout1 = (LinearLayout) firstTablayout.getTabAt(0).getCustomView();
        TextView tv1 = (TextView) layout1.findViewById(R.id.number);
        tv1.setText(userBean.getSumThumpCount() + "");
        //关注
        LinearLayout layout2 = (LinearLayout) firstTablayout.getTabAt(1).getCustomView();
        TextView tv2 = (TextView) layout2.findViewById(R.id.number);
        tv2.setText(userBean.getFollowerCount() + "");
        //粉丝
        LinearLayout layout3 = (LinearLayout) firstTablayout.getTabAt(2).getCustomView();
        TextView tv3 = (TextView) layout3.findViewById(R.id.number);
        tv3.setText(userBean.getFollowCount() + "");
    }

    @Override
    public void getImgPathFromDialog(String saveImgPath) {
        SharedPreferencesUtil.put(getContext(), "MY_BG", saveImgPath);

        Constans.my_bg_path = saveImgPath;
        uc_zoomiv.setTag(null);
        Glide.with(getContext()).asBitmap().load(Constans.my_bg_path).into(uc_zoomiv);
    }

    @Override
    public void upImageToServiceSuccess(String responseUpImage) {

    }

}
