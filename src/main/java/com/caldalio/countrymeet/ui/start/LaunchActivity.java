/*
 * Runs the startup screen. On first launch the user must accept a non-cancelable agreement dialog;
 * after that, or at once when a stored flag shows it was accepted before, storage, location and
 * camera permissions are requested. Both permission outcomes continue into initView, which loads
 * the saved user into the shared Constans state, creates the presenter and, outside debug builds,
 * plays a bundled raw video with IjkMediaPlayer. Video completion, a skip tap, the Back key and
 * debug startup all end in jumpNext, which opens MainActivity. isPlayComplete records that the
 * wait is over, so onResume and updataUserInfo can retry a refused jump.
 */
package com.caldalio.countrymeet.ui.start;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.core.tools.AppUtils;
import com.base.core.tools.DisplayUtils;
import com.base.core.tools.SpUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ttad.TTAdManagerHolder;
import com.caldalio.countrymeet.ui.main.MainActivity;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.utils.PermissionsUtils;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.api.LuancherApp;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.bean.AdvertBean;
import com.dralenix.township.install.DownloadInfo;
import com.dralenix.township.install.DownloadManager;
import com.dralenix.township.install.DownloadObserver;
import com.dralenix.township.presenter.LuancherPresenter;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.Constant;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.PermissionPageUtils;
import com.dralenix.township.utils.RawDataSourceProvider;
import com.dralenix.township.utils.ScreenUtils;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 启动页
 */
public class LaunchActivity extends BaseActivity implements LuancherApp.View {

    private LuancherPresenter mPresenter;

    /**
     * jumpNext opens MainActivity only when both of these are true. They start true; if either is
     * false, a toast is shown instead of the jump.
     */
    private boolean serverFileCallBackFlag = true, serverVesionCallBackFlag = true;

    /**
     * Set once the wait is over, either by the skip tap or by the countdown finishing. onResume
     * and updataUserInfo then call jumpNext again, so a jump that was refused can be retried
     * later.
     */
    private boolean isPlayComplete = false;

    public String TAG = "LaunchActivity";

    /**
     * Length of the skip countdown in seconds, set in createdViewByBase: 0 in debug builds and 4
     * otherwise. It is static, so every instance of this activity shares it.
     */
    private static int count;

