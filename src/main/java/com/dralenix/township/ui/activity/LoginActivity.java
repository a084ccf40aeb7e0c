/*
 * Runs the login screen: login by phone number and SMS code, plus QQ, WeChat and Weibo login
 * through LoginPresenter, which answers through the LoginView methods here. The presenter field is
 * only assigned in setmPresenter, so the LoginPresenter constructor must call it before
 * presenter.start() runs in createdViewByBase. Text watchers gate the code and commit buttons, and
 * a 60-second countdown paces code requests. millis records when the last code arrived, which sets
 * its expiry. On success, Login caches the user in preferences and static Constans fields, then
 * opens the main screen, returns to the caller, or opens a profile or phone-binding screen.
 */
package com.dralenix.township.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.caldalio.countrymeet.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dralenix.township.api.LoginContract;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.bean.UMengInfo;
import com.dralenix.township.http.response.VersionReponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.LoginPresenter;
import com.dralenix.township.receiver.GlobalReceiver;
import com.dralenix.township.utils.Base64Util;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GetSMSCodeUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView, CompoundButton.OnCheckedChangeListener {


    /**
     * Views are filled in by ButterKnife.bind in createdViewByBase and are null before that call
     * and after the binding is cleared.
     */
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;


    @BindView(R.id.login_phone_ed)
    EditText loginPhoneEd;
    @BindView(R.id.login_phone_clear)
    ImageView loginPhoneClear;
    @BindView(R.id.login_pwd_ed)
    EditText loginPwdEd;
    @BindView(R.id.login_get_code)
    TextView loginGetCode;
    @BindView(R.id.login_type_switch)
    TextView loginTypeSwitch;
    @BindView(R.id.login_quick_by_qq)
    ImageView loginQuickByQq;
    @BindView(R.id.login_quick_by_wechat)
    ImageView loginQuickByWechat;
    @BindView(R.id.login_quick_by_weibo)
    ImageView loginQuickByWeibo;
    @BindView(R.id.login_commit_btn)
    RadioButton loginCommitBtn;
    @BindView(R.id.login_sms_code_ed)
    EditText loginSmsCodeEd;
    @BindView(R.id.login_pwd_sms_ed_msg)
    TextView loginPwdSmsEdMsg;
    @BindView(R.id.login_sms_code_ed_msg)
    TextView loginSmsCodeEdMsg;
    @BindView(R.id.login_display_pwd)
    CheckBox loginDisplayPwd;
    @BindView(R.id.toolbar_left_tv)
    LinearLayout toolbar_left_tv;

    /**
     * Login reads this when the reply arrives: 3 sends a new user to CompleteUserInfoActivity and
     * 4 to BindPhoneActivity. On failure, 1 with isRegisterJifen re-enables the commit button.
     * Commit passes it to verificationLoginInput before setting it to 3, so the first commit
     * validates with 2 and later ones with 3.
     */
    private int loginType = 2;//1:手机密码 2:验证码 3:注册登录 4:其他平台
    /**
     * Last code text passed to getSmsCode; it is only tested for emptiness, to decide whether a
     * new code should clear the code field.
     */
    private String smsCode;
    /**
     * Cleared by the SMS code watcher whenever the typed code is not 6 characters long.
     */
    private boolean smsCodeYes = false;//是否获取了验证码
    /**
     * Wall-clock time in ms when the latest SMS code arrived; 0 until then, which skips the
     * 60-second expiry check on commit.
     */
    private long millis;
    private LoginPresenter presenter;
    /**
     * Set at click time (1 WeChat, 2 QQ, 3 Weibo) and stamped onto the UMengInfo when the
     * third-party result reaches loginByThird.
     */
    private int platformType;
    /**
     * App version name from getVersion(); empty if the lookup failed. initView sends it to the
     * presenter.
     */
    private String version;
    /**
     * Registered in register and unregistered in onDestroy.
     */
    private GlobalReceiver globalReceiver;

    /**
     * Launch-bundle keys. When Key_Finsh_for_Result is true, a successful login sets result code
     * 100 and puts the user under Constans.KEY_DATA.
     */
    public static String Key_Finsh_for_Result = "Key_Finsh_for_Result";
    public static String Key_Login_Success_go_back = "Key_Login_Success_go_back";



    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The new instance is not kept here; it must reach this activity through setmPresenter, or
        // the presenter.start() call below throws NullPointerException.
        new LoginPresenter(this, this);
        version = getVersion();
        presenter.start();
        // Registration comes after presenter is set, because the receiver calls presenter.start().
        register();
    }

    /**
     * Listens for connectivity broadcasts and runs presenter.start() again each time an available
     * network is reported, so startup runs again once the device reconnects.
     */
    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        globalReceiver=new GlobalReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                //获取系统的连接服务
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
                //获取网络的连接状态
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no network, so the null test
                // must come before isAvailable.
                if(activeNetInfo != null && activeNetInfo.isAvailable()){
                    presenter.start();
                }

            }
        };
        // Must stay paired with unregisterReceiver in onDestroy; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        registerReceiver(globalReceiver,intentFilter);



    }

    /**
     * Asks PackageManager for this package's versionName. Any exception is printed and the empty
     * initial string is returned instead.
     */
    public String getVersion() {
        String versionName = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            versionName = packageInfo.versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return versionName;
        }

    }


    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public void initView() {
        // The reply comes back through getVersion(VersionReponse), which fills Constans.version;
        // the SMS and login clicks skip their requests while it is null.
        presenter.getVersion(version);
        if (Constans.userInfo == null) {
            getBundle();
        }
        toolbar_left_tv.setVisibility(View.VISIBLE);


        // Starts disabled; the phone watcher enables it at 11 characters.
        loginGetCode.setEnabled(false);
        initUserInputListen();
        loginDisplayPwd.setOnCheckedChangeListener(this);
    }

    @Override
    public void setmPresenter(LoginContract.Presenter presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(globalReceiver);
    }

    /**
     * One handler for every bound clickable view. Ids without a case here, such as the toolbar
     * texts and the type switch, do nothing.
     */
    @OnClick({R.id.toolbar_right_tv, R.id.login_phone_clear, R.id.login_get_code, R.id.login_type_switch, R.id.login_commit_btn, R.id.login_quick_by_qq, R.id.login_quick_by_wechat, R.id.login_quick_by_weibo,R.id.toolbar_left_tv,R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_get_code:
                String phone = loginPhoneEd.getText().toString();
                Log.e("TAG","-----------rPhone-------------------"+phone);
                // Before the server version is known, the request is skipped, but the countdown
                // below still starts.
                if (Constans.version != null) {
                    presenter.getSmsCode(phone);
                }

                countDownTimer();

                break;
            case R.id.login_phone_clear:
                loginPhoneEd.setText("");
                break;
            case R.id.login_commit_btn:


                // A code older than 60000 ms is rejected. For example, millis 1000 and now 62001
                // give 61001, which is over the limit. With no code received yet, millis is 0 and
                // the check is skipped.
                long l = System.currentTimeMillis();
                if (millis > 0) {
                    //有效时长
                    if (l - millis > 60000) {
                        ToastUtil.showToastShort("验证码超时，请重新获取");
                        return;
                    }
                }
                String phone_ed = loginPhoneEd.getText().toString();
                String pwd_ed = loginPwdEd.getText().toString();
                String sms_code_ed = loginSmsCodeEd.getText().toString();

                // Returns an error message, or an empty string when the input passes. The login
                // request always sends type "2", whatever loginType holds.
                String txt = presenter.verificationLoginInput(phone_ed, pwd_ed, sms_code_ed, loginType);
                if (TextUtils.isEmpty(txt)) {
                    if (Constans.version != null) {
                        presenter.login("2", phone_ed, pwd_ed, sms_code_ed);
                    }
                } else {
                    ToastUtil.showToastShort(txt);
                }
                // Login reads this value when the reply arrives, so a phone user without a home
                // area goes to CompleteUserInfoActivity.
                loginType=3;
                break;
            case R.id.login_quick_by_qq:
                boolean qqClientAvailable = StringUtil.isQQClientAvailable(this);
                if (!qqClientAvailable) {
                    ToastUtil.showToastLong("请先安装QQ客户端");
                    return;
                }


                // Must be set before loginByThird starts, because the loginByThird(UMengInfo)
                // callback copies it into the request.
                platformType = 2;
                presenter.loginByThird(this, SHARE_MEDIA.QQ);
                loginType=4;
                break;
            case R.id.login_quick_by_wechat:
                boolean weixinAvilible = StringUtil.isWeixinAvilible(this);
                if (!weixinAvilible) {
                    ToastUtil.showToastLong("请先安装微信客户端");
                    return;
                }

                // A second check through the UMeng share API; both this and the package check must
                // pass before WeChat login starts.
                if (!MyApplication.umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtil.showToastShort("请先安装微信");
                } else {
                    platformType = 1;
                    presenter.loginByThird(this, SHARE_MEDIA.WEIXIN);
                    loginType=4;
                }
                break;
            case R.id.login_quick_by_weibo:
                boolean install = StringUtil.isInstall(this, "com.sina.weibo");
                if (!install) {
                    ToastUtil.showToastLong("请先安装微博客户端");
                    return;
                }





                platformType = 3;
                presenter.loginByThird(this, SHARE_MEDIA.SINA);
                loginType=4;
                break;

            // Leaves the login screen without signing in by opening MainActivity and finishing
            // this one.
            case R.id.close:
                redirectActivity(MainActivity.class);
                finish();
                break;

        }

        boolean custDownOver = GetSMSCodeUtil.custDownOver;
    }

    /**
     * Counts down 60 seconds in 1-second ticks. Each tick shows the whole seconds left, for
     * example 59999 ms / 1000 = 59, and keeps the button disabled. onFinish re-enables it with the
     * original label. Each click creates a new timer.
     */
    private void countDownTimer() {

        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                loginGetCode.setText("重新获取(" + (millisUntilFinished / 1000) + ")");
                loginGetCode.setEnabled(false);

            }

            @Override
            public void onFinish() {
                loginGetCode.setEnabled(true);
                loginGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    /**
     * Handles a login reply; is reports success. The userInfo argument is not read:
     * Constans.userInfo is used instead, so it must already be set. A positive home area code
     * counts as a finished profile. Without one, loginType picks the setup screen.
     */
    @Override
    public void Login(boolean is, UserInfo userInfo, boolean isRegisterJifen) {
        if (is) {
            // Base64 of the numeric user id; it is also saved under "remarkId" below.
            baseId = Base64Util.encodeToString(String.valueOf(Constans.userInfo.getId()));
            Constans.userInfo.setRemarksId(baseId);


            String trim = SharedPreferencesUtil.get(this, "MY_BG", "").toString();

            Constans.my_bg_path = trim;


            SharedPreferencesUtil.put(this, "remarkId", baseId);
            // Posted to the UI thread so the toast still shows if this callback runs on another
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToastShort("登录成功！");
                }
            });
            Constans.HuanXinLoginStatus = 1;
            MyApplication.isLogin = true;
            SharedPreferencesUtil.put(this, "MyApplication.isLogin", MyApplication.isLogin);
            SharedPreferencesUtil.put(this, "userId", Constans.userInfo.getId());
            SharedPreferencesUtil.getInstance().putString("userInfo", Constans.userInfo.toString());

            // Null or non-positive codes skip this block, so the home codes are cached only for a
            // finished profile.
            if (Constans.userInfo.getHomeAreaCode() != null && Constans.userInfo.getHomeAreaCode() > 0) {
                SharedPreferencesUtil.put(this, "homeCode", Constans.userInfo.getHomeAreaCode());
                SharedPreferencesUtil.put(this, "homeCityCode", Constans.userInfo.getHomeCityCode());
                SharedPreferencesUtil.put(this, "homeProvince", Constans.userInfo.getHomeProvincesCode());



                // Without extras, the app opens the main screen. With extras, the activity is
                // finished below, and the caller may get the result set there.
                if(getIntent() == null || getIntent().getExtras() == null) {
                    redirectActivity(MainActivity.class);
                    finish();


                }else {
                    if (getBundle().getBoolean(Key_Finsh_for_Result, false)){
                        Intent data = new Intent();
                        data.putExtra(Constans.KEY_DATA, Constans.userInfo);
                        this.setResult(100, data);
                    }


                    // Registers the JPush alias as the user id and one tag as the home area code;
                    // only this return-to-caller path does so.
                    if (Constans.userInfo != null){
                        JPushInterface.setAlias(this, 1, "" + Constans.userInfo.getId());

                        Set<String> tag = new HashSet<>();
                        tag.add("" + Constans.userInfo.getHomeAreaCode());
                        JPushInterface.setTags(this, 1,tag);
                    }

                    finish();
                }

            } else {
                // 3 means a phone/SMS login, which goes to profile setup. 4 means a third-party
                // login, which goes to phone binding first. Both pass Mode_Complete as KEY_TYPE.
                if (loginType == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constans.KEY_TYPE, CompleteUserInfoActivity.Mode_Complete);
                    redirectActivity(CompleteUserInfoActivity.class, bundle);
                    finish();
                } else if (loginType == 4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constans.KEY_TYPE, CompleteUserInfoActivity.Mode_Complete);
                    redirectActivity(BindPhoneActivity.class, bundle);
                    finish();
                }
            }

        } else {
            // On failure, only a type-1 login with isRegisterJifen restores the commit button and
            // hides the message.
            if (loginType == 1 && isRegisterJifen) {
                loginPwdSmsEdMsg.setVisibility(View.GONE);
                loginCommitBtn.setEnabled(true);
                loginCommitBtn.setBackgroundResource(R.drawable.bg_graycc_radius_30);
            }
        }
    }


    /**
     * Called when a code request succeeds. An earlier typed code is cleared only if a code had
     * already arrived. Stamping millis starts the 60-second validity window checked on commit.
     */
    @Override
    public void getSmsCode(String msg) {
        if (!TextUtils.isEmpty(smsCode)) {
            loginSmsCodeEd.setText("");
        }
        smsCode = msg;
        millis = System.currentTimeMillis();
    }


    /**
     * Phone and SMS-code watchers that keep the clear icon, code button and commit button in step
     * with the input.
     */
    private void initUserInputListen() {
        //文本输入框监听
        loginPhoneEd.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The visibility checks avoid re-setting a state the icon already has.
                if (s.length() > 0 && loginPhoneClear.getVisibility() != View.VISIBLE) {
                    loginPhoneClear.setVisibility(View.VISIBLE);
                } else if (s.length() == 0 && loginPhoneClear.getVisibility() == View.VISIBLE) {
                    loginPhoneClear.setVisibility(View.GONE);
                }
                // Exactly 11 characters enables the code button, but only once the shared
                // GetSMSCodeUtil countdown is over. Any other length disables both buttons, so
                // deleting one digit from 11 leaves 10 and greys out commit.
                if (s.length() == 11) {
                    if (!loginGetCode.isEnabled() && GetSMSCodeUtil.custDownOver) {
                        loginGetCode.setTextColor(getResources().getColor(R.color.FE3919));
                        loginGetCode.setEnabled(true);
                    }
                } else {
                    if (loginGetCode.isEnabled()) {
                        loginGetCode.setEnabled(false);
                        loginCommitBtn.setBackgroundResource(R.drawable.bg_graycc_radius_30);
                        loginCommitBtn.setEnabled(false);
                    }
                }
            }
        });
        loginSmsCodeEd.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Exactly 6 characters enables and checks commit. Shorter non-empty input also
                // enables commit and shows the code button. Clearing the field only hides the code
                // message.
                if (s.length() == 6) {
                    loginCommitBtn.setEnabled(true);
                    loginCommitBtn.setChecked(true);
                } else {
                    smsCodeYes = false;
                    if (s.length() == 0) {
                        loginSmsCodeEdMsg.setVisibility(View.INVISIBLE);
                    } else {
                        loginCommitBtn.setEnabled(true);
                        loginGetCode.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Receives the third-party sign-in result and adds the platformType chosen at click time
     * before passing it to loginBingThird.
     */
    @Override
    public void loginByThird(UMengInfo umengInfo) {
        umengInfo.setPlatformType(platformType);
        presenter.loginBingThird(umengInfo);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Toggles the password field between plain and masked text, swaps the checkbox label, and puts
     * the cursor back at the end.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //如果选中，显示密码
        if (isChecked) {
            loginDisplayPwd.setText(MyApplication.getStringByResId(R.string.pwd_hide));

            loginPwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            //否则隐藏密码
            loginDisplayPwd.setText(MyApplication.getStringByResId(R.string.pwd_display));
            loginPwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        //访问完输入框的文字后，光标默认在第一个，需要给它置为最后
        loginPwdEd.setSelection(loginPwdEd.getText().length());
    }

    /**
     * Keeps the server version both in memory and in preferences under "serverVersion".
     */
    @Override
    public void getVersion(VersionReponse data) {
        Constans.version = data.getServerVersion();
        SharedPreferencesUtil.put(this,"serverVersion",data.getServerVersion());
    }

    /**
     * The local baseId shadows the field. Constans.userInfo must be non-null here, or setRemarksId
     * throws NullPointerException.
     */
    @Override
    public void getUserInfo(UserInfo userInfo) {
        String baseId = Base64Util.encodeToString(String.valueOf(userInfo.getId()));
        Constans.userInfo.setRemarksId("" + baseId);
        presenter.getUserInfoById(userInfo.getId());
    }

    /**
     * Set in Login from the user id and saved under "remarkId".
     */
    private String baseId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showLoadingDialog(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
