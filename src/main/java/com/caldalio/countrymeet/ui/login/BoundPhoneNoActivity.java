/*
 * Lets a user link a phone number to an account that signed in through a third-party platform,
 * then routes them onward. Setup binds the views and creates a LoginPresenter, which hands itself
 * back through setmPresenter. It reads the platform type from the "type" extra, adds input
 * watchers and registers a connectivity receiver that onDestroy unregisters. Requests go out
 * through the presenter, and results come back through the LoginContract.LoginView callbacks,
 * chiefly boudPhoneNo. Utils.OPENID is shared static state: loginByThird writes it and the bind
 * request reads it, so a bind only carries an openid once a third-party result has arrived.
 */
package com.caldalio.countrymeet.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.main.MainActivity;
import com.caldalio.countrymeet.ui.message.AllHobitLabelActivity;
import com.caldalio.countrymeet.web.WebActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.config.Config;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.BoundPhoneRequestBean;
import com.cyrotor.kdd.model.BoundPhoneResponseBean;
import com.cyrotor.kdd.model.CheckNickNameBean;
import com.cyrotor.kdd.model.PhoneCodeLoginResponseBean;
import com.cyrotor.kdd.model.ResponseBean;
import com.cyrotor.kdd.model.ThirdLoginRequestBean;
import com.cyrotor.kdd.model.ThirdLoginResponseBean;
import com.cyrotor.kdd.model.UserInfoBean;
import com.cyrotor.kdd.presenter.LoginContract;
import com.cyrotor.kdd.presenter.LoginPresenter;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.cyrotor.kdd.utils.Utils;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.http.bean.UMengInfo;
import com.dralenix.township.receiver.GlobalReceiver;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GetSMSCodeUtil;
import com.dralenix.township.utils.ToastUtil;

/**
 * Implements LoginView so that presenter results arrive here as callbacks, and
 * OnCheckedChangeListener so that it can handle the show-password check box.
 */
public class BoundPhoneNoActivity extends BaseActivity implements LoginContract.LoginView, CompoundButton.OnCheckedChangeListener {
    /**
     * The bound fields must stay non-private because BoundPhoneNoActivity_ViewBinding assigns them
     * directly and sets them to null on unbind.
     */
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
    /**
     * A RadioButton is used as the submit button, so setChecked(true) in the SMS watcher also
     * changes its checked look.
     */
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
    /**
     * Holds the value passed to setmPresenter; every request in onViewClicked and loginByThird
     * goes through it.
     */
    private LoginPresenter presenter;
    private CountDownTimer countDownTimer;
    public static String Key_Finsh_for_Result = "Key_Finsh_for_Result";
    /**
     * =============================//第三方登陆===========================================
     */
    private int platformType;
    /**
     * Kept as a field so that onDestroy can unregister the same instance that register() added.
     */
    private GlobalReceiver globalReceiver;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_bound_phone;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binding must come first, because the listener setup below dereferences the bound view
        // fields.
        ButterKnife.bind(this);
        // 必须调用初始化，presenter 通过 setmPresenter 回传
        new LoginPresenter(this, this);
        TAG = getClass().getSimpleName();
        platformType = getIntent().getIntExtra("type",0);

        // The code button starts disabled and is only turned on by the phone watcher once 11
        // characters are entered.
        loginGetCode.setEnabled(false);
        initUserInputListen();

        loginDisplayPwd.setOnCheckedChangeListener(this);
        register();

