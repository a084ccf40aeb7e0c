/*
 * Shows one user's profile page inside a host MainActivity: header details, three count tabs, a
 * pager of works, talk and likes fragments, and follow and message buttons. Construction inflates
 * the layout, binds the views, and creates a UserInfoPresenter, which registers itself through
 * setmPresenter, plus a FocusPresenter. A caller then passes a user id to setUserIdAndRefresh,
 * which rebuilds the count tabs and asks the presenter for that user's profile. The presenter
 * answers through getUserInfo, which stores the UserBean in infoResponse and fills the views and
 * the pager from it. Follow clicks go to FocusPresenter, and its setAttention or cancleFocuse
 * callbacks update both the button and the stored follow flag.
 */
package com.dralenix.township.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.EditNameEvent;
import com.dralenix.township.http.bean.HuanxinIMBean;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.PostsResponse;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.FocusContract;
import com.dralenix.township.presenter.FocusPresenter;
import com.dralenix.township.presenter.UserInfoContract;
import com.dralenix.township.presenter.UserInfoPresenter;
import com.dralenix.township.ui.activity.FansActivity;
import com.dralenix.township.ui.activity.FocusActivity;
import com.dralenix.township.ui.activity.GroupActivity;
import com.dralenix.township.ui.activity.HuanXinIMActivity;
import com.dralenix.township.ui.activity.LoginActivity;
import com.dralenix.township.ui.activity.MainActivity;
import com.dralenix.township.ui.activity.UserFocuseActivity;
import com.dralenix.township.ui.adapter.HomeFragmentPagerAdapter;
import com.dralenix.township.ui.dialog.UserpageMoreDialog;
import com.dralenix.township.ui.fragment.HomeUserLikeFragment;
import com.dralenix.township.ui.fragment.HomeUserTalkFragment;
import com.dralenix.township.ui.fragment.HomeUserVideosFragment;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户的个人中心
 */
public class MineLayout extends RelativeLayout implements UserInfoContract.View, FocusContract.View, UpImageDialogItemClickInterface {

    /**
     * 用户信息
     */
    private UserInfoPresenter userInfoPresenter;

