/*
 * Displays a user's profile, identified by the id in the start bundle, and lets the viewer follow
 * or unfollow that user, message them, view the avatar and open related screens. createdViewByBase
 * reads the id and starts the presenters. initView builds the three count tabs and asks
 * UserInfoPresenter for the profile. The getUserInfo callback then stores the returned UserBean in
 * infoResponse, builds the works/talk/like pager and fills every header view and count. Follow
 * actions go through FocusPresenter, which reports back through setAttention or cancleFocuse;
 * those callbacks re-enable the follow button and keep infoResponse's isFollower value in step
 * with what the button shows. Login state, token and version come from static fields on Constans
 * that the rest of the app shares.
 */
package com.dralenix.township.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.SuperKotlin.pictureviewer.PictureConfig;
import com.baidu.speech.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.FocusContract;
import com.dralenix.township.presenter.FocusPresenter;
import com.dralenix.township.presenter.UserInfoContract;
import com.dralenix.township.presenter.UserInfoPresenter;
import com.dralenix.township.ui.adapter.HomeFragmentPagerAdapter;
import com.dralenix.township.ui.fragment.HomeUserLikeFragment;
import com.dralenix.township.ui.fragment.HomeUserTalkFragment;
import com.dralenix.township.ui.fragment.HomeUserVideosFragment;
import com.dralenix.township.ui.widget.CircleImageView;
import com.dralenix.township.ui.widget.RoundProgressBar;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 **/
public class UserPageActivity extends BaseActivity implements UserInfoContract.View, FocusContract.View {
    @BindView(R.id.uc_progressbar)
    RoundProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.uc_avater)
    CircleImageView uc_avater;
    @BindView(R.id.frag_uc_nickname_tv)
    TextView tv_name;
    @BindView(R.id.title_center_layout)
    ViewGroup titleCenterLayout;
    @BindView(R.id.title_layout)
    ViewGroup title_layout;
    @BindView(R.id.frag_uc_follow_tv)
    TextView frag_uc_follow_tv;
    @BindView(R.id.tv_qqnum)
    TextView tv_qqnum;
    @BindView(R.id.sex)
    ImageView img_sex;
    @BindView(R.id.age)
    TextView tv_age;
    @BindView(R.id.tv_hometown)
    TextView tv_hometown;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tab_firstBaryout)
    TabLayout firstTablayout;
    @BindView(R.id.func_payment)
    TextView func_payment;
    @BindView(R.id.func_order)
    TextView func_order;
    @BindView(R.id.func_integral)
    TextView func_integral;
    @BindView(R.id.func_invite)
    TextView func_invite;
    @BindView(R.id.tv_add_friends)
    TextView tv_add_friends;
    @BindView(R.id.uc_setting_iv)
    ImageView uc_setting_iv;
    @BindView(R.id.uc_tablayout)
    TabLayout uc_tablayout;
    @BindView(R.id.uc_viewpager)
    ViewPager uc_viewpager;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.uc_zoomiv)
    ImageView uc_zoomiv;
    Unbinder unbinder;
    private static final String FRAGMENT_TEXT = "fragment_text";
    private String[] names;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments;
    private HomeFragmentPagerAdapter myFragmentPagerAdapter;
    private FocusPresenter mFocusPresenter;
    /**
     * Profile from the last getUserInfo callback, and null before the first one arrives, so the
     * follow and message clicks return early without it. After a follow or unfollow succeeds, its
     * isFollower value is changed here rather than reloaded.
     */
    private UserBean infoResponse;
    /**
     * Id of the profile being shown, read from the start bundle under Constans.Key_Id. It goes to
     * the info request, the fans screen and each pager fragment.
     */
    private long userId;
    private int lastState = 1;
    /**
     * Assigned only in setmPresenter, never directly from the constructor call in
     * createdViewByBase.
     */
    private UserInfoPresenter userInfoPresenter;
    private long id;
    private String userImagePath = "";

    /**
     * Builds the three header count tabs in a fixed order: praise, following, fans. Each comes
     * from item_title, with its number shown as "0" until injectTabLayout replaces it by index.
     * Only the following and fans tabs react to clicks, and both send a logged-out viewer to
     * LoginActivity first.
     */
    private void initTabLayout() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout1 = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        TabLayout.Tab tab1 = firstTablayout.newTab();
        TextView textView1 = (TextView) layout1.findViewById(R.id.number);
        TextView textView11 = (TextView) layout1.findViewById(R.id.title);
        textView11.setText("获赞");
        textView1.setText("0");
        tab1.setCustomView(layout1);
        // The praise tab's click listener is empty, so tapping it does nothing.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        firstTablayout.addTab(tab1);

        TabLayout.Tab tab2 = firstTablayout.newTab();
        LinearLayout layout2 = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constans.isLogin()) {
                    startActivity(new Intent(UserPageActivity.this, LoginActivity.class));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("version", Constans.version);
                bundle.putString("appToken", Constans.appToken);
                bundle.putString("filePath", MyApplication.appFileServerPath);
                // The following screen receives the loaded profile object rather than an id, which
                // is whatever getUserInfo last stored.
                bundle.putSerializable(Constans.KEY_DATA, infoResponse);
                redirectActivity(FocusActivity.class, bundle);
            }
        });
        TextView textView2 = (TextView) layout2.findViewById(R.id.number);
        TextView textView22 = (TextView) layout2.findViewById(R.id.title);
        textView22.setText("关注");
        textView2.setText("0");
        tab2.setCustomView(layout2);
        firstTablayout.addTab(tab2);

        TabLayout.Tab tab3 = firstTablayout.newTab();
        LinearLayout layout3 = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constans.isLogin()) {
                    startActivity(new Intent(UserPageActivity.this, LoginActivity.class));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("version", Constans.version);
                bundle.putString("appToken", Constans.appToken);
                // The fans screen needs only the profile id, taken from userId.
                bundle.putLong(Constans.KEY_DATA_2, userId);
                redirectActivity(FansActivity.class, bundle);
            }
        });
        TextView textView3 = (TextView) layout3.findViewById(R.id.number);
        TextView textView33 = (TextView) layout3.findViewById(R.id.title);
        textView33.setText("粉丝");
        textView3.setText("0");
        tab3.setCustomView(layout3);
        firstTablayout.addTab(tab3);
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        // Layout for the whole page; the BindView fields are bound against it in
        // createdViewByBase.
        return R.layout.activity_user_page;// 整个布局
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binding has to come before anything touches the annotated view fields.
        ButterKnife.bind(this);
        userId = getBundle().getLong(Constans.Key_Id);
        new UserInfoPresenter(this);
        mFocusPresenter = new FocusPresenter(this);
        // When no user is held in memory, try to restore one from preferences so that
        // Constans.userInfo and appToken reflect the saved session.
        if (Constans.userInfo == null) {
            updateUserInfo();
        }
        // start() is called on the field set by setmPresenter, so that callback must already have
        // run while the presenter was built above; otherwise this line throws a
        // NullPointerException.
        userInfoPresenter.start();
    }

    /**
     * Reads the JSON stored under "userInfo", parses it into Constans.userInfo and copies its
     * token into Constans.appToken. An empty stored string means nothing is saved, and both fields
     * are left untouched.
     */
    private void updateUserInfo() {
        String userInfoJson = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try {
            if (!TextUtils.isEmpty(userInfoJson)) {
                Constans.userInfo = (UserInfo) GsonUtil.toClass(userInfoJson, UserInfo.class);
                Constans.appToken = Constans.userInfo.getToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析用户数据异常", e.getMessage());
            // Any parse failure overwrites the stored value with an empty string, so later calls
            // skip parsing instead of failing again.
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
        }
    }

    /**
     * Called from getUserInfo once infoResponse is set, because the adapter's page titles are
     * built from its counts. For example, videoCount 5, contentCount 2 and likeCount 0 give "5作品",
     * "2说说" and "0喜欢". Three grey 14sp text tabs are added first; then the tab layout and the
     * pager are linked in both directions and the adapter is attached.
     */
    private void initTab() {
        TabLayout.Tab tab1 = uc_tablayout.newTab();
        TextView textV2 = new TextView(this);
        textV2.setText("作品");
        textV2.setTextColor(Color.parseColor("#B2B2B2"));
        textV2.setId(R.id.recom_tab_1);
        textV2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab1.setCustomView(textV2);
        uc_tablayout.addTab(tab1);
        TabLayout.Tab tab2 = uc_tablayout.newTab();
        TextView textV3 = new TextView(this);
        textV3.setText("说说");
        textV3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textV3.setId(R.id.recom_tab_1);
        textV3.setTextColor(Color.parseColor("#B2B2B2"));
        tab2.setCustomView(textV3);
        uc_tablayout.addTab(tab2);
        TabLayout.Tab tab3 = uc_tablayout.newTab();
        TextView textV4 = new TextView(this);
        textV4.setText("喜欢");
        textV4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textV4.setId(R.id.recom_tab_1);
        textV4.setTextColor(Color.parseColor("#B2B2B2"));
        tab3.setCustomView(textV4);
        uc_tablayout.addTab(tab3);
        myFragmentPagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), getFragments(),
                new String[]{infoResponse.getVideoCount() + "作品", infoResponse.getContentCount() + "说说", infoResponse.getLikeCount() + "喜欢"});
        uc_tablayout.setupWithViewPager(uc_viewpager);
        uc_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(uc_tablayout));
        uc_viewpager.setAdapter(myFragmentPagerAdapter);
    }

    /**
     * Creates a fresh list on each call, with one page per tab in the same order as initTab:
     * videos, talk, likes. Every page is scoped to userId. Only the videos page also receives the
     * loaded profile, so this must run after infoResponse is set.
     */
    public List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        HomeUserVideosFragment videosFragment = new HomeUserVideosFragment();
        videosFragment.setId(userId);
        videosFragment.setUserBean(infoResponse);
        fragments.add(videosFragment);
        fragments.add(new HomeUserTalkFragment(userId));
        HomeUserLikeFragment likeFragment = new HomeUserLikeFragment();
        likeFragment.setId(userId);
        fragments.add(likeFragment);
        return fragments;
    }


    /**
     * Styles the follow button at 34dp tall, shows the back, message and follow controls and hides
     * the settings icon. It builds the count tabs before requesting the profile, because
     * injectTabLayout later reads those tabs at indexes 0 to 2.
     */
    @Override
    public void initView() {
        frag_uc_follow_tv.setVisibility(View.VISIBLE);
        frag_uc_follow_tv.setBackgroundResource(R.drawable.rec_blue_facus);
        frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.selector_color));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) frag_uc_follow_tv.getLayoutParams();
        lp.height = ScreenUtils.dip2px(this, 34);
        lp.weight = ScreenUtils.dip2px(this, 70);
        tv_add_friends.setBackgroundResource(R.mipmap.send_msg);
        ll_back.setVisibility(View.VISIBLE);
        tv_add_friends.setVisibility(View.VISIBLE);
        frag_uc_follow_tv.setVisibility(View.VISIBLE);
        uc_setting_iv.setVisibility(View.GONE);
        initTabLayout();
        userInfoPresenter.getUserInfo(userId);
    }

    /**
     * Overridden with an empty body; leaving the page goes through the push_back click instead.
     */
    @Override
    protected void onClickTitleBack() {

    }


    /**
     * Presenter hookup callback; the cast assumes the presenter passed in is a UserInfoPresenter.
     */
    @Override
    public void setmPresenter(UserInfoContract.Presenter presenter) {
        userInfoPresenter = (UserInfoPresenter) presenter;
    }

    private String heanIconPath;

    /**
     * One handler for every click-bound view, dispatched on view id. A new bundle is prepared up
     * front, and each case fills in what its target screen expects. Actions that need an account
     * send a logged-out viewer to LoginActivity and stop there.
     */
    @OnClick({R.id.push_back, R.id.img_qrcode, R.id.uc_avater, R.id.tv_add_friends, R.id.frag_uc_follow_tv, R.id.func_payment, R.id.func_order, R.id.func_integral, R.id.func_invite})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        Bundle bundle = new Bundle();
        switch (id) {
            // The order button has no action.
            case R.id.func_order:
                break;
            case R.id.func_invite:
                redirectActivity(GroupActivity.class);
                break;
            // The payment button opens the fans screen for this profile, adding version and token
            // only when they are set.
            case R.id.func_payment:
                if (Constans.version != null) {
                    bundle.putString("version", Constans.version);
                }
                if (Constans.appToken != null) {
                    bundle.putString("appToken", Constans.appToken);
                }
                bundle.putLong(Constans.KEY_DATA_2, userId);
                redirectActivity(FansActivity.class, bundle);
                break;
            // Unlike the tab clicks, this passes the logged-in user from Constans.userInfo, not
            // the displayed profile.
            case R.id.func_integral:
                bundle.putString("version", Constans.version);
                bundle.putString("appToken", Constans.appToken);
                bundle.putString("filePath", MyApplication.appFileServerPath);
                bundle.putSerializable(Constans.KEY_DATA, Constans.userInfo);
                redirectActivity(UserFocuseActivity.class, bundle);
                break;
            case R.id.push_back://返回键
                goBackBySlowly();
                break;
            case R.id.frag_uc_follow_tv:
                if (!Constans.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (infoResponse == null) {
                    return;
                }
                // A positive isFollower means the viewer already follows this user, so the tap
                // unfollows; otherwise it follows. The button stays disabled until FocusPresenter
                // calls back through cancleFocuse or setAttention, which re-enable it, so no
                // second tap can be sent in the meantime.
                if (infoResponse.getIsFollower() > 0) {
                    mFocusPresenter.cancleFocuse(infoResponse.getUserId(), 0);
                    frag_uc_follow_tv.setEnabled(false);
                } else {
                    mFocusPresenter.attention(null, frag_uc_follow_tv, infoResponse.getUserId(), 0,0);
                    frag_uc_follow_tv.setEnabled(false);
                }
                break;
            case R.id.uc_avater://点击头像
                if (!Constans.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The picture viewer gets a one-item list holding heanIconPath and opens at
                // position 0 with the counter and download option on.
                ArrayList<String> list = new ArrayList<>();
                list.add(heanIconPath);
                PictureConfig config = new PictureConfig.Builder().setListData(list).setPosition(0).setDownloadPath("pictureviewer")
                        .setIsShowNumber(true).needDownload(true).setPlacrHolder(R.mipmap.ico_default_post).build();
                com.SuperKotlin.pictureviewer.ImagePagerActivity.Companion.startActivity(this, config);
                break;
            case R.id.tv_add_friends://发送消息
                if (!Constans.isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Messaging also needs a bound account; without one, the profile completion screen
                // opens in edit mode instead.
                if (!Constans.isBinded()) {
                    Intent intent = new Intent(this, CompleteUserInfoActivity.class);
                    Bundle extras = new Bundle();
                    extras.putInt(Constans.KEY_TYPE, CompleteUserInfoActivity.Mode_Edite);
                    intent.putExtras(extras);
                    startActivity(intent);
                    return;
                }
                if (infoResponse == null) {
                    return;
                }
                // The chat screen receives the target's id, nickname and head image wrapped in a
                // HuanxinIMBean, plus a true flag under KEY_TYPE.
                bundle = new Bundle();
                HuanxinIMBean imBean = new HuanxinIMBean();
                imBean.setUserId(infoResponse.getUserId());
                imBean.setUserName(infoResponse.getUserNickName());
                imBean.setUserHeardImage(infoResponse.getUserHeadImage());
                bundle.putSerializable(Constans.KEY_DATA, imBean);
                bundle.putBoolean(Constans.KEY_TYPE, true);
                redirectActivity(HuanXinIMActivity.class, bundle);
                break;
            case R.id.img_qrcode://二维码
                // The QR code screen describes the logged-in user, not the displayed profile, so
                // every value comes from Constans.userInfo.
                if (Constans.userInfo == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                bundle = new Bundle();
                if (Constans.userInfo != null) {
                    bundle.putSerializable(Constans.KEY_DATA, Constans.userInfo);
                }
                if (Constans.version != null) {
                    bundle.putString("version", Constans.version);
                }
                if (Constans.appToken != null) {
                    bundle.putString("token", Constans.appToken);
                }

                // These reads rely on the Constans.userInfo null check at the start of this
                // case.
                bundle.putLong(Constans.Key_Id, Constans.userInfo.getId());//用户ID
                bundle.putString("province", Constans.userInfo.getHomeProvincesCodeName());//省名称
                bundle.putString("cityname", Constans.userInfo.getHomeCityCodeName());//市名称
                bundle.putString("headPortrait", Constans.userInfo.getHeadPortrait());//头像
                bundle.putString("nickName", Constans.userInfo.getNickName());//昵称
                bundle.putString("sex", Constans.userInfo.getSex());//性别

                if ((Constans.userInfo.getRemarksId()) != null) {
                    bundle.putString("remarkId", Constans.userInfo.getRemarksId());//标记
                }
                redirectActivity(QRCodeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void completeUserInfoSuccess(UserInfo userInfo) {

    }

    @Override
    public void getZanUserList() {

    }

    @Override
    public void getFansList(List<UserFocuseReponse> ufr, int code, boolean isList) {

    }

    @Override
    public void getUserInfo(UserBean result) {
        // Presenter callback for the profile request made in initView. It stores the result and
        // builds the pager. It then fills the background, name, follow state, avatar, id, age,
        // sex, hometown, intro and header counts. The result must be non-null, since nearly every
        // line dereferences it.
        infoResponse = result;
        initTab();
        // A missing background path falls back to the bundled default image; otherwise the path is
        // joined to the file server prefix.
        if (infoResponse.getUserBgImage() != null) {
            String imgPath = MyApplication.appFileServerPath + result.getUserBgImage();
            uc_zoomiv.setTag(null);
            Glide.with(this).asBitmap().load(imgPath).into(uc_zoomiv);
        } else {
            uc_zoomiv.setImageResource(R.mipmap.ic_default_bg);
        }
        tv_name.setText(result.getUserNickName());
        // Sets the initial follow state. When the viewer does not yet follow this user, the
        // message button is made invisible, so a chat can only be started here after following.
        if (infoResponse.getIsFollower() > 0) {
            frag_uc_follow_tv.setText(" 已关注 ");
            frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.CE6E6EB));
            frag_uc_follow_tv.setSelected(true);
        } else {
            frag_uc_follow_tv.setText(" +关注  ");
            frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.white));
            frag_uc_follow_tv.setSelected(false);
            tv_add_friends.setVisibility(View.INVISIBLE);
        }
        // Kept in a field so the avatar click can open the same full URL in the picture viewer.
        heanIconPath = MyApplication.appFileServerPath + result.getUserHeadImage();
        Glide.with(this).asBitmap().load(heanIconPath).placeholder(R.mipmap.icon_comment_default_head).into(uc_avater);
        tv_qqnum.setText("ID:" + result.getTinkleId());
        tv_age.setText("" + result.getAge());
        // Sex 1 shows the male icon, 0 shows the female icon, and any other value hides the icon.
        if (result.getSex() == 1) {
            img_sex.setImageResource(R.mipmap.icon_sex_man);
        } else if (result.getSex() == 0) {
            img_sex.setImageResource(R.mipmap.icon_sex_famale);
        } else {
            img_sex.setVisibility(View.GONE);
        }
        tv_hometown.setText(result.getHomeProvincesCodeName() + "  " + result.getHomeCityCodeName());//所在地址
        tv_intro.setText(result.getUserSynopsis());
        injectTabLayout(result);
    }

    @Override
    public void upImageToServiceSuccess(String path) {

    }

    /**
     * Writes the counts into the tabs made by initTabLayout, looked up by position, so those three
     * tabs must already exist. Position 0 gets getSumThumpCount, position 1 gets getFollowerCount
     * and position 2 gets getFollowCount. Concatenating with "" turns each number into text.
     */
    private void injectTabLayout(UserBean result) {
        LinearLayout layout1 = (LinearLayout) firstTablayout.getTabAt(0).getCustomView();
        TextView textView1 = (TextView) layout1.findViewById(R.id.number);
        textView1.setText("" + result.getSumThumpCount());
        LinearLayout layout2 = (LinearLayout) firstTablayout.getTabAt(1).getCustomView();
        TextView textView2 = (TextView) layout2.findViewById(R.id.number);
        textView2.setText("" + result.getFollowerCount());
        LinearLayout layout3 = (LinearLayout) firstTablayout.getTabAt(2).getCustomView();
        TextView textView3 = (TextView) layout3.findViewById(R.id.number);
        textView3.setText("" + result.getFollowCount());
    }

    @Override
    public void editUserInfoSuccess() {

    }

    @Override
    public boolean isActive() {
        // Returns false in every case.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setuser(List<UserFocuseReponse> focuseList) {

    }

    /**
     * Success callback for a follow. It marks infoResponse as followed so the next tap unfollows,
     * re-enables the button in the followed style and shows the message button. The vid, view and
     * position arguments are not read here.
     */
    @Override
    public void setAttention(PostsResponse vid, View view, int position) {
        frag_uc_follow_tv.setEnabled(true);
        frag_uc_follow_tv.setSelected(true);
        infoResponse.setIsFollower(1);
        frag_uc_follow_tv.setText(" 已关注 ");
        frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.CE6E6EB));
        frag_uc_follow_tv.setSelected(true);
        tv_add_friends.setVisibility(View.VISIBLE);
    }

    @Override
    public void postFollow(boolean isSuccess, int position) {

    }

    @Override
    public void cancelFocuse(int position) {

    }

    /**
     * Success callback for an unfollow, the mirror of setAttention. It sets isFollower to 0,
     * re-enables the button in the unfollowed style and hides the message button again. The
     * similarly named cancelFocuse above is empty.
     */
    @Override
    public void cancleFocuse(int position) {
        frag_uc_follow_tv.setEnabled(true);
        frag_uc_follow_tv.setSelected(false);
        infoResponse.setIsFollower(0);
        frag_uc_follow_tv.setText(" +关注  ");
        frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.white));
        frag_uc_follow_tv.setSelected(false);
        tv_add_friends.setVisibility(View.INVISIBLE);
    }
}
