/*
 * Runs the phone login screen against a LoginPresenter. The presenter field is assigned only
 * through setmPresenter, and each click calls a presenter method. Results come back through the
 * LoginView callbacks, which toast the server message on a non-zero code. A third-party sign-in
 * runs in two steps: loginByThird receives the platform profile and asks the server, then
 * thirdPartyLogin routes by bound flag. The countDownTimer field links the phone watcher and the
 * countdown, so the code button stays disabled while the countdown runs.
 */
package com.caldalio.countrymeet.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.message.AllHobitLabelActivity;
import com.cyrotor.kdd.config.Config;
import com.cyrotor.kdd.model.AdministrativeRegionTreeBean;
import com.cyrotor.kdd.model.BoundPhoneResponseBean;
import com.cyrotor.kdd.model.CheckNickNameBean;
import com.cyrotor.kdd.model.PhoneCodeLoginRequestBean;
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
import com.dralenix.township.utils.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 登录: phone number and SMS code. A successful login stores the session and goes on to the
 * onboarding screens the same way BoundPhoneNoActivity does, whose code button, countdown and clear
 * button this screen shares: the code can be asked for once the number has 11 digits, then not for 60 s.
 * The WeChat, QQ and Weibo buttons sign in with the platform's account instead (platform type 1, 2, 3):
 * an account not bound to a phone yet goes on to BoundPhoneNoActivity, a bound one logs straight in.
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView {
    @BindView(R.id.login_phone_ed)
    EditText loginPhoneEd;
    @BindView(R.id.login_phone_clear)
    ImageView loginPhoneClear;
    @BindView(R.id.login_sms_code_ed)
    EditText loginSmsCodeEd;
    @BindView(R.id.login_get_code)
    TextView loginGetCode;
    /**
     * A RadioButton serving as the submit button; it is enabled by the code field's text.
     */
    @BindView(R.id.login_commit_btn)
    RadioButton loginCommitBtn;
    private LoginPresenter presenter;
    /**
     * Non-null only while the 60 s countdown runs; onFinish sets it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by signInWith. It is sent in the third-party request and passed to BoundPhoneNoActivity
     * as "type".
     */
    private int platformType;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_phone_login;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The new presenter is not kept here; it arrives through setmPresenter.
        new LoginPresenter(this, this);
        loginGetCode.setEnabled(false);
        loginPhoneEd.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                loginPhoneClear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                // E.g. typing the 11th digit during a countdown keeps the button disabled; the
                // countdown's end enables it.
                loginGetCode.setEnabled(editable.length() == 11 && countDownTimer == null);
            }
        });
        loginSmsCodeEd.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty code enables submitting; its length is not checked.
                loginCommitBtn.setEnabled(editable.length() > 0);
            }
        });
    }

    @OnClick({R.id.login_phone_clear, R.id.login_get_code, R.id.login_commit_btn, R.id.close, R.id.login_quick_by_wechat,
            R.id.login_quick_by_qq, R.id.login_quick_by_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_clear:
                loginPhoneEd.setText("");
                break;
            case R.id.login_get_code:
                presenter.sendLoginCode(loginPhoneEd.getText().toString());
                // The countdown starts at once, whatever the send result; sendLoginCode only
                // toasts that result.
                countDownTimer();
                break;
            case R.id.login_commit_btn:
                presenter.phoneCodeLogin(new PhoneCodeLoginRequestBean(
                        loginSmsCodeEd.getText().toString(), 0, loginPhoneEd.getText().toString(), Utils.getUid(this)));
                break;
            case R.id.close:
                finish();
                break;
            case R.id.login_quick_by_wechat:
                signInWith(1, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_quick_by_qq:
                signInWith(2, SHARE_MEDIA.QQ);
                break;
            case R.id.login_quick_by_weibo:
                signInWith(3, SHARE_MEDIA.SINA);
                break;
        }
    }

    /** The platform's profile comes back in loginByThird(UMengInfo); its failure is the presenter's toast. */
    private void signInWith(int type, SHARE_MEDIA platform) {
        platformType = type;
        presenter.loginByThird(this, platform);
    }

    @Override
    public void initView() {
    }

    private void countDownTimer() {
        // Ticks once a second for 60 s. The label shows whole seconds left, e.g. 45300 ms left
        // shows 重新获取(45).
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                loginGetCode.setText("重新获取(" + millisUntilFinished / 1000 + ")");
                // Re-disabled on every tick, so nothing enables the button mid-countdown.
                loginGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Cleared before re-enabling, so the phone watcher can also enable the button
                // again.
                countDownTimer = null;
                // The button comes back only if the field still holds 11 digits.
                loginGetCode.setEnabled(loginPhoneEd.length() == 11);
                loginGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void setmPresenter(LoginContract.Presenter presenter) {
        this.presenter = (LoginPresenter) presenter;
    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    @Override
    public void sendLoginCode(ResponseBean bean) {
        // Code 0 means the code was sent; anything else shows the server message.
        ToastUtil.showToastShort(bean.getCode() == 0 ? "验证码已发送" : bean.getMessage());
    }

    @Override
    public void phoneCodeLogin(PhoneCodeLoginResponseBean loginBean) {
        if (loginBean.getCode() != 0) {
            ToastUtil.showToastShort(loginBean.getMessage());
            return;
        }
        // The session and the first-login flag are stored before this screen closes.
        Utils.saveUserData(loginBean);
        Utils.setUserFirstLogin(loginBean.getData().getFirstLoginFlag());
        // Finishing first keeps the login screen out of the back stack of what opens next.
        finish();
        // Flag 0 opens PersonalInfoActivity; any other value opens the hobby labels for a new
        // user.
        if (loginBean.getData().getFirstLoginFlag() == 0) {
            startActivity(new Intent(this, PersonalInfoActivity.class));
        } else {
            startActivity(new Intent(this, AllHobitLabelActivity.class).putExtra("type", Config.LABEL_TYPE_CREATE_USER));
        }
    }

    /**
     * LoginView callbacks that this screen never triggers are left empty.
     */
    @Override
    public void getInfoOfUser(UserInfoBean value) {
    }

    @Override
    public void quicklyPhoneLogin(PhoneCodeLoginResponseBean bean) {
        // A quick phone login is handled the same way as a code login.
        phoneCodeLogin(bean);
    }

    @Override
    public void updateInfoOfUser(ResponseBean result) {
    }

    @Override
    public void checkNickname(CheckNickNameBean result) {
    }

    @Override
    public void loginByThird(UMengInfo platform) {
        // BoundPhoneNoActivity binds this openid if the account turns out not to be bound yet.
        Utils.OPENID = platform.getOpenid();
        // The server request names the platform by the type that signInWith stored.
        presenter.thirdPartyLogin(new ThirdLoginRequestBean(platform.getOpenid(), Utils.getUid(this), platformType));
    }

    @Override
    public void thirdPartyLogin(ThirdLoginResponseBean result) {
        if (result.getCode() != 0) {
            ToastUtil.showToastShort(result.getMessage());
            return;
        }
        finish();
        // Bound flag 0 means no phone is bound yet. The session is not saved; BoundPhoneNoActivity
        // takes over with the platform type.
        if (result.getData().getBoundFlag() == 0) {
            startActivity(new Intent(this, BoundPhoneNoActivity.class).putExtra("type", platformType));
            return;
        }
        Utils.saveThirdLoginUserData(result);
        Utils.setUserFirstLogin(result.getData().getFirstLoginFlag());
        // Only flag 0 opens another screen; otherwise closing this screen is all that happens.
        if (result.getData().getFirstLoginFlag() == 0) {
            startActivity(new Intent(this, PersonalInfoActivity.class));
        }
    }

    @Override
    public void getAdministrativeRegionTree(AdministrativeRegionTreeBean result) {
    }

    @Override
    public void sendPhoneVerificationCode(ResponseBean result) {
    }

    @Override
    public void logout(ResponseBean result) {
    }

    @Override
    public void boudPhoneNo(BoundPhoneResponseBean responseBean) {
    }
}
