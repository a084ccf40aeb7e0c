/*
 * Runs once per process before any screen and fills the static fields the rest of the app reads:
 * the application itself, the screen size, the saved region tree, the location option and service,
 * and the share API. It then starts the ad, database, storage, hot-fix and chat libraries. A
 * listener keeps isConnected in step with the chat client's connection, and a count of started
 * activities announces when the app comes to the foreground or goes to the background. The static
 * getters only work once onCreate has set baseApp.
 */
package com.cyrotor.kdd.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.base.core.common.EventBusUtil;
import com.baidu.location.LocationClientOption;
import com.caldalio.countrymeet.alioss.AliOssManager;
import com.caldalio.countrymeet.common.AppFrontBackChangeEvent;
import com.caldalio.countrymeet.ttad.TTAdManagerHolder;
import com.cyrotor.kdd.config.Config;
import com.cyrotor.kdd.location.baidu.LocationService;
import com.cyrotor.kdd.location.baidu.Utils;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.utils.SaveObjectUtils;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.umeng.socialize.UMShareAPI;

/**
 * The application: holds the app-wide state the screens reach statically.
 */
public class MyApplication extends Application {

    /**
     * Set first in onCreate, so getContext and the resource helpers already work for the setup
     * steps that follow.
     */
    public static MyApplication baseApp;
    /** Prefix of relative image and video paths, from the server settings. */
    public static String appFileServerPath = "";
    /**
     * Pixel size of the display, read once at start-up.
     */
    public static int Screen_Width;
    public static int Screen_Height;
    /** Whether the IM client is connected. */
    public static boolean isConnected;
    public static boolean isLogin;
    public static LocationService locationService;
    public static LocationClientOption option;
    public static UMShareAPI umShareAPI;

    /**
     * Starts at -1, closed.
     */
    private static int drawerPageId = -1;
    private String category;
    /** Activities started and not yet stopped: 0 means the app is in the background. */
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Screen_Width = metrics.widthPixels;
        Screen_Height = metrics.heightPixels;

        // The home screen walks the region tree on its first start: the one saved by the main screen, else
        // the empty one until the server's arrives.
        AdministrativeRegionTreeBean city = new SaveObjectUtils(this, "City").getObject("City", AdministrativeRegionTreeBean.class);
        // When nothing has been saved the result is null, and the tree keeps Config's empty
        // default.
        if (city != null) {
            Config.administrativeRegionTreeBean = city;
        }
        // As the publishing screens set theirs: GPS on, with the address, in gcj02 coordinates.
        option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType(Utils.CoorType_GCJ02);
        option.setAddrType("all");
        locationService = new LocationService(this);
        // The service keeps the option built above.
        locationService.setLocationOption(option);
        umShareAPI = UMShareAPI.get(this);
        TTAdManagerHolder.INSTANCE.init(this);
        FlowManager.init(new FlowConfig.Builder(this).build());
        AliOssManager.init(this);
        // Tinker off: the fragments only read the application back through TinkerManager.
        TinkerManager.installTinker(new DefaultApplicationLike(this, ShareConstants.TINKER_DISABLE, false,
                SystemClock.elapsedRealtime(), System.currentTimeMillis(), new Intent()));
        // The IM client is started before its listeners are added and before any login.
        EMClient.getInstance().init(this, new EMOptions());
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                // isConnected only mirrors the last callback; a drop does nothing else.
                isConnected = true;
            }

            @Override
            public void onDisconnected(int errorCode) {
                isConnected = false;
            }
        });
        // No activity can start before onCreate returns, so registering here misses none.
        registerActivityLifecycleCallbacks(new FrontBackCallbacks());
    }

    /** Posts AppFrontBackChangeEvent when the first activity starts and when the last one stops. */
    private class FrontBackCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment compares the old count, so only the step from 0 to 1 posts the
            // foreground event. With activities A and B: A starts (0 to 1, event), B starts (1 to
            // 2), A stops (2 to 1), and B stops (1 to 0, background event).
            if (startedActivities++ == 0) {
                EventBusUtil.sendEvent(new AppFrontBackChangeEvent(true));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pre-decrement compares the new count, so only the step from 1 to 0 posts the
            // background event.
            if (--startedActivities == 0) {
                EventBusUtil.sendEvent(new AppFrontBackChangeEvent(false));
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public static Context getContext() {
        return baseApp;
    }

    public static int getColorByResId(int resId) {
        // Uses the application context, so it works from code that has no activity at hand.
        return ContextCompat.getColor(getContext(), resId);
    }

    public static String getStringByResId(int resId) {
        return getContext().getString(resId);
    }

    public static AdministrativeRegionTreeBean getAdministrativeRegionTreeBean() {
        // Returns the tree held in Config, which onCreate restores from storage when one was
        // saved.
        return Config.administrativeRegionTreeBean;
    }

    /** The drawer page open on the legacy main screen: 0 left, 1 right, -1 closed. */
    public static int getDrawerPageID() {
        return drawerPageId;
    }

    public static void setDrawerPageId(int id) {
        drawerPageId = id;
    }

    /** The circle category chosen for the post being written. */
    public void setCategory(String category) {
        this.category = category;
    }
}