        logWindowMetrics();
        logResourceMetrics();
    }

    /**
     * Logs the metrics held by Resources. The dp values are float pixels divided by density, so
     * 1080 px at density 3.0 logs 360.0.
     */
    private void logResourceMetrics() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Log.e("h_bl111", "屏幕宽度（像素）：" + metrics.widthPixels);
        Log.e("h_bl111", "屏幕高度（像素）：" + metrics.heightPixels);
        Log.e("h_bl111", "屏幕密度（0.75 / 1.0 / 1.5）：" + metrics.density);
        Log.e("h_bl111", "屏幕密度dpi（120 / 160 / 240）：" + metrics.densityDpi);
        Log.e("h_bl111", "屏幕宽度（dp）：" + metrics.widthPixels / metrics.density);
        Log.e("h_bl111", "屏幕高度（dp）：" + metrics.heightPixels / metrics.density);
    }

    /**
     * Logs the same figures read from the default display through WindowManager. The dp values are
     * cast to int and so truncated: 1080 px at density 2.75 gives 392.7, logged as 392.
     */
    private void logWindowMetrics() {
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        float density = metrics.density;
        int densityDpi = metrics.densityDpi;
        Log.e("h_bl", "屏幕宽度（像素）：" + width);
        Log.e("h_bl", "屏幕高度（像素）：" + height);
        Log.e("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        Log.e("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        Log.e("h_bl", "屏幕宽度（dp）：" + (int) (width / density));
        Log.e("h_bl", "屏幕高度（dp）：" + (int) (height / density));
    }

    /**
     * 注册监听网络的广播
     */
    private void register() {
        // 设置网络状态监听
        IntentFilter filter = new IntentFilter();
        // This literal is the same action string as ConnectivityManager.CONNECTIVITY_ACTION.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // 监听网络状态
        globalReceiver = new GlobalReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Counts as connected only when an active network exists and reports itself
                // available; a null network counts as disconnected.
                NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
                boolean connected = activeNetwork != null
                        && activeNetwork.isAvailable();
            }
        };
        // Paired with unregisterReceiver in onDestroy; the two calls must match one-to-one.
        this.registerReceiver(globalReceiver, filter);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setmPresenter(LoginContract.Presenter presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The generated binding forwards clicks on all seven ids here. login_type_switch has no case
     * in the switch, so clicking it does nothing.
     */
    @OnClick({R.id.login_get_code, R.id.login_commit_btn, R.id.login_type_switch, R.id.login_phone_clear, R.id.login_cancel, R.id.readTv_1,
            R.id.readTv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both agreement links open WebActivity, passing the page address and title under the
            // Constans keys.
            case R.id.readTv_2:
                Bundle bundle3 = new Bundle();
                bundle3.putString(Constans.KEY_DATA, "http://share.example/#/privacyAgreement");
                bundle3.putString(Constans.Key_Title_Name, "隐私政策");
                redirectActivity(WebActivity.class, bundle3);
                break;
            case R.id.readTv_1:
                Bundle bundle2 = new Bundle();
                bundle2.putString(Constans.KEY_DATA, "http://share.example/#/agreement");
                bundle2.putString(Constans.Key_Title_Name, "注册协议");
                redirectActivity(WebActivity.class, bundle2);
                break;
            case R.id.login_cancel:
                // Finishing after the redirect means Back does not return to this screen.
                redirectActivity(MainActivity.class);
                finish();
                break;
            case R.id.login_commit_btn://登录
                String lName = loginPhoneEd.getText().toString();
                String lPwdSMS = loginPwdEd.getText().toString();
                String smsCode = loginSmsCodeEd.getText().toString();
                Log.e(TAG, "lName" + lName);

                // Argument order is SMS code, 0, the stored openid, the phone text and
                // Utils.getUid(this), then the platform type. Nothing is checked here: the
                // button's enabled state from the watchers is the only gate. The result arrives in
                // boudPhoneNo.
                BoundPhoneRequestBean boundPhoneRequestBean = new BoundPhoneRequestBean(smsCode, 0, Utils.OPENID, lName, Utils.getUid(this), platformType);
                presenter.boudPhoneNo(boundPhoneRequestBean);
                break;
            case R.id.login_phone_clear:
                loginPhoneEd.setText("");
                break;
            case R.id.login_get_code://获取验证码
                String phone = loginPhoneEd.getText().toString();
                // Requests a code with type 2. The countdown starts at once whatever the request
                // returns, since the sendPhoneVerificationCode callback is empty.
                presenter.sendPhoneVerificationCode(phone, 2);
                //开启倒计时
                countDownTimer();
                break;
        }
    }


    @Override
    public void checkNickname(CheckNickNameBean bean) {

    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    @Override
    public void getAdministrativeRegionTree(AdministrativeRegionTreeBean bean) {

    }

    @Override
    public void sendPhoneVerificationCode(ResponseBean bean) {

    }

    @Override
    public void quicklyPhoneLogin(PhoneCodeLoginResponseBean bean) {


    }


    @Override
    public void sendLoginCode(ResponseBean bean) {
        Log.i(TAG, "===sendLoginCode===" + bean.toString());
    }

    @Override
    public void phoneCodeLogin(PhoneCodeLoginResponseBean loginBean) {
        Log.i(TAG, "===phoneCodeLogin===" + loginBean.getCode());
        // Codes 1 and -1 show the server message. Code 0 saves the login and records the
        // first-login flag; flag 0 opens PersonalInfoActivity, and any other flag opens the
        // hobby-label screen in create-user mode. Other codes do nothing.
        if (loginBean.getCode() == 1 || loginBean.getCode() == -1) {
            ToastUtil.showToastShort(loginBean.getMessage());
        } else if (loginBean.getCode() == 0) {
            Utils.saveUserData(loginBean);
            Utils.setUserFirstLogin(loginBean.getData().getFirstLoginFlag());
            if (loginBean.getData().getFirstLoginFlag() == 0) {
                // finish() only schedules this activity to close, so the following startActivity
                // still runs.
                finish();
                startActivity(new Intent(this, PersonalInfoActivity.class));
            } else {
                finish();
                Intent intent = new Intent(this, AllHobitLabelActivity.class);
                intent.putExtra("type", Config.LABEL_TYPE_CREATE_USER);
                startActivity(intent);

            }

        }
    }

    @Override
    public void logout(ResponseBean bean) {
        Log.i(TAG, "===logout===");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onClickTitleBack() {

    }

    /**
     * 三方登录返回结果
     *
     * @param umInfo
     */
    @Override
    public void loginByThird(UMengInfo umInfo) {
        umInfo.setPlatformType(platformType);
        // Stores the openid in static state for the later bind request, then starts a third-party
        // login with that openid and the same platform type.
        Utils.OPENID = umInfo.getOpenid();
        Log.i(TAG, "loginByThird=" + umInfo.getUid());
        Log.i(TAG, "loginByThird=" + umInfo.getUid());
        ThirdLoginRequestBean loginRequestBean = new ThirdLoginRequestBean(umInfo.getOpenid(), Utils.getUid(this), platformType);
        presenter.thirdPartyLogin(loginRequestBean);
    }

    @Override
    public void thirdPartyLogin(ThirdLoginResponseBean loginBean) {
        Log.e(TAG, "===thirdPartyLogin===" + loginBean.getCode());
        // Here a first-login flag of 0 only finishes, while other values finish and open
        // PersonalInfoActivity, the reverse of the mapping in phoneCodeLogin and boudPhoneNo.
        if (loginBean.getCode() == 1 || loginBean.getCode() == -1) {
            ToastUtil.showToastShort(loginBean.getMessage());
        } else if (loginBean.getCode() == 0) {
            Utils.setUserFirstLogin(loginBean.getData().getFirstLoginFlag());//首次登录标志
            if (loginBean.getData().getFirstLoginFlag() == 0) {
                finish();
            } else {
                finish();
                startActivity(new Intent(this, PersonalInfoActivity.class));
            }
        }
    }

    @Override
    public void boudPhoneNo(BoundPhoneResponseBean loginBean) {
        Log.e(TAG, "===boudPhoneNo===" + loginBean.getCode());
        // On code 0 it saves the bound user, stores the flag and asks for user info, whose result
        // getInfoOfUser only logs. Flag 0 then opens PersonalInfoActivity; otherwise it just
        // finishes. Code 1 shows the message; any other code, e.g. -1, gives no feedback.
        if (loginBean.getCode() == 0) {
            //绑定成功，保存数据
            Utils.saveBoundPhoneUserData(loginBean);
            Utils.setUserFirstLogin(loginBean.getData().getFirstLoginFlag());
            presenter.getInfoOfUser();//查询数据
            if (loginBean.getData().getFirstLoginFlag() == 0) {
                finish();
                startActivity(new Intent(this, PersonalInfoActivity.class));
            } else {
                finish();
            }
        } else if (loginBean.getCode() == 1) {
            ToastUtil.showToastShort(loginBean.getMessage());
        }
    }

    @Override
    public void getInfoOfUser(UserInfoBean userInfoBean) {
        Log.e("TAG", "===getInfoOfUser===" + userInfoBean);

    }

    @Override
    public void updateInfoOfUser(ResponseBean responseBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result hides the loading dialog, whatever the request code.
        showLoadingDialog(false);

    }

    private void initUserInputListen() {
        loginPhoneEd.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Visibility is changed only on the empty/non-empty transition, so typing further
                // characters does not reset it.
                if (editable.length() > 0 && loginPhoneClear.getVisibility() != View.VISIBLE) {
                    loginPhoneClear.setVisibility(View.VISIBLE);
                } else if (editable.length() == 0 && loginPhoneClear.getVisibility() == View.VISIBLE) {
                    loginPhoneClear.setVisibility(View.GONE);
                }
                // Enabling needs exactly 11 characters, the button currently disabled, and
                // GetSMSCodeUtil.custDownOver true.
                if (editable.length() == 11) {
                    //判断手机号码
                    if (!loginGetCode.isEnabled()) {
                        //判断定时器是否结束
                        if (GetSMSCodeUtil.custDownOver) {
                            loginGetCode.setTextColor(getResources().getColor(R.color.red));
                            loginGetCode.setEnabled(true);
                        }
                    }
                } else {
                    // The submit button is greyed and disabled only if the code button was
                    // enabled. So shortening the number during the countdown, while the code
                    // button is disabled, leaves submit as it was.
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
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Six characters enable and check submit. An empty field hides the error text. Any
                // other length, e.g. 3 or 7, still enables submit and shows the code button.
                if (editable.length() == 6) {
                    loginCommitBtn.setEnabled(true);
                    loginCommitBtn.setChecked(true);

                } else if (editable.length() == 0) {
                    loginSmsCodeEdMsg.setVisibility(View.INVISIBLE);
                } else {
                    loginCommitBtn.setEnabled(true);

                    loginGetCode.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //选中状态是显示密码
        if (isChecked) {
            loginDisplayPwd.setText(MyApplication.getStringByResId(R.string.pwd_hide));
            loginPwdEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            loginDisplayPwd.setText(MyApplication.getStringByResId(R.string.pwd_display));
            loginPwdEd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the cursor at the end of the text after the transformation changes.
        loginPwdEd.setSelection(loginPwdEd.getText().length());
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances register(); calling it for a receiver that was never
        // registered would throw IllegalArgumentException.
        super.onDestroy();
        //注销广播
        this.unregisterReceiver(globalReceiver);
    }

    private void countDownTimer() {
        // Runs for 60000 ms, ticking every 1000 ms. The label shows the whole seconds left by
        // integer division, so 42500 ms shows 42. Each call creates and starts a new timer.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                loginGetCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                loginGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // On finish the button is re-enabled whatever the phone field now holds.
                loginGetCode.setEnabled(true);
                loginGetCode.setText("获取验证码");

            }
        }.start();

    }
}
