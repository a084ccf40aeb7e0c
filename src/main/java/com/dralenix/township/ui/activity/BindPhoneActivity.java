/*
 * Lets a user who signed in through a third party bind a phone number. The user types an 11-digit
 * phone, asks for an sms code, types the 6-digit code and taps the toolbar's finish button. Text
 * watchers turn the get-code button and the finish button on and off as the two fields change. The
 * code returned by the send request is kept and compared with the typed code before the bind
 * request goes out. On success the user is stored in Constans and in shared preferences. The user
 * then goes to the main screen, or to profile completion when no home area is set.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.ui.main.MainActivity;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.request.BindPhoneRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GetSMSCodeUtil;
import com.dralenix.township.utils.SMSCodeUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

/**
 * 绑定手机号(第三方登录后)
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * A RadioButton used as the toolbar's finish button. Its checked state is set together with
     * its enabled state.
     */
    @BindView(R.id.toolbar_right_tv)
    RadioButton toolbarRightTv;
    @BindView(R.id.bind_phone_phone_et)
    EditText bindPhonePhoneEt;
    @BindView(R.id.bind_phone_code_ed)
    EditText bindPhoneCodeEd;
    @BindView(R.id.bind_phone_code_get)
    TextView bindPhoneCodeGet;
    @BindView(R.id.bind_phone_clear)
    ImageView bindPhoneClear;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.bind_sms_code_ed_msg)
    TextView bindSmsCodeView;
    /**
     * Filled from the data of a successful code request. While it stays empty, bindPhone stops
     * with a prompt to get a code first.
     */
    private String smsCode = "";

    /**
     * Clicks come through onViewClicked, bound by ButterKnife, so this override does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    @OnTextChanged(R.id.bind_phone_code_get)
    public void onTextChanged(CharSequence s) {
        // Only turns the finish button to checked, when the text has 6 characters and the phone
        // field has 11. It never unchecks it.
        if (s.toString().length() == 6 && bindPhonePhoneEt.getText() != null && bindPhonePhoneEt.getText().length() == 11) {
            toolbarRightTv.setChecked(true);
        }
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Must run first, since every field used below is null until ButterKnife binds it.
        ButterKnife.bind(this);
        title_name.setText("绑定手机号");
        toolbarRightTv.setText("完成");
        bindPhonePhoneEt.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                bindPhoneClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // The get-code button is on only at exactly 11 characters while
                // GetSMSCodeUtil.custDownOver is true. Ten digits leave it off and coloured
                // C87878D.
                boolean enabled = s.length() == 11 && GetSMSCodeUtil.custDownOver;
                bindPhoneCodeGet.setEnabled(enabled);
                bindPhoneCodeGet.setTextColor(getResources().getColor(enabled ? R.color.FE3919 : R.color.C87878D));
            }
        });
        bindPhoneCodeEd.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The finish button is on and checked only at exactly 6 characters of code.
                toolbarRightTv.setEnabled(s.length() == 6);
                toolbarRightTv.setChecked(s.length() == 6);
                // The hint is hidden when the field is empty or holds 6 characters, and shown for
                // any other length, e.g. 3.
                bindSmsCodeView.setVisibility(s.length() == 0 || s.length() == 6 ? View.INVISIBLE : View.VISIBLE);
                bindSmsCodeView.setText(R.string.regist_input_sms_code_msg_error);
            }
        });
    }

    @OnClick({R.id.bind_phone_clear, R.id.bind_phone_code_get, R.id.toolbar_right_tv, R.id.toolbar_left_tv})
    public void onViewClicked(View view) {
        // A tap that ClickTooQucik.isFastClick() flags is dropped before any branch runs.
        if (ClickTooQucik.isFastClick()) return;
        switch (view.getId()) {
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
            case R.id.bind_phone_code_get:
                getSmsCode(bindPhonePhoneEt.getText().toString());
                break;
            case R.id.toolbar_right_tv:
                bindPhone(bindPhonePhoneEt.getText().toString(), bindPhoneCodeEd.getText().toString());
                break;
            case R.id.bind_phone_clear:
                bindPhonePhoneEt.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The phone is checked before any network call, so a wrong number only shows a toast.
     */
    private void getSmsCode(String phone) {
        if (!StringUtil.isMobile(phone)) {
            ToastUtil.showToastShort("请输入正确的手机号");
            return;
        }
        showLoadingDialog(true);
        // Type 1 is passed with the phone. The loading dialog closes in onCompleted or onError.
        ApiImp.getInstance().getSMSCodeNew(phone, 1, this, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse e) {
                showLoadingDialog(false);
                ToastUtil.showToastShort("获取失败");
            }

            @Override
            public void onNext(BaseApiResultData<String> s) {
                ToastUtil.showToastLong("短信验证码已发送至" + "\n" + phone);
                // Starts the countdown on the get-code button only after the server accepts the
                // request.
                SMSCodeUtil.countDownTimer(bindPhoneCodeGet, 0, R.color.FE3919, 0, R.color.FE3919);
                smsCode = s.getData();
            }
        });
    }

    /**
     * Three checks run in order before the request: the phone format, then that a code was
     * received, then that the typed code matches it exactly. The first failure shows its toast and
     * returns.
     */
    private void bindPhone(String phone, String code) {
        if (!StringUtil.isMobile(phone)) {
            ToastUtil.showToastShort("请输入正确的中国大陆手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToastShort("请先获取验证码");
            return;
        }
        if (!smsCode.equals(code)) {
            ToastUtil.showToastShort("验证码错误，请查看短信");
            return;
        }
        showLoadingDialog(true);
        BindPhoneRequest request = new BindPhoneRequest();
        // The phone text is turned into a number by StringUtil. The typed code is sent as it is.
        request.setPhone(StringUtil.stringToLong(phone));
        request.setSmsCode(code);
        ApiImp.getInstance().bindPhone(request, this, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse e) {
                showLoadingDialog(false);
                ToastUtil.showToastShort(e.getMessage());
            }

            @Override
            public void onNext(BaseApiResultData<UserInfo> resultData) {
                showLoadingDialog(false);
                UserInfo userInfo = resultData.getData();
                if (userInfo != null) {
                    // A user the server returns without a token gets the app token from Constans,
                    // and then replaces the stored user.
                    if (userInfo.getToken() == null) userInfo.setToken(Constans.getAppToken());
                    Constans.setUserInfo(userInfo);
                }
                // When the data is null, the user already stored in Constans is kept and gets this
                // phone as its login name.
                Constans.getUserInfo().setLoginUsername(phone);
                // Saves the text form of the stored user under "userInfo" in shared preferences.
                SharedPreferencesUtil.getInstance().putString("userInfo", Constans.getUserInfo().toString());
                Integer homeAreaCode = Constans.getUserInfo().getHomeAreaCode();
                // A positive home area code goes to the main screen. A null code or one of 0 or
                // less goes to profile completion with getBundle().
                if (homeAreaCode != null && homeAreaCode > 0) {
                    redirectActivity(MainActivity.class);
                } else {
                    redirectActivity(CompleteUserInfoActivity.class, getBundle());
                }
                // Closes this screen after either redirect.
                finish();
            }
        });
    }
}
