package com.dralenix.township.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.caldalio.countrymeet.R;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.meicam.sdk.NvsStreamingContext;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.MessageBean;
import com.dralenix.township.http.bean.SystemMessageBean;
import com.dralenix.township.http.bean.VisiableBean;
import com.dralenix.township.player.VideoViewManager;
import com.dralenix.township.ui.fragment.HomeFragment;
import com.dralenix.township.ui.fragment.MessageMainFragment;
import com.dralenix.township.ui.fragment.RecomFragment2;
import com.dralenix.township.ui.widget.MineLayout;
import com.dralenix.township.ui.widget.NavigationButton;
import com.dralenix.township.ui.widget.NavigationLayout;
import com.dralenix.township.ui.widget.SearchLayout;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.LogUtils;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.VideoCacheManager;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements EMMessageListener, HomeFragment.TabSelectEvent, NavigationLayout.OnPageChangeListener, SearchLayout.OnBackClickListener {


    @BindView(R.id.navigation)
    NavigationLayout mNavigationLayout;
    @BindView(R.id.activity_main_ui)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.fg_left_menu)
    FrameLayout fg_left_menu;
    @BindView(R.id.fg_right_menu)
    FrameLayout fg_right_menu;
    @BindView(R.id.search_layout)
    SearchLayout searchLayout;
    @BindView(R.id.mine_layout)
    MineLayout mineLayout;
    private HomeFragment homeFragment;
    private RecomFragment2 recomFragment;

    private int mCanUseARFaceType = 0;
    private boolean initARScene = false;
    final int TabPosition_Recmend = 0;
    final int TabPosition_HomeTown = 1;

    static {
        System.loadLibrary("effect");
        System.loadLibrary("NvStreamingSdkCore");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String from = intent.getStringExtra("FROM");
            if (from != null && from.equals("PostActivity")) {
                mNavigationLayout.moveNavigationHome();
                mNavigationLayout.setStutasBarVisible();
            }
        }
    }

    private void initARSceneEffect(){
        mCanUseARFaceType = NvsStreamingContext.hasARModule();

        if(mCanUseARFaceType == 1 && !initARScene){ // 人脸模块
            String logPath = getApplicationContext().getExternalFilesDir(null) + "/facemode/tt_face_v2.0.model";
            File file = new File(logPath);
            if(file.exists()){
                Log.e("TAG","模型文件已经存在---------------"+file.getAbsolutePath());
            }else {
                Log.e("TAG","模型文件不存在---------------");

            }

           boolean success = NvsStreamingContext.initHumanDetection(MyApplication.getContext(), logPath,
                   "assets:/facemode/tt_face_v2.7.lic",
                    3);
            Log.e("TAG","initSuccess-------------------"+success);
            initARScene = true;
        }
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        searchLayout.setOnBackClickListener(this);
        searchLayout.requestFocus();
        FragmentManager fm = getSupportFragmentManager();


        mNavigationLayout.setup(this, fm, R.id.main_container);

        if (Constans.isLogin() && EMClient.getInstance().isConnected()) {
            EMClient.getInstance().chatManager().addMessageListener(this);//添加环信消息监听
            setUnReadMsg();
        }

        if (!Constans.isLogin()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        }

        setFullScreen(fg_right_menu);
        setFullScreen(fg_left_menu);
        mNavigationLayout.setOnPageChangeListener(this);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onDrawerOpened(@NonNull View view) {
                VisiableBean visiableBean = new VisiableBean();
                visiableBean.setVisiable(0);
                visiableBean.setType(0);
                EventBus.getDefault().post(visiableBean);
                if (view.getTag().toString().equals("LEFT")) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END); //禁用右侧DrawerLayout
                    MyApplication.setDrawerPageId(0);
                } else {

                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);  //禁用左侧DrawerLayout
                    setMineLayout();
                    MyApplication.setDrawerPageId(1);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onDrawerClosed(@NonNull View view) {
                VisiableBean visiableBean = new VisiableBean();
                visiableBean.setVisiable(1);
                visiableBean.setType(1);
                EventBus.getDefault().post(visiableBean);
                MyApplication.setDrawerPageId(-1);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START);
                if (Constans.isLogin()) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                } else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        if (Constans.userInfo != null) {
            JPushInterface.setAlias(this, 1, "" + Constans.userInfo.getId());

            Set<String> set = new HashSet<>();

            set.add("" + Constans.userInfo.getHomeAreaCode());
            JPushInterface.setTags(this, 1, set);//申明tag

            JPushInterface.resumePush(this);

        }
    }

    private void setMineLayout() {
        homeFragment = (HomeFragment) mNavigationLayout.getCurrentNavButton().getFragment();
        recomFragment = (RecomFragment2) homeFragment.getFragmentByPosition(TabPosition_Recmend);
        long userId = recomFragment.getCurrentUserId();
        Log.e("TAG", "userId--------------------" + userId);
        mineLayout.setUserIdAndRefresh(userId);
        mineLayout.setOnBackClickListener(new MineLayout.OnBackClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onbackClick() {
                drawerLayout.closeDrawer(GravityCompat.END);
            }
        });
    }

    private void setFullScreen(View mainView) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int behindWidth = screenWidth;
        int behindHeight = ScreenUtils.getScreenHeight(this) + ScreenUtils.getStatusBarHeight(this);

        ViewGroup.LayoutParams layoutParams2 = mainView.getLayoutParams();
        layoutParams2.height = behindHeight;
        layoutParams2.width = behindWidth;
        mainView.setLayoutParams(layoutParams2);
    }


    @Override
    public void onBackPressed() {
        if (MyApplication.getDrawerPageID() == 0) {
            drawerLayout.closeDrawer(GravityCompat.START);
            MyApplication.setDrawerPageId(-1);
        } else if (MyApplication.getDrawerPageID() == 1) {
            drawerLayout.closeDrawer(GravityCompat.END);
            MyApplication.setDrawerPageId(-1);
        } else {
            NavigationButton currentNavButton = mNavigationLayout.getCurrentNavButton();
            if (currentNavButton.getId() == R.id.nav_take_photo) {
                mNavigationLayout.moveNavigationback();
                mNavigationLayout.setStutasBarVisible();
            } else if (currentNavButton.getId() == R.id.nav_item_message) {
                //设置消息回退事件
                MessageMainFragment fragment = (MessageMainFragment) currentNavButton.getFragment();
                if (fragment.onBackPress()) {
                    super.onBackPressed();
                }
            } else if (currentNavButton.getId() == R.id.nav_item_home) {
                HomeFragment homeFragment = (HomeFragment) currentNavButton.getFragment();
                if (homeFragment.onBackPress()) {
                    super.onBackPressed();
                }

            } else {
                super.onBackPressed();
            }
        }
    }

    // Handles EventBus events on the main thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onMessageEvent(Object object) {
        if (object instanceof SystemMessageBean) {
            SystemMessageBean systemMessageBean = (SystemMessageBean) object;
            setUnreadMsg(1);
            SharedPreferencesUtil.getInstance().putString("system_msg", systemMessageBean.toString());
        } else if (object instanceof MessageBean) {
            MessageBean messageBean = (MessageBean) object;
            if (messageBean.type == 1) {
                if ((boolean) messageBean.msg) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
                } else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setUnReadMsg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);//删除环信消息监听
        EventBus.getDefault().unregister(this);
        if (Constans.China_Provice != null) {
            Constans.China_Provice.clear();
            Constans.China_Provice = null;
        }
        VideoViewManager.instance().releaseVideoPlayer();
        Constans.userInfo = null;
        Constans.FirstTokenGoLogin = true;
        Constans.OtherDeviceLogin = true;
        VideoCacheManager.clearAllCache(this);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        EventBus.getDefault().post(list);
        setUnreadMsg(0);
    }

    /**
     * 重置未读消息数
     */
    private void setUnReadMsg() {
        mNavigationLayout.getNavMessage().setNumbers(0);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        Log.e("TAG", "-------------onCmdMessageReceived----------------" + list.size());
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        mNavigationLayout.getNavMessage().setNumbers(unreadMessageCount);
    }


    private void setUnreadMsg(int system) {
        int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount() + system;
        mNavigationLayout.getNavMessage().setNumbers(unreadMessageCount);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void OnPageChange(int pageIndex) {
        LogUtils.i("pageIndex :" + pageIndex);
        if (pageIndex == 0) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackClick() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onSelectTab(int position) {
        if (position == TabPosition_HomeTown) {
            mNavigationLayout.setBackgroundColor(getResources().getColor(R.color.C0E0D1A));
        } else {
            mNavigationLayout.setBackgroundColor(getResources().getColor(R.color.nav_layout_background_color));

        }
    }
}