    /**
     * Created anew on every getUserInfo call by initTab, so each profile load gets a fresh adapter
     * with fresh fragments.
     */
    private HomeFragmentPagerAdapter myFragmentPagerAdapter;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title_layout)
    ViewGroup title_layout;

    @BindView(R.id.title_center_layout)
    ViewGroup titleCenterLayout;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;

    /**
     * 上部背景图
     */
    @BindView(R.id.uc_zoomiv)
    ImageView uc_zoomiv;

    /**
     * 头像
     */
    @BindView(R.id.uc_avater)
    CircleImageView uc_avater;

    /**
     * 名字
     */
    @BindView(R.id.frag_uc_nickname_tv)
    TextView tv_name;


    /**
     * id
     */
    @BindView(R.id.tv_qqnum)
    TextView tv_qqnum;


    /**
     * 年龄
     */
    @BindView(R.id.age)
    TextView tv_age;


    /**
     * 性别
     */
    @BindView(R.id.sex)
    ImageView img_sex;


    /**
     * 故乡
     */
    @BindView(R.id.tv_hometown)
    TextView tv_hometown;


    /**
     * 个人简介
     */
    @BindView(R.id.tv_intro)
    TextView tv_intro;


    /**
     * 获赞
     */
    @BindView(R.id.func_order)
    TextView func_order;

    /**
     * 关注
     */
    @BindView(R.id.func_integral)
    TextView func_integral;

    /**
     * 粉丝
     */
    @BindView(R.id.func_payment)
    TextView func_payment;

    /**
     * 群组
     */
    @BindView(R.id.func_invite)
    TextView func_invite;

    /**
     * 主页面上tablayout
     */
    @BindView(R.id.uc_tablayout)
    TabLayout uc_tablayout;

    /**
     * 主页面上viewpager
     */
    @BindView(R.id.uc_viewpager)
    ViewPager uc_viewpager;

    /**
     * 设置按钮
     */
    @BindView(R.id.uc_setting_iv)
    ImageView uc_setting_iv;

    /**
     * Follow button; its text, colour, selected state and enabled state all follow infoResponse's
     * follower flag.
     */
    @BindView(R.id.frag_uc_follow_tv)
    TextView frag_uc_follow_tv;

    /**
     * 首部导航控件
     */
    @BindView(R.id.tab_firstBaryout)
    TabLayout firstTablayout;


    /**
     * 信封按钮
     */
    @BindView(R.id.tv_add_friends)
    TextView tv_add_friends;

    /**
     * Profile returned by the presenter; null until the first getUserInfo call, which is why the
     * follow and message clicks return early while it is null.
     */
    private UserBean infoResponse;

    /**
     * Rebuilt by getFragments each time it is called; the three entries are, in order, the videos,
     * talk and like fragments, matching the tab order.
     */
    private List<Fragment> fragments;

    /**
     * 头像链接
     */
    private String heanIconPath = "";

    /**
     * 用户id
     */
    private long userId = 0l;

    @BindView(R.id.uc_progressbar)
    RoundProgressBar progressBar;

    /**
     * 方法重载
     *
     * @param context 上下文
     */
    public MineLayout(Context context) {
        // Each constructor ends in init, so the layout is inflated and bound however the view is
        // created.
        super(context);
        init();
    }

    public MineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Sets the id and clears the three count tabs before initView adds them again, so repeated
     * calls do not stack duplicate tabs.
     */
    public void setUserIdAndRefresh(long id) {
        userId = id;
        firstTablayout.removeAllTabs();
        initView();
    }

    /**
     * Requires getContext() to be an Activity, since the transition override casts it. A null
     * bundle opens the target with no extras.
     */
    private void redirectActivity(Class<? extends Activity> activityName, Bundle bundle) {
        Intent intent = new Intent(getContext(), activityName);
        if (bundle != null)
            intent.putExtras(bundle);
        getContext().startActivity(intent);
        ((Activity) getContext()).overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        // Builds the three count tabs (likes, following, fans), each from item_title with a number
        // and a title text starting at "0". injectTabLayout later looks them up by index 0, 1 and
        // 2, so this order must be kept.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TabLayout.Tab tab1 = firstTablayout.newTab();
        LinearLayout tableView1 = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        TextView textView1 = tableView1.findViewById(R.id.number);
        TextView title1 = tableView1.findViewById(R.id.title);

        title1.setText("获赞");
        textView1.setText("0");
        tab1.setCustomView(tableView1);
        // The likes tab has an empty click handler, so tapping it does nothing.
        tableView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        firstTablayout.addTab(tab1);


        TabLayout.Tab tab2 = firstTablayout.newTab();
        LinearLayout tableView2 = (LinearLayout) inflater.inflate(R.layout.item_title, null);


        tableView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users go to LoginActivity and never reach the following screen.
                if (!Constans.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));

                    return;
                }
                //我的关注
                Bundle bundle2 = new Bundle();
                bundle2.putString("version",
                        Constans.version);
                bundle2.putString("appToken",
                        Constans.appToken);
                bundle2.putString("filePath", MyApplication.appFileServerPath);
                // Passes the loaded profile in infoResponse, which can still be null if the
                // profile has not arrived yet.
                bundle2.putSerializable(Constans.KEY_DATA, infoResponse);
                redirectActivity(FocusActivity.class, bundle2);


            }
        });
        TextView textView2 = tableView2.findViewById(R.id.number);
        TextView title2 = tableView2.findViewById(R.id.title);
        title2.setText("关注");
        textView2.setText("0");
        tab2.setCustomView(tableView2);
        firstTablayout.addTab(tab2);


        TabLayout.Tab tab3 = firstTablayout.newTab();
        LinearLayout tableView3 = (LinearLayout) inflater.inflate(R.layout.item_title, null);
        tableView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constans.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));

                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("version",
                        Constans.version);
                bundle2.putString("appToken",
                        Constans.appToken);
                // The fans screen gets the page's userId under KEY_DATA_2, not the whole profile.
                bundle2.putLong(Constans.KEY_DATA_2, userId);
                redirectActivity(FansActivity.class, bundle2);
            }
        });
        TextView textView3 = tableView3.findViewById(R.id.number);
        TextView title3 = tableView3.findViewById(R.id.title);
        title3.setText("粉丝");
        textView3.setText("0");
        tab3.setCustomView(tableView3);
        firstTablayout.addTab(tab3);


    }


    /**
     * Always returns false, so this layout never takes touch events from its children; it only
     * logs each call.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("TAG", "---------------onInterceptTouchEvent---------------");
        return false;
    }

    /**
     * Order matters: ButterKnife must bind before ll_back is touched, and the UserInfoPresenter
     * must have called setmPresenter before start() is used.
     */
    private void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.activity_user_page, this, true);

        ButterKnife.bind(this);

        ll_back.setVisibility(INVISIBLE);
        // the presenter hands itself back through setmPresenter
        new UserInfoPresenter(this);

        // start() runs only when a global user is already set, so a logged-out user triggers no
        // request here.
        if (Constans.userInfo != null)
            userInfoPresenter.start();

        mFocusPresenter = new FocusPresenter(this);
    }

    /**
     * 个人信息修改事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditNameEvent(EditNameEvent event) {

        tv_name.setText(event.getName());
        tv_intro.setText(event.getSignatyre());
    }

    /**
     * 初始化内容详情
     */
    private void initTab() {
        // Adds three text tabs (works, talk, likes) in grey 14sp, then links the tab layout to the
        // pager and sets the adapter. It casts the context to MainActivity for its fragment
        // manager and reads counts from infoResponse, so it must run only after infoResponse is
        // set.
        TabLayout.Tab tab1 = uc_tablayout.newTab();

        TextView textView = new TextView(getContext());
        textView.setText("作品");
        textView.setTextColor(Color.parseColor("#B2B2B2"));
        textView.setId(R.id.recom_tab_1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab1.setCustomView(textView);

        uc_tablayout.addTab(tab1);

        TabLayout.Tab tab2 = uc_tablayout.newTab();

        TextView textView2 = new TextView(getContext());
        textView2.setText("说说");
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView2.setId(R.id.recom_tab_1);
        textView2.setTextColor(Color.parseColor("#B2B2B2"));
        tab2.setCustomView(textView2);
        uc_tablayout.addTab(tab2);


        TabLayout.Tab tab3 = uc_tablayout.newTab();

        TextView textView3 = new TextView(getContext());
        textView3.setText("喜欢");
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView3.setId(R.id.recom_tab_1);
        textView3.setTextColor(Color.parseColor("#B2B2B2"));

        tab3.setCustomView(textView3);
        uc_tablayout.addTab(tab3);
        MainActivity activity = (MainActivity) getContext();
        // Page titles join each count with its label, e.g. a video count of 12, talk count of 3
        // and like count of 40 give "12作品", "3说说" and "40喜欢".
        myFragmentPagerAdapter = new HomeFragmentPagerAdapter(activity.getSupportFragmentManager(), getFragments(),
                new String[]{infoResponse.getVideoCount() + "作品", infoResponse.getContentCount() + "说说", infoResponse.getLikeCount() + "喜欢"});
        uc_tablayout.setupWithViewPager(uc_viewpager);
        uc_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(uc_tablayout));
        uc_viewpager.setAdapter(myFragmentPagerAdapter);
    }


    /**
     * Makes new fragment instances on each call and replaces the fragments field; the videos
     * fragment also gets the UserBean, the others get only the id.
     */
    public List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        HomeUserVideosFragment usersVideosFragment = new HomeUserVideosFragment();
        usersVideosFragment.setId(userId);
        usersVideosFragment.setUserBean(infoResponse);
        fragments.add(usersVideosFragment);

        HomeUserTalkFragment homeUserTalkFragment2 = new HomeUserTalkFragment(userId);

        fragments.add(homeUserTalkFragment2);
        HomeUserLikeFragment homeUserLikeFragment = new HomeUserLikeFragment();
        homeUserLikeFragment.setId(userId);
        fragments.add(homeUserLikeFragment);
        return fragments;
    }


    /**
     * 初始化样式 重写presenter
     */
    @Override
    public void initView() {
        // Switches the page into the other-user style: blue follow button, message button and back
        // button all shown.
        frag_uc_follow_tv.setBackgroundResource(R.drawable.rec_blue_facus);
        frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.selector_color));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frag_uc_follow_tv.getLayoutParams();
        layoutParams.height = ScreenUtils.dip2px(getContext(), 34);
        layoutParams.weight = ScreenUtils.dip2px(getContext(), 70);
        tv_add_friends.setBackgroundResource(R.mipmap.send_msg);
        ll_back.setVisibility(VISIBLE);
        tv_add_friends.setVisibility(VISIBLE);
        frag_uc_follow_tv.setVisibility(VISIBLE);

        // The count tabs must exist before the profile request, because the getUserInfo response
        // writes into them through injectTabLayout.
        initTabLayout();
       userInfoPresenter.getUserInfo(userId);
    }

    /**
     * Called back by the presenter's constructor in init; until then userInfoPresenter is null.
     */
    @Override
    public void setmPresenter(UserInfoContract.Presenter presenter) {
        userInfoPresenter = (UserInfoPresenter) presenter;
    }


    @OnClick({R.id.func_integral, R.id.func_payment, R.id.func_invite, R.id.func_order, R.id.uc_setting_iv, R.id.tv_add_friends, R.id.frag_uc_follow_tv, 2131297665, R.id.uc_avater, R.id.push_back})
    protected void onClick(View view) {
        // Dispatches on the clicked view's id; several branches first send logged-out users to
        // LoginActivity and return.
        switch (view.getId()) {
            case R.id.push_back:
                if (onBackClick != null) {
                    onBackClick.onbackClick();
                }
                break;


            case R.id.uc_setting_iv:
                // The dialog gets the current profile, which may be null before loading, and is
                // shown through MainActivity's fragment manager.
                UserpageMoreDialog dialog = new UserpageMoreDialog();
                dialog.setContext(getContext());
                dialog.setResponse(infoResponse);
                dialog.show(((MainActivity) getContext()).getSupportFragmentManager(), "dialog");
                break;

            case R.id.func_order:

                break;

            case R.id.func_invite:
                //群组
                redirectActivity(GroupActivity.class, null);
                break;


            // Unlike the following tab, this passes the global Constans.userInfo rather than the
            // viewed profile, and performs no login check.
            case R.id.func_integral:
                //关注
                Bundle bundle2 = new Bundle();
                bundle2.putString("version",
                        Constans.version);
                bundle2.putString("appToken",
                        Constans.appToken);
                bundle2.putString("filePath", MyApplication.appFileServerPath);
                bundle2.putSerializable(Constans.KEY_DATA, Constans.userInfo);
                redirectActivity(UserFocuseActivity.class, bundle2);
                break;


            case R.id.func_payment:
                //粉丝
                Bundle bundle1 = new Bundle();
                // Version and token are only put when non-null; the user id is always sent.
                if (Constans.version != null)
                    bundle1.putString("version", Constans.version);
                if (Constans.appToken != null)
                    bundle1.putString("appToken", Constans.appToken);
                bundle1.putLong(Constans.KEY_DATA_2, userId);
                redirectActivity(FansActivity.class, bundle1);
                break;

            case R.id.uc_avater:


                if (!Constans.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                ArrayList<String> list = new ArrayList<>();

                list.add(heanIconPath);
                PictureConfig imageConfig = new PictureConfig.Builder()
                        .setListData(list)
                        .setPosition(0)
                        .setDownloadPath("pictureviewer")
                        .setIsShowNumber(true)
                        .needDownload(true)
                        .setPlacrHolder(R.mipmap.ico_default_post)
                        .build();
                ImagePagerActivity.startActivity(getContext(), imageConfig);
                break;


            // Disables the button until the matching FocusPresenter callback re-enables it, so a
            // double tap cannot send two requests. The current follower flag picks the action:
            // above 0 cancels, otherwise follows.
            case R.id.frag_uc_follow_tv:
                if (!Constans.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                if (infoResponse == null)
                    return;

                if (infoResponse.getIsFollower() > 0) {
                    mFocusPresenter.cancleFocuse(this.infoResponse.getUserId(), 0);
                    frag_uc_follow_tv.setEnabled(false);
                } else {
                    mFocusPresenter.attention(null, frag_uc_follow_tv, this.infoResponse.getUserId(), 0, 0);
                    frag_uc_follow_tv.setEnabled(false);
                }

                break;

            case R.id.tv_add_friends:
                if (!Constans.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));

                    return;
                }
                // There is no one to message before the profile has loaded.
                if (infoResponse == null)
                    return;
                //添加好友
                Bundle bundle3 = new Bundle();
                // Copies the viewed user's id, nickname and head image into the chat bean;
                // KEY_TYPE true goes along with it.
                HuanxinIMBean huanxinIMBean = new HuanxinIMBean();
                huanxinIMBean.setUserId(infoResponse.getUserId());
                huanxinIMBean.setUserName(infoResponse.getUserNickName());
                huanxinIMBean.setUserHeardImage(infoResponse.getUserHeadImage());
                bundle3.putSerializable(Constans.KEY_DATA, huanxinIMBean);
                bundle3.putBoolean(Constans.KEY_TYPE, true);
                redirectActivity(HuanXinIMActivity.class, bundle3);
                break;
        }
    }


    /**
     * 给自己的个人中心赋值
     *
     * @param response 个人信息
     */
    @Override
    public void getUserInfo(UserBean response) {
        // Stores the response first, since initTab and later clicks read infoResponse rather than
        // the argument.
        this.infoResponse = response;
        initTab();
        uc_zoomiv.setImageResource(R.mipmap.ic_default_bg);
        tv_name.setText(response.getUserNickName());

        // A follower flag above 0 shows the followed style; otherwise it shows "+关注" and hides the
        // message button, so messaging is only offered to followed users.
        if (this.infoResponse.getIsFollower() > 0) {
            frag_uc_follow_tv.setText(" 已关注 ");
            frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.CE6E6EB));
            frag_uc_follow_tv.setSelected(true);
        } else {
            frag_uc_follow_tv.setText(" +关注  ");
            frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.white));
            frag_uc_follow_tv.setSelected(false);
            tv_add_friends.setVisibility(INVISIBLE);
        }

        tv_name.setText(response.getUserNickName());
        // The avatar path is the file server prefix plus the image name returned by the server;
        // the same string is loaded into the avatar view.
        heanIconPath = MyApplication.appFileServerPath + response.getUserHeadImage();
        Glide.with(getContext()).asBitmap().load(MyApplication.appFileServerPath + response.getUserHeadImage()).into(uc_avater);
        tv_qqnum.setText("ID:" + response.getTinkleId());
        tv_age.setText(response.getAge() + "岁");
        // Sex 1 shows the male icon, 0 the female icon, and any other value hides the icon
        // entirely.
        if (response.getSex() == 1) {
            img_sex.setImageResource(R.mipmap.icon_sex_man);
        } else if (response.getSex() == 0) {
            img_sex.setImageResource(R.mipmap.icon_sex_famale);
        } else {
            img_sex.setVisibility(View.GONE);
        }
        // Joins province, city and area names with " - ", e.g. three names become "A - B - C".
        tv_hometown.setText(response.getHomeProvincesCodeName() + " - " + response.getHomeCityCodeName() + " - " + response.getHomeAreasCodeName());
        tv_intro.setText(response.getUserSynopsis());
        func_order.setText(response.getSumThumpCount() + " 赞");
        func_integral.setText(response.getFollowerCount() + " 关注");
        func_payment.setText(response.getFollowCount() + " 粉丝");
        func_invite.setText(response.getGroupCount() + " 群组");
        // Fills the three count tabs; thumbs-up total goes to tab 0, follower count to tab 1 and
        // follow count to tab 2, the same values as func_order, func_integral and func_payment.
        injectTabLayout(response);

    }

    /**
     * 对标签赋值
     *
     * @param response
     */
    private void injectTabLayout(UserBean response) {
        // Assumes initTabLayout has already added three tabs with item_title views; getTabAt must
        // find indexes 0 to 2.
        LinearLayout tagLayout = (LinearLayout) firstTablayout.getTabAt(0).getCustomView();
        TextView textView = tagLayout.findViewById(R.id.number);
        textView.setText("" + response.getSumThumpCount());


        LinearLayout tagLayout1 = (LinearLayout) firstTablayout.getTabAt(1).getCustomView();
        TextView textView1 = tagLayout1.findViewById(R.id.number);
        textView1.setText("" + response.getFollowerCount());


        LinearLayout tagLayout2 = (LinearLayout) firstTablayout.getTabAt(2).getCustomView();
        TextView textView2 = tagLayout2.findViewById(R.id.number);
        textView2.setText("" + response.getFollowCount());


    }


    /**
     * 背景图上传回调 重写接口
     *
     * @param my_bg_path
     */
    @Override
    public void getImgPathFromDialog(String my_bg_path) {

        // Saves the chosen background under "MY_BG" and in Constans, then loads it into the header
        // image.
        SharedPreferencesUtil.put(getContext(), "MY_BG", my_bg_path);
        Constans.my_bg_path = my_bg_path;
        uc_zoomiv.setTag(null);

        Glide.with(getContext()).asBitmap().load(Constans.my_bg_path).into(uc_zoomiv);
    }

    /**
     * 将过来的参数忽略
     *
     * @param response
     * @param view
     * @param position
     */

    @Override
    public void setAttention(PostsResponse response, View view, int position) {
        // Follow succeeded: re-enables the button, sets the stored flag to 1 so the next click
        // cancels, and shows the message button.
        frag_uc_follow_tv.setEnabled(true);
        frag_uc_follow_tv.setSelected(true);
        infoResponse.setIsFollower(1);
        frag_uc_follow_tv.setText(" 已关注 ");
        frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.CE6E6EB));
        frag_uc_follow_tv.setSelected(true);
        tv_add_friends.setVisibility(VISIBLE);

    }


    @Override
    public void cancleFocuse(int position) {
        // Unfollow succeeded: re-enables the button, sets the stored flag to 0 so the next click
        // follows again, and hides the message button.
        frag_uc_follow_tv.setEnabled(true);
        frag_uc_follow_tv.setSelected(false);
        infoResponse.setIsFollower(0);
        frag_uc_follow_tv.setText(" +关注  ");
        frag_uc_follow_tv.setTextColor(getResources().getColor(R.color.white));
        frag_uc_follow_tv.setSelected(false);
        tv_add_friends.setVisibility(INVISIBLE);
    }


    /**
     * 重写判断方法 （全都不用）
     *
     * @return
     */
    @Override
    public boolean isActive() {
        // Always reports inactive.
        return false;
    }

    /**
     * The remaining contract callbacks have empty bodies; the page ignores them.
     */
    @Override
    public void editUserInfoSuccess() {

    }

    @Override
    public void completeUserInfoSuccess(UserInfo response) {

    }

    @Override
    public void catchApiSubscriberError(ErrorResponse response) {

    }

    @Override
    public void upImageToServiceSuccess(String imgUrlList) {

    }


    @Override
    public void cancelFocuse(int position) {

    }

    @Override
    public void getZanUserList() {

    }

    @Override
    public void getFansList(List<UserFocuseReponse> response, int position, boolean ins) {

    }

    @Override
    public void setuser(List<UserFocuseReponse> response) {

    }

    @Override
    public void showLoadingDialog(boolean isShow) {

    }

    @Override
    public void showLoadingDialog(boolean isShow, String waitClass) {

    }

    /**
     * Lets the host react to the back button; the push_back click calls it only when a listener
     * was set.
     */
    public interface OnBackClickListener {
        void onbackClick();
    }

    @Override
    public void postFollow(boolean b, int position) {

    }


    /**
     * Null until setOnBackClickListener is called, in which case back clicks do nothing.
     */
    private OnBackClickListener onBackClick;
    /**
     * Created at the end of init and used only by the follow button's click branch.
     */
    private FocusPresenter mFocusPresenter;

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClick = onBackClickListener;
    }
}
