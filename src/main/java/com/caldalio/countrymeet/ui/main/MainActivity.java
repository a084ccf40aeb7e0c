/*
 * Runs the app's main screen: five bottom tabs with one lazily created fragment per tab, plus
 * background work for location, chat messages, version checks and region data. onCreate binds
 * views, creates MainPresenter and starts it, fires the network requests, asks for location
 * permission and handles a push payload from the launch intent. Presenter results come back
 * through the MainContract.View callbacks below, such as getVersionConfig,
 * getAdministrativeRegionTree and setLastMessagesCollect. Chat SDK messages arrive through the
 * EMMessageListener methods and end as an unread badge on tab 3. EventBus subscriptions react to
 * login, foreground/background, remark and unread changes. The fragment fields, mNavigation and
 * presenter are shared by all these paths.
 */
package com.caldalio.countrymeet.ui.main;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.base.bottombarlib.bottombar.BottomBarItem;
import com.base.bottombarlib.bottombar.BottomBarLayout;
import com.base.core.common.EventBusUtil;
import com.base.core.tools.Base64Utils;
import com.base.core.tools.ClipBoardUtil;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.common.AppFrontBackChangeEvent;
import com.caldalio.countrymeet.common.LoginStateChangeEvent;
import com.caldalio.countrymeet.common.RemarkNameChangeEvent;
import com.caldalio.countrymeet.common.SelectAddressChangeEvent;
import com.caldalio.countrymeet.common.UnreadMessageNumChangeEvent;
import com.caldalio.countrymeet.extension.StringKt;
import com.caldalio.countrymeet.ui.chat.ChatActivity;
import com.caldalio.countrymeet.ui.friendscircle.FriendsCircleFragment;
import com.caldalio.countrymeet.ui.home.HomeFragment;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.caldalio.countrymeet.ui.message.MessageFragment;
import com.caldalio.countrymeet.ui.mine.MineFragment;
import com.caldalio.countrymeet.ui.personalpage.UserHomePageActivity;
import com.caldalio.countrymeet.ui.samecity.detial.DetialSameCityActivity;
import com.caldalio.countrymeet.ui.video.HomeHotVideoFragment;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.config.Config;
import com.cyrotor.kdd.location.baidu.LocationService;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.CityCountryRequestBean;
import com.cyrotor.kdd.model.LastMessagesCollectBean;
import com.cyrotor.kdd.model.VersionConfigBean;
import com.cyrotor.kdd.utils.NotificationsUtils;
import com.cyrotor.kdd.utils.PermissionsUtils;
import com.cyrotor.kdd.utils.SaveObjectUtils;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.extension.SystemUtilsKt;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.http.bean.UpdateBean;
import com.dralenix.township.player.VideoViewManager;
import com.dralenix.township.presenter.MainContract;
import com.dralenix.township.presenter.MainPresenter;
import com.dralenix.township.ui.dialog.UpdateDialogFragment;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.ToastUtil;
import com.dralenix.township.widget.ScreenUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements EMMessageListener, MainContract.View, CustomAdapt, BottomBarLayout.OnTabCheckListener {

    public static final String TAG = "MainActivity";
    /**
     * Tag used for the lifecycle logs (onCreate, onResume, onNewIntent and the others), kept apart
     * from TAG.
     */
    public static final String TAGLIFE = "MainActivityLife";

    /**
     * Built in onCreate before any request is made and replaceable through setmPresenter. Every
     * server call goes through it, and the replies come back through this class's
     * MainContract.View methods.
     */
    private MainPresenter presenter;
    /**
     * Keeps initHuanxin from adding this activity as a message listener more than once. It is set
     * only after a connected check, and nothing in this class sets it back to false.
     */
    private boolean initHuanxinSecess = false;
    /**
     * Injected by ButterKnife.bind in onCreate. Tab indexes 0 to 4 follow the order in which
     * initView adds them.
     */
    @BindView(R.id.bbl_mian)
    BottomBarLayout mNavigation;

    /**
     * The "type" extra of the launching intent. onNewIntent treats the value 2 as a request to
     * open the messages tab.
     */
    int mPos;
    /**
     * Fetched lazily in initView. notification() and addNotify look up their own manager instead
     * of using this one.
     */
    private NotificationManager notificationManager;


    /**
     * Stays null until location permission is granted, which is why onStop checks it before
     * unregistering.
     */
    LocationService locationService;
    boolean isFirstLoc = false; // 是否首次定位

    /**
     * Result handler passed to PermissionsUtils by getpermission. On a grant it takes the shared
     * service from MyApplication, attaches mListener and starts a location request. Each grant
     * repeats this, which pairs with onStop detaching the listener.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            locationService = MyApplication.locationService;
            //注册监听
            locationService.registerListener(mListener);
            locationService.start();// 定位SDK
        }

        @Override
        public void forbitPermissons() {
            ToastUtil.showToastShort("您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用  请允许权限", 80);
        }
    };


    /**
     * A remark name changed: the in-memory cache and the stored remark data are both cleared
     * first, so no stale remark stays in use if the refetch is skipped because the user is logged
     * out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void remarkNameChange(RemarkNameChangeEvent event) {
        Utils.friendRemark = null;
        Utils.setFriendRemarkData("");
        if (Utils.isLogin())
            presenter.getFriendRemarkInfoOfUser();
    }

    /**
     * Recounts unread messages from the server. The result lands in setLastMessagesCollect, which
     * updates the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unreadMessageNumChangeEvent(UnreadMessageNumChangeEvent event) {
        presenter.getLastMessagesCollect();

    }


    /**
     * On return to the foreground, asks for location permission again (which restarts location
     * through permissionsResult) and checks the clipboard for a shared link. On going to the
     * background, the server is told only when logged in. Both cases then call initHuanxin to
     * reconnect the chat SDK and attach the message listener if needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appFrontBackChangeEvent(AppFrontBackChangeEvent event) {
        if (event.getFront()) {
            getpermission();
            loadClipBoard();
        }
        if (!event.getFront() && Utils.isLogin()) {
            presenter.appTransToBack();
        }
        initHuanxin();
    }

    /**
     * Requires both the event and Utils to report a login, so a logout event or an event raised
     * before the login is stored does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(LoginStateChangeEvent event) {
        if (event.isLogin() && Utils.isLogin()) {
            getpermission();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAGLIFE, "onCreate");
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Static flag set on every creation of this activity.
        Config.isFirst = true;
        //将状态栏字体改为深色  Android M+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grayF8F8F8));
        }
        Log.e("MainActivity", "uid" + Utils.getUid(this));
        // Read here for the launch intent; onNewIntent updates it for later intents.
        mPos = getIntent().getIntExtra("type", 0);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Constans.DENSITY = metrics.density;
        // Converts the stored screen width from pixels to dp, takes off 270 dp and splits the rest
        // into five. For example, width 1080 at density 3 gives 360 dp, and (360 - 270) / 5 = 18.
        // If screenWidth is still 0 the result is -54.
        float width = (Constans.screenWidth / Constans.DENSITY - 270) / 5;
        Constans.FELLOW_ITEM = width;
        Log.i(TAG, "density=" + metrics.density);
        // Registered before the presenter starts so the @Subscribe methods above receive events.
        // onDestroy undoes it.
        EventBusUtil.register(this);
        //适配屏幕密度
        ScreenUtil.seCustomDensity(this, getApplication());
        // Must exist before getpermission, because the location callback it triggers calls
        // presenter.sendLocation.
        presenter = new MainPresenter(this);
        presenter.start();
        Utils.activity = this;
        NotificationsUtils.toNoticeSetpage(this);
        //------------获取网络配置start-------------------------
        presenter.getVersionConfig();
        presenter.getAdministrativeRegionTree();
        if (Utils.isLogin()) {
            presenter.getFriendRemarkInfoOfUser();
        }
        //------------获取网络配置end-------------------------
        //置默认显示比例
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        // Location permission comes before toFromPage, so a push target opened by toFromPage
        // starts on top of the permission request.
        getpermission();
        toFromPage();

        // Push errors are only logged. Whether a push type is supported is left to the default
        // PushListener logic.
        EMPushHelper.getInstance().setPushListener(new PushListener(){
            @Override
            public void onError(EMPushType pushType, long errorCode) {
                EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
            }


            @Override
            public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
                return super.isSupportPush(pushType, pushConfig);
            }
        });
    }

    /**
     * Opens the screen named by the "extMap" JSON extra of a push launch. The "type" field picks
     * the target, and each value is tested separately. A missing key makes getString throw
     * JSONException, which is only printed, so a malformed payload opens nothing. Example:
     * {"type":"2","userId":"42"} starts UserHomePageActivity with userId "42".
     */
    private void toFromPage() {
        String strExt = getIntent().getStringExtra("extMap");
        Log.e(TAGLIFE, "---->" + strExt);
        if (!TextUtils.isEmpty(strExt)) {
            try {
                JSONObject jsonObject = new JSONObject(strExt);
                String type = jsonObject.getString("type");
                if (type.equals("0")) {// 0 同城详情 sameCityAdvertisingId  1 消息  2 用户主页 userId  3 群聊 groupId
                    String sameCityAdvertisingId = jsonObject.getString("sameCityAdvertisingId");
                    Intent intent = new Intent(this, DetialSameCityActivity.class);
                    // Module id 13 is the same value loadClipBoard accepts as moduleType for the
                    // same detail screen.
                    intent.putExtra("same_city_server_moduleid", 13);
                    intent.putExtra("same_city_id", sameCityAdvertisingId);
                    startActivity(intent);

                }
                if (type.equals("1")) {
                    // Index 3 is the messages tab, the fourth one added in initView.
                    mNavigation.setCurrentItem(3);
                }
                if (type.equals("2")) {
                    String userId = jsonObject.getString("userId");
                    Intent intent = new Intent(this, UserHomePageActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
                if (type.equals("3")) {
                    String groupId = jsonObject.getString("groupId");
                    Intent intent = new Intent(this, ChatActivity.class);
                    // The group id is passed under the "userId" key, with chatType 2 marking the
                    // chat as a group chat for ChatActivity.
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", groupId);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAGLIFE, "onPause");
        // Stops any playing list video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Handles intents delivered to the running instance. A logout intent returns to tab 0 and
     * resets the home fragment to its square view. A "type" of 2, which notification() puts on its
     * tap intent, selects the messages tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAGLIFE, "onNewIntent");
        if (intent != null) {
            String from = intent.getStringExtra("FROM");
            mPos = intent.getIntExtra("type", 0);
            Log.d(TAGLIFE, "onNewIntent--from-->" + from);
            Log.d(TAGLIFE, "onNewIntent--mPos-->" + mPos);
            //注销
            if (from != null && from.equals("mainActivity_from_loginOut")) {
                mNavigation.setCurrentItem(0);
                mTownShipCircleFragment.showSquareMain();
            }
            if (mPos == 2)//进入消息
                mNavigation.setCurrentItem(3);
        }
    }

    /**
     * 登录环信并注册消息监听
     */
    private void initHuanxin() {
        // First pass: a logged-in user whose chat client is not connected starts a chat login. If
        // the connection is not up yet by the second pass, adding the listener waits for a later
        // call from onResume, initView or the foreground event.
        if (Utils.isLogin()) {
            if (!EMClient.getInstance().isConnected()) {
                Log.d("MainActivity", "未登录环信平台----------------->");
                Utils.loginHuanXin();
            }
        }
        if (Utils.isLogin()) {
            if (EMClient.getInstance().isConnected()) {
                // Adds this activity as a message listener at most once. onMessageReceived then
                // refreshes the unread badge.
                if (!initHuanxinSecess) {
                    initHuanxinSecess = true;
                    EMClient.getInstance().chatManager().addMessageListener(this);
                }
            }
        }
    }

    /**
     * Adds the five tabs in a fixed order: home 0, video 1, circle 2, messages 3 and mine 4.
     * onTabSelected's switch and setUnread(3, ...) depend on these indexes, so reordering the tabs
     * means changing both.
     */
    @Override
    public void initView() {
        // 首页
        mNavigation.addTab(new BottomBarLayout.Tab()
                .setText("首页")
                .setColor(ContextCompat.getColor(this, R.color.gray_77))
                .setCheckedColor(ContextCompat.getColor(this, R.color.home_main_tab_selected_color))
                .setNormalIcon(R.mipmap.ic_home_unselected)
                .setPressedIcon(R.mipmap.ic_home_selected));
        // 微视频
        mNavigation.addTab(new BottomBarLayout.Tab()
                .setText("视频")
                .setColor(ContextCompat.getColor(this, R.color.gray_77))
                .setCheckedColor(ContextCompat.getColor(this, R.color.home_main_tab_selected_color))
                .setNormalIcon(R.mipmap.ic_video_unselected)
                .setPressedIcon(R.mipmap.ic_video_selected));
        // 老乡圈
        mNavigation.addTab(new BottomBarLayout.Tab()
                .setText("老乡圈")
                .setColor(ContextCompat.getColor(this, R.color.gray_77))
                .setCheckedColor(ContextCompat.getColor(this, R.color.home_main_tab_selected_color))
                .setNormalIcon(R.mipmap.township_circle_unselect)
                .setPressedIcon(R.mipmap.township_circle_select));
        // 消息
        mNavigation.addTab(new BottomBarLayout.Tab()
                .setText("消息")
                .setColor(ContextCompat.getColor(this, R.color.gray_77))
                .setCheckedColor(ContextCompat.getColor(this, R.color.home_main_tab_selected_color))
                .setNormalIcon(R.mipmap.message_unselect)
                .setPressedIcon(R.mipmap.message_select));
        // 我的
        mNavigation.addTab(new BottomBarLayout.Tab()
                .setText("我的")
                .setColor(ContextCompat.getColor(this, R.color.gray_77))
                .setCheckedColor(ContextCompat.getColor(this, R.color.home_main_tab_selected_color))
                .setNormalIcon(R.mipmap.mine_unselect)
                .setPressedIcon(R.mipmap.mine_select));
        mNavigation.setOnTabCheckListener(this);
        mPos = this.getIntent().getIntExtra("type", 0);

        // 设置Activity被创建时要显示的Fragment,默认主页
        mNavigation.setCurrentItem(0);
        // Runs after the tabs exist, so any badge update from received messages has a tab 3 to
        // target.
        initHuanxin();

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }


    /**
     * A presenter that is not a MainPresenter makes this cast throw ClassCastException.
     */
    @Override
    public void setmPresenter(MainContract.Presenter presenter) {
        this.presenter = (MainPresenter) presenter;
    }

    /**
     * Asks only for coarse location. The outcome goes to permissionsResult, either at once or
     * later through onRequestPermissionsResult.
     */
    private void getpermission() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        PermissionsUtils.showSystemSetting = true;//是否支持显示系统设置权限设置窗口跳转
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    /**
     * Hands the system result to PermissionsUtils so it can call passPermissons or
     * forbitPermissons.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /*
     *
     * 定位结果回调，重写onReceiveLocation方法
     *
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        // One-shot location handling: the service is stopped after the first result. A GPS or
        // network fix is reported to the server, and it is stored and broadcast only when its
        // adcode differs from the saved one. Any other result type stores and broadcasts a fixed
        // fallback region instead.
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.d("BDlocation", "定位完成:" + location.getAddrStr());

            if (locationService.isStart()) {
                locationService.stop();
            }

            // Only these two result types count as success. Every other type, including errors and
            // cached or offline results, falls through to the fallback branch.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {

                //将位置信息传给后台
                presenter.sendLocation(Utils.getSelectRegionId(location.getCity(), location.getDistrict()), String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));

                Log.d("BDlocation", "定位成功:" + location.getAddrStr() + "---ad_code:" + location.getAdCode());
                // When the adcode is unchanged, no SelectAddressChangeEvent is sent, so listeners
                // don't reload for the same area.
                if (Utils.getUserCurrentLocAdCode().equals(location.getAdCode())) {//与已存储的地址一致
                    Log.d("BDlocation", "地理位置没有变化!");
                } else {
                    Log.d("BDlocation", "需要修正地理位置!");
                    CityCountryRequestBean userLoc = new CityCountryRequestBean(location.getProvince(), location.getCity(), location.getDistrict());
                    userLoc.setAdCode(location.getAdCode());
                    Utils.setUserCurrentLoc(userLoc);
                    EventBusUtil.sendEvent(new SelectAddressChangeEvent(userLoc));
                }
            } else {
                Log.d("BDlocation", "定位失败:" + location.getLocType());
                ToastUtil.showToastShort("定位失败,现已为您显示广东深圳市南山区的数据！");
                CityCountryRequestBean cityCountryRequestBean = new CityCountryRequestBean("广东省",
                        "深圳市", "南山区");
                // The fallback gets an adcode too, so the next successful fix can be compared
                // against it at the check above.
                cityCountryRequestBean.setAdCode("440305");//广东深圳市南山区 adcode 依照 百度地图 adcode
                Utils.setUserCurrentLoc(cityCountryRequestBean);

                EventBusUtil.sendEvent(new SelectAddressChangeEvent(cityCountryRequestBean));
            }
        }

    };

    /**
     * 显示通知
     */
    private void addNotify() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle("测试通知")
                .setContentText("Hello World");
        Intent resultIntent = new Intent(this, MainActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        Notification notification = mBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(1, notification);
    }

    /**
     * 获取获取登录状态，更新未读消息数
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAGLIFE, "onResume");
        // Refreshes the stored screen height on each resume, since the virtual key bar may have
        // changed.
        Constans.screenHeight = ScreenUtils.getHasVirtualKey(this);
        initHuanxin();

        // A logged-in user gets a fresh unread count. Otherwise the messages badge is cleared,
        // with the tab-size check keeping setUnread from running before initView has added any
        // tabs.
        if (Utils.isLogin())
            presenter.getLastMessagesCollect();
        else {
            if (mNavigation.getTabSize() >= 1)
                mNavigation.setUnread(3, 0);
        }
    }

    /**
     * read clipboard content
     */
    private void loadClipBoard() {
        // Looks for a shared link: the clipboard text is Base64-decoded and used only when it
        // parses as JSON. A moduleType of 13 opens the detail screen for "id" and clears the
        // clipboard, so the same link isn't opened again on the next return to the foreground.
        // Example: the Base64 of {"moduleType":13,"id":"7"} opens item "7". A missing key throws
        // JSONException, which is only printed.
        String s = ClipBoardUtil.paste(this);
        if (!TextUtils.isEmpty(s)) {
            String decodeBase64Content = Base64Utils.decodeBase64(s);
            if (StringKt.isJson(decodeBase64Content)) {
                try {
                    JSONObject jsonObject = new JSONObject(decodeBase64Content);
                    int moduleType = jsonObject.getInt("moduleType");
                    String id = jsonObject.getString("id");
                    if (moduleType == 13) {
                        Intent intent = new Intent(this, DetialSameCityActivity.class);
                        intent.putExtra("same_city_server_moduleid", 13);
                        intent.putExtra("same_city_id", id);
                        startActivity(intent);
                        ClipBoardUtil.clear(this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        // Undoes onCreate's registrations and static state: the chat listener, the EventBus
        // registration, the cached province list, the video player and a file at the stored path.
        // It also sets the two Constans login flags back to true.
        super.onDestroy();
        Log.d(TAGLIFE, "onDestroy");
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EventBusUtil.unregister(this);
        if (Constans.getChina_Provice() != null) {
            Constans.getChina_Provice().clear();
            Constans.setChina_Provice(null);
        }
        VideoViewManager.instance().releaseVideoPlayer();
        Constans.FirstTokenGoLogin = true;
        Constans.OtherDeviceLogin = true;
        if (Constans.getAvPath() != null)
            FileUtil.deleteFile(Constans.getAvPath());

    }

    /**
     * 短信、透传、群聊
     *
     * @param list
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // The raw message list is posted on the default EventBus for other subscribers, and the
        // unread count is then refetched from the server.
        Log.e("TAGF", "===onMessageReceived=====" + list.size());
        //透传消息
        EventBus.getDefault().post(list);
        presenter.getLastMessagesCollect();
    }


    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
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

    /**
     * Only logged; message changes don't affect the badge.
     */
    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        Log.e("TAG", "====onMessageChanged====");
    }

    /**
     * Builds a chat notification. The body text is shown only if the NOTICE_SHOW_DETAIL setting is
     * on (default true). The title is the "from_username" attribute, or empty when it is absent.
     * Tapping the notification brings back MainActivity with type 2, which onNewIntent turns into
     * the messages tab. Id 1 is reused, so each message replaces the previous notification.
     */
    public void notification(EMMessage emMessage) {
        String message = "";
        //显示通知详情
        boolean isNoticeShowDetail = Utils.getBoolean(this, "NOTICE_SHOW_DETAIL", true);
        if (isNoticeShowDetail) {
            message = getContent(emMessage.getBody().toString());
        }

        String fromuserName = emMessage.getStringAttribute("from_username", "");
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        //创建一个PendingIntent 用来启动指定activity
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("type", 2);//2表示消息
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        //Android O兼容处理
        Notification mNotification;
        Notification.Builder builder;
        NotificationCompat.Builder mBuilder;
        //Android O还得单独 create一个渠道  Channel+id的形式传给Notification，根据id可以找到这个Channel。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("ccb", "CCB",
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(this, "huanxin")
                    .setChannelId("ccb")
                    .setContentTitle(fromuserName).setContentText(message)
                    .setSmallIcon(R.mipmap.icon_logo) // 小图标
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_logo))
                    .setTicker(message).setContentIntent(pendingIntent)
                    .setAutoCancel(true).setOngoing(false)
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
            mNotification = builder.build();
        } else {
            // 创建 Builder
            mBuilder = new NotificationCompat.Builder(this);
            // 设置属性
            mBuilder.setChannelId("ccb")//适配Android  O
                    .setContentInfo("Info").setContentTitle(fromuserName).setContentText(message).setAutoCancel(true)
                    .setSmallIcon(R.mipmap.icon_logo)// 小图标
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_logo)).setTicker(message)
                    .setContentIntent(pendingIntent)
                    // 设置PendingIntent
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);// 振动、声音提示
            // Below O, the channel id set on the compat builder has no effect, and sound and
            // vibration come from the defaults flags.
            mNotification = mBuilder.build();
        }
        //发送消息
        manager.notify(1, mNotification);
    }

    /**
     * update unreadLabel
     */
    private void setUnreadMsg(final int usermessage) {
        // Posted to the UI thread because the count may come from callbacks off the main thread.
        // The badge is the chat SDK's local unread count plus the server count passed in. For
        // example, 3 local plus 5 from the server shows 8 on tab 3.
        runOnUiThread(() -> {
            //将会话未读数加上
            int sumAllUnread = EMClient.getInstance().chatManager().getUnreadMessageCount() + usermessage;
            if (mNavigation.getTabSize() >= 1)
                mNavigation.setUnread(3, sumAllUnread);
        });
    }

    /**
     * Cuts the text out of a message body string: it starts two characters after the first colon
     * and drops the last character. Example: txt:"hello" has its colon at 3, so substring(5, 10)
     * gives hello. With no colon the cut starts at index 1. A string too short for the cut throws
     * StringIndexOutOfBoundsException.
     */
    private String getContent(String str) {
        if (str == null) {
            return null;
        } else {
            int firstPosition = str.indexOf(":") + 2;
            return str.substring(firstPosition, str.length() - 1);
        }
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup fails.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void getUpdateVersion(UpdateBean updateBean) {

    }

    /**
     * Decides whether to show the update dialog by comparing the dot-separated local and server
     * versions. If the server version has more parts, the dialog shows at once (1.2 vs 1.2.1). If
     * the lengths are equal, parts are compared left to right as integers: the first higher server
     * part shows the dialog, and the first lower one ends the check. Example: 1.2.9 vs 1.3.0 shows
     * it at index 1. Fewer server parts, or equal versions, show nothing. A non-numeric part
     * throws NumberFormatException.
     */
    @Override
    public void getVersionConfig(VersionConfigBean versionConfigBean) {
        if (null != versionConfigBean && null != versionConfigBean.getData()) {
            if (versionConfigBean != null && versionConfigBean.getData() != null) {
                String[] nevVer = null;
                String[] oldVer = null;
                if (SystemUtilsKt.getVersion(this) != null) {
                    oldVer = Utils.getVerName(this).split("\\.");
                }
                if (versionConfigBean.getData().getAndroidVersion() != null) {
                    nevVer = versionConfigBean.getData().getAndroidVersion().split("\\.");
                }
                Log.e("versions","==tanchuang==="+versionConfigBean.getData().getAndroidVersion()+"/////"+SystemUtilsKt.getVersion(this));
                if (oldVer != null && nevVer != null) {

                    if (oldVer != null && nevVer != null && oldVer.length < nevVer.length) {
                        UpdateDialogFragment.Companion.getInstance(versionConfigBean).show(getSupportFragmentManager(), "dialog");
                        return;
                    }


                    if (oldVer.length == nevVer.length) {
                        if (oldVer.length > 0 && nevVer.length > 0) {
                            for (int i = 0; i < oldVer.length; i++) {
                                Log.e("versions","==tanchuang==="+nevVer[i]+"/////"+oldVer[i]);
                                if (Integer.parseInt(nevVer[i]) > Integer.parseInt(oldVer[i])) {
                                    UpdateDialogFragment.Companion.getInstance(versionConfigBean).show(getSupportFragmentManager(), "dialog");
                                    return;
                                }
                                // 当前版本更高时不再比较后面的位
                                if (Integer.parseInt(nevVer[i]) < Integer.parseInt(oldVer[i])) {
                                    return;
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    //获取省市县三级数据

    @Override
    public void getAdministrativeRegionTree(AdministrativeRegionTreeBean administrativeRegionTreeBean) {
        // Any non-zero code leaves both the cached and the stored tree unchanged.
        if (administrativeRegionTreeBean.getCode() != 0) return;
        // When entry 34 (the 35th) is named 钓鱼岛, it gets one city and one county of the same name
        // and region id, so three-level region pickers find a child at every level.
        if (administrativeRegionTreeBean.getData().size() > 34) {
            AdministrativeRegionTreeBean.Data data = administrativeRegionTreeBean.getData().get(34);
            if (data.getName().equals("钓鱼岛")) {
                AdministrativeRegionTreeBean.CountryList countryList = new AdministrativeRegionTreeBean.CountryList();
                countryList.setName("钓鱼岛");
                countryList.setAdministrativeRegionId(data.getAdministrativeRegionId());
                List<AdministrativeRegionTreeBean.CountryList> countryList1 = new ArrayList<>();
                countryList1.add(0, countryList);

                AdministrativeRegionTreeBean.CityList cityList = new AdministrativeRegionTreeBean.CityList();
                cityList.setName("钓鱼岛");
                cityList.setAdministrativeRegionId(data.getAdministrativeRegionId());
                cityList.setCountryList(countryList1);

                List<AdministrativeRegionTreeBean.CityList> cityList1 = new ArrayList<>();
                cityList1.add(0, cityList);
                data.setCityList(cityList1);
            }
        }
        // The tree is kept in memory in Config and also saved under "City" through
        // SaveObjectUtils.
        Config.administrativeRegionTreeBean = administrativeRegionTreeBean;
        SaveObjectUtils saveObjectUtils = new SaveObjectUtils(this, "City");
        saveObjectUtils.setObject("City", administrativeRegionTreeBean);
    }

    @Override
    public void setLastMessagesCollect(LastMessagesCollectBean lastMessagesCollectBean) {
        int numSum = 0;
        if (lastMessagesCollectBean.getCode() == 0) {

            for (LastMessagesCollectBean.Data data : lastMessagesCollectBean.getData()) {
                if (data.getNewNum() > 0) {
                    numSum = numSum + data.getNewNum();
                }
            }

        }
        setUnreadMsg(numSum);
    }

    @Override
    public void queryAdvertByTypeAndArea(List<AdvertBean> data) {

    }

    @Override
    public void showLoadingDialog(boolean b, String s) {

    }

    @Override
    public void showLoadingDialog(boolean isHide) {

    }

    @Override
    public void catchApiSubscriberError(ErrorResponse errorResponse) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;

    // 双击退出
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                    for (ActivityManager.AppTask task : manager.getAppTasks())
                        task.finishAndRemoveTask();
                    finish();
                } else {
                    finish();
                    System.exit(0);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        //退出前，务必 销毁定位监听
        super.onStop();
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
    }

    /**
     * Resets the configuration to defaults on every call, so the font scale stays at 1 whatever
     * the system font size setting is.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //修复设置系统字体大小，应用字体也跟着变化
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Takes a color resource id, not a color value.
     */
    private void setBottomBarColor(int color) {
        mNavigation.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    /**
     * One field per tab. Each fragment is created and added on its tab's first selection and later
     * only shown or hidden. onAttachFragment fills these in again if the system recreates the
     * fragments.
     */
    HomeFragment mTownShipCircleFragment;
    HomeHotVideoFragment mVideoListFragment;
    FriendsCircleFragment mFriendsCircleFragment;
    MessageFragment mMessageFragment;
    MineFragment mMineFragment;

    /**
     * Hides every fragment, resets the bar color and then adds or shows the fragment for the
     * chosen tab in one transaction. Tabs 2, 3 and 4 need a login: without one the bar jumps back
     * to tab 0, LoginActivity opens, and the method returns before commit, so the pending hides
     * are dropped. The video tab turns the bar black.
     */
    @Override
    public void onTabSelected(BottomBarItem bottomBarItem, int position) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragments(transaction);
        setBottomBarColor(R.color.grayf5f5f5);
        switch (position) {
            case 0://首页广场
                if (mTownShipCircleFragment == null) {
                    mTownShipCircleFragment = new HomeFragment();
                    transaction.add(R.id.main_container, mTownShipCircleFragment);
                } else {
                    transaction.show(mTownShipCircleFragment);
                }
                break;
            case 1://微视频列表
                if (mVideoListFragment == null) {
                    mVideoListFragment = new HomeHotVideoFragment();
                    transaction.add(R.id.main_container, mVideoListFragment);
                } else {
                    transaction.show(mVideoListFragment);
                }
                setBottomBarColor(R.color.black);
                break;
            case 2://老乡圈
                if (Utils.isNotLogin()) {
                    mNavigation.setCurrentItem(0);
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (mFriendsCircleFragment == null) {
                    mFriendsCircleFragment = new FriendsCircleFragment();
                    transaction.add(R.id.main_container, mFriendsCircleFragment);
                } else {
                    transaction.show(mFriendsCircleFragment);
                }
                break;
            case 3://消息
                if (Utils.isNotLogin()) {
                    mNavigation.setCurrentItem(0);
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (mMessageFragment == null) {
                    mMessageFragment = new MessageFragment();
                    transaction.add(R.id.main_container, mMessageFragment);
                } else {
                    transaction.show(mMessageFragment);
                }
                break;
            case 4://我的
                if (Utils.isNotLogin()) {
                    mNavigation.setCurrentItem(0);
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.main_container, mMineFragment);
                } else {
                    transaction.show(mMineFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 因为app回收导致的，fragment重新创建，但是对应变量是空，所以绑定fragment到变量
     *
     * @param fragment
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        Log.d(TAGLIFE, "onAttachFragment");
        if (mTownShipCircleFragment == null && fragment instanceof HomeFragment) {
            mTownShipCircleFragment = (HomeFragment) fragment;
        } else if (mVideoListFragment == null && fragment instanceof HomeHotVideoFragment) {
            mVideoListFragment = (HomeHotVideoFragment) fragment;
        } else if (mFriendsCircleFragment == null && fragment instanceof FriendsCircleFragment) {
            mFriendsCircleFragment = (FriendsCircleFragment) fragment;
        } else if (mMessageFragment == null && fragment instanceof MessageFragment) {
            mMessageFragment = (MessageFragment) fragment;
        } else if (mMineFragment == null && fragment instanceof MineFragment) {
            mMineFragment = (MineFragment) fragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAGLIFE, "onSaveInstanceState");
        // Clears the fragment manager's saved state, so after the process is killed no old
        // fragments come back, and onTabSelected builds new ones.
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (mTownShipCircleFragment != null) {
            transaction.hide(mTownShipCircleFragment);
        }
        if (mVideoListFragment != null) {
            transaction.hide(mVideoListFragment);
        }
        if (mFriendsCircleFragment != null) {
            transaction.hide(mFriendsCircleFragment);
        }
        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }


    }

    /*
    ===============屏幕适配========================================
    */
    @Override
    public float getSizeInDp() {
        return 812;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