    /**
     * Holds the countdown subscription from timing(). The skip tap checks it before disposing.
     */
    private Disposable mDisposable;
    /**
     * The bound view fields are assigned by LaunchActivity_ViewBinding when ButterKnife.bind runs,
     * so they are null before that call.
     */
    @BindView(R.id.ijk_video)
    SurfaceView mIjkVideoView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.parent)
    RelativeLayout relativeLayout;
    @BindView(R.id.video_container)
    RelativeLayout videoContainer;
    @BindView(R.id.over_view)
    TextView overView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.re_layout)
    RelativeLayout re_layout;

    /**
     * 开屏广告加载超时时间
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * Returns true, consuming the event, only for key code 4 on its first press (repeat count 0).
     * Every other key and every repeat is left to the dialog.
     */
    private DialogInterface.OnKeyListener keylistener = (dialog, keyCode, event) -> keyCode == 4 && event.getRepeatCount() == 0;

    /**
     * Asks for three permissions through the shared PermissionsUtils. The answer arrives in
     * permissionsResult, and both of its branches continue into initView.
     */
    private void getpermission() {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA"};
        // Set on the shared PermissionsUtils instance before the check runs: no offer of the settings
        // page there, since forbitPermissons below opens it itself.
        PermissionsUtils.showSystemSetting = false;
        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
    }

    // 请求权限后回调的方法
    // 参数： requestCode  是我们自己定义的权限请求码
    // 参数： permissions  是我们请求的权限名称数组
    // 参数： grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应的是权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result on to PermissionsUtils as well, since the check started in
        // getpermission was made through it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Both outcomes call initView, so startup goes on whether or not the permissions were granted.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            initView();
            // Copies the bundled watermark.png into a "watermark" folder, then records the
            // expected path under the app's external files directory in
            // Constans.MATER_MARK_IMAGE_PATH.
            FileUtil.copyFileIfNeed(LaunchActivity.this, "watermark.png", "watermark");
            Constans.MATER_MARK_IMAGE_PATH = getApplicationContext().getExternalFilesDir(null) + "/watermark/watermark.png";
        }

        @Override
        public void forbitPermissons() {
            // On refusal, shows a toast, opens the app's permission settings page and still
            // continues with initView. onResume runs again when the user comes back from settings.
            ToastUtil.showToastShort("您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用  请允许权限");
            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(LaunchActivity.this);
            permissionPageUtils.goIntentSetting();
            initView();
        }
    };

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // In debug builds count is 0, so timing() completes at once. Otherwise count is 4, which
        // gives a four-step countdown.
        count = AppUtils.isAppInDebug(this) ? 0 : 4;
        Utils.titleBarHeight = Utils.getStatusBarHeight(this);
        Log.i(TAG, "titleBarHeight" + Utils.titleBarHeight);
        // "agreeLimit" is set to true here when the agree button is tapped, so returning users go
        // straight to the permission request.
        if (SpUtils.getBoolean(this, "agreeLimit")) {
            getpermission();
        } else {
            // The dialog is non-cancelable, so outside taps do nothing, and keylistener consumes
            // the first Back press. The user must pick one of the dialog's buttons.
            Dialog dialog = new Dialog(this);
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_limits_agreement, null);
            dialog.setContentView(inflate);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setOnKeyListener(keylistener);
            // The two policy links each open WebActivity with a URL and a title, while the dialog
            // stays up behind it.
            inflate.findViewById(R.id.txt_agree_limit).setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString(Constans.KEY_DATA, "http://share.example/#/privacyAgreement");
                bundle.putString(Constans.Key_Title_Name, "隐私政策");
                redirectActivity(WebActivity.class, bundle);
            });
            inflate.findViewById(R.id.txt_agree_user).setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString(Constans.KEY_DATA, "http://share.example/#/agreement");
                bundle.putString(Constans.Key_Title_Name, "用户协议");
                redirectActivity(WebActivity.class, bundle);
            });
            // Declining closes the launch screen, so the app goes no further.
            inflate.findViewById(R.id.txt_cant_agree).setOnClickListener(view -> {
                ToastUtil.showToastShort("请同意用户协议和隐私政策后使用示例应用服务!");
                finish();
            });
            // Dismisses the dialog first, then starts the permission request, then stores the flag
            // so the dialog is not shown on the next launch.
            inflate.findViewById(R.id.txt_agree).setOnClickListener(view -> {
                dialog.dismiss();
                getpermission();
                SpUtils.setBoolean(this, "agreeLimit", true);
            });
        }
        // The skip tap marks the wait as over, shows the progress bar and goes to the next page at
        // once. Because isPlayComplete is set, onResume can retry if jumpNext refuses.
        re_layout.setOnClickListener(view -> {
            isPlayComplete = true;
            progressBar.setVisibility(View.VISIBLE);
            tvTime.setText("跳过");
            if (mDisposable != null && mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            dumpNextPage();
        });
    }


    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_boot_page;
    }


    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public void initView() {
        //================存储高度
        Constans.statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        // Reads the stored "userId" with a default of 1 and converts it through toString and
        // parseLong. A missing value gives 1; a stored string that is not a number throws
        // NumberFormatException.
        long userId = Long.parseLong(SharedPreferencesUtil.get(LaunchActivity.this, "userId", Long.valueOf(1)).toString());
        String userInfoJson = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        Constans.screenHeight = ScreenUtils.getHasVirtualKey(LaunchActivity.this);
        // Parses the saved "userInfo" JSON (default empty string) into the shared user object.
        Constans.setUserInfo(GsonUtil.toClass(userInfoJson, UserInfo.class));

        Constans.my_bg_path = SharedPreferencesUtil.get(LaunchActivity.this, "MY_BG", "").toString();
        // A missing user, or one with id 0, is replaced by a fresh UserInfo, because the next
        // lines call getUserInfo() with no null check.
        if (Constans.getUserInfo() == null || Constans.getUserInfo().getId() == 0) {
            Constans.setUserInfo(new UserInfo());
        }
        // Copies the token and user id from the stored values. remarksId is the Base64 form of the
        // userId string; for example, userId 1 is encoded from "1".
        Constans.setAppToken(Constans.getUserInfo().getToken());
        Constans.getUserInfo().setUserId(userId + "");
        String userID = Base64Util.encodeToString(Constans.getUserInfo().getUserId());
        Constans.getUserInfo().setRemarksId(userID);
        // The returned object is discarded; mPresenter is assigned only in setmPresenter.
        new LuancherPresenter(this);

        Constans.screenWidth = ScreenUtils.getScreenWidth(LaunchActivity.this);
        // navigationBarHeight is set to 0 on devices without a navigation bar.
        boolean b = ScreenUtils.checkDeviceHasNavigationBar(LaunchActivity.this);
        if (b) {
            Constans.navigationBarHeight = ScreenUtils.getNavigationBarHeight(LaunchActivity.this);
        } else {
            Constans.navigationBarHeight = 0;
        }
        // Debug builds skip the intro video and try to jump immediately.
        if (AppUtils.isAppInDebug(this)) {
            dumpNextPage();
        } else {
            String uriPath = "android.resource://" + getPackageName() + "/" + R.raw.lauch;
            IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
            // The player gets its display only once the surface exists. Surface changes and
            // destruction are not handled.
            mIjkVideoView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    ijkMediaPlayer.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
            RawDataSourceProvider rawDataSourceProvider = RawDataSourceProvider.create(this, Uri.parse(uriPath));
            ijkMediaPlayer.setDataSource(rawDataSourceProvider);
            // Preparation is asynchronous. On completion the listener calls dumpNextPage, unless
            // the activity is already finishing, for example after a skip tap has already moved
            // on.
            ijkMediaPlayer.prepareAsync();
            ijkMediaPlayer.setOnCompletionListener((IMediaPlayer mp) -> {
                if (!isFinishing()) {
                    dumpNextPage();
                }
            });
        }
    }


    /**
     * Requests a splash ad sized to the full screen, with a 3000 ms load timeout. A load error, a
     * timeout, a null ad, a missing view, a skip and the end of the ad's own countdown all call
     * dumpNextPage.
     */
    private void loadSplashAd() {
        //使用单例对象获取TTAdNative
        TTAdManagerHolder.INSTANCE.get().createAdNative(this)
                .loadSplashAd(new AdSlot.Builder()
                        .setCodeId(Constant.getAdSplash())
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(DisplayUtils.getScreenWidth(this), DisplayUtils.getScreenHeight(this))
                        .build(), new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d(TAG, "开屏广告请求失败" + message);
                        dumpNextPage();
                    }

                    @Override
                    public void onTimeout() {
                        Log.d(TAG, "开屏广告请求超时");
                        dumpNextPage();
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        Log.d(TAG, "开屏广告请求成功");
                        if (ad == null) {
                            dumpNextPage();
                            return;
                        }
                        View view = ad.getSplashView();
                        if (view != null && videoContainer != null && !LaunchActivity.this.isFinishing()) {
                            videoContainer.removeAllViews();
                            videoContainer.addView(view);
                        } else {
                            dumpNextPage();
                        }
                        //设置SplashView的交互监听器
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.d(TAG, "onAdClicked开屏广告点击");
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.d(TAG, "onAdShow开屏广告展示");
                            }

                            @Override
                            public void onAdSkip() {
                                Log.d(TAG, "onAdSkip开屏广告跳过");
                                dumpNextPage();
                            }

                            @Override
                            public void onAdTimeOver() {
                                Log.d(TAG, "onAdTimeOver开屏广告倒计时结束");
                                dumpNextPage();
                            }
                        });

                        // 下载类广告
                        if (ad.getInteractionType() == 4) {
                            ad.setDownloadListener(new TTAppDownloadListener() {
                                // hasShow makes the "downloading" message log only on the first
                                // progress callback.
                                boolean hasShow = false;

                                @Override
                                public void onIdle() {
                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    if (!hasShow) {
                                        Log.d(TAG, "开屏广告下载中");
                                        hasShow = true;
                                    }
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d(TAG, "开屏广告下载暂停");
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    Log.d(TAG, "开屏广告下载失败");
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    Log.d(TAG, "开屏广告下载完成");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    Log.d(TAG, "开屏广告安装完成");
                                }
                            });
                        }
                    }
                }, AD_TIME_OUT);
    }


    /**
     * Counts down once per second from count. interval emits 0, 1, 2 and so on, take(count) keeps
     * the first count values, and map turns each one into count minus that value. With count 4 the
     * label shows 跳过4S, 3S, 2S and 1S; then onComplete marks the wait as over and jumps. With
     * count 0 nothing is emitted and onComplete runs at once.
     */
    private void timing() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return count - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    // Runs on the main thread because of observeOn, so it may update the label.
                    // The first value also reveals the skip area.
                    @Override
                    public void onNext(Long aLong) {
                        re_layout.setVisibility(View.VISIBLE);
                        tvTime.setText("跳过" + aLong + "S");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvTime.setText("跳过");
                        isPlayComplete = true;
                        dumpNextPage();
                    }
                });
    }

    /**
     * The first Back press (not repeats) tries to jump to MainActivity. super.onKeyDown is not
     * called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监测是否存在按下的KEYCODE_BACK事件，且是否是第一次按下
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            jumpNext();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Casts to LuancherPresenter, so passing any other Presenter implementation throws
     * ClassCastException.
     */
    @Override
    public void setmPresenter(LuancherApp.Presenter presenter) {
        this.mPresenter = (LuancherPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Re-derives remarksId from the numeric id of the new user (for example, Base64 of "42"), asks
     * the presenter to log in, and jumps only if the wait is already over.
     */
    @Override
    public void updataUserInfo(UserInfo userInfo) {
        String remarksId = Base64Util.encodeToString(String.valueOf(userInfo.getId()));
        Constans.getUserInfo().setRemarksId(remarksId);
        mPresenter.loginHuanXin();
        if (isPlayComplete) {
            jumpNext();
        }
    }

    @Override
    public void loginHuanXin(boolean success, String errMsg) {
    }

    @Override
    public void onError(ErrorResponse message, int flag) {
    }


    /**
     * Screen height is read again on every resume. Coming back from the settings or web pages
     * opened from this screen also retries the jump once isPlayComplete is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Constans.screenHeight = ScreenUtils.getHasVirtualKey(this);
        if (isPlayComplete) {
            jumpNext();
        }
    }

    // 判断底部虚拟按键是否存在
    public static boolean hasNavigationBar(Context context) {
        boolean hasMenuKey;
        boolean hasBackKey;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        hasMenuKey = viewConfiguration.hasPermanentMenuKey();
        hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens MainActivity and finishes this screen so that Back does not return to it. An "extMap"
     * string from the launching intent is forwarded only when it is non-empty.
     */
    private void jumpNext() {
        if (serverVesionCallBackFlag && serverFileCallBackFlag) {
            Intent startIntent = new Intent(LaunchActivity.this, MainActivity.class);
            String extMap = getIntent().getStringExtra("extMap");
            if (!TextUtils.isEmpty(extMap)) {
                startIntent.putExtra("extMap", extMap);
            }
            startActivity(startIntent);
            finish();
        } else {
            ToastUtil.showToastShort("网络服务 请求失败");
        }

    }

    /**
     * Only the first advert is used, and an empty list throws from get(0). Type 1 downloads the
     * image path and type 2 the video path, each prefixed with appFileServerPath, and the full URL
     * is saved as "ADV_PATH". Other types do nothing.
     */
    @Override
    public void queryAdvertByTypeAndArea(List<AdvertBean> dataList) {
        String mFilePath = "";
        AdvertBean advertBean = dataList.get(0);
        if (advertBean.getAdvertType() == 1) {
            DownloadManager.downloadType = 3;
            mFilePath = advertBean.getImagePath();
            DownloadInfo downloadInfo = new DownloadInfo(MyApplication.appFileServerPath + mFilePath);
            DownloadManager.getInstance().download(downloadInfo, new DownloadObserver());
            SharedPreferencesUtil.put(LaunchActivity.this, "ADV_PATH", MyApplication.appFileServerPath + mFilePath);
        } else if (advertBean.getAdvertType() == 2) {
            DownloadManager.downloadType = 2;
            mFilePath = advertBean.getVideoPath();
            mFilePath = MyApplication.appFileServerPath + mFilePath;
            DownloadInfo downloadInfo = new DownloadInfo(mFilePath);
            DownloadManager.getInstance().download(downloadInfo, new DownloadObserver());
            SharedPreferencesUtil.put(LaunchActivity.this, "ADV_PATH", mFilePath);
        }
    }

    /**
     * Logs both flags before delegating to jumpNext, so a refused jump can be traced.
     */
    private void dumpNextPage() {
        Log.w(TAG, "serverVesionCallBackFlag =" + serverVesionCallBackFlag + ",serverFileCallBackFlag =" + serverFileCallBackFlag);
        jumpNext();
    }

    /**
     * Deletes the file on a new thread, so the caller is not blocked by the file I/O.
     */
    private void deleteAdvFile(String mFilePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("TAG", "===mFilePath==" + mFilePath);
                FileUtil.deleteFile(mFilePath);
            }
        }).start();
    }

}
