/*
 * Runs a password-reset screen in which the user types a phone number, asks the presenter for an
 * SMS code, enters that code and a new password twice, then submits all four values to the
 * presenter. Text watchers on the four fields keep three pieces of state: smsCode from
 * getSMSCodeSuccess, smsCodeYes and pwdYes. The commit button is enabled only when both flags are
 * true. The get-code button's state depends on the phone length, the code field and
 * GetSMSCodeUtil.custDownOver, a static flag shared with the countdown started after a code
 * arrives.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.presenter.RetrievePasswordContract;
import com.dralenix.township.presenter.RetrievePasswordPresenter;
import com.dralenix.township.utils.GetSMSCodeUtil;
import com.dralenix.township.utils.SetTextViewDrawable;
import com.dralenix.township.utils.ToastUtil;

/**
 * description ：找回密码
 */
public class RetrievePasswordActivity extends BaseActivity implements RetrievePasswordContract.View, CompoundButton.OnCheckedChangeListener {
    /**
     * Filled by ButterKnife.bind in createdViewByBase and cleared again on unbind, so none of
     * these views may be touched before binding.
     */
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.retrieve_pwd_phone)
    EditText retrievePwdPhone;
    @BindView(R.id.retrieve_pwd_get_code)
    TextView retrievePwdGetCode;
    @BindView(R.id.retrieve_pwd_code)
    EditText retrievePwdCode;
    @BindView(R.id.retrieve_pwd_new_pwd)
    EditText retrievePwdNewPwd;
    @BindView(R.id.retrieve_pwd_new_pwd_confirm)
    EditText retrievePwdNewPwdConfirm;
    @BindView(R.id.retrieve_pwd_commit_btn)
    Button retrievePwdCommitBtn;
    @BindView(R.id.retrieve_pwd_new_pwd_display)
    CheckBox retrievePwdNewPwdDisplay;
    @BindView(R.id.retrieve_pwd_new_pwd_confirm_msg)
    TextView retrievePwdNewPwdConfirmMsg;
    @BindView(R.id.retrieve_pwd_code_msg)
    TextView retrievePwdCodeMsg;


    /**
     * Code delivered by getSMSCodeSuccess and compared locally in the code watcher; while it is
     * null or empty, every six-character entry is treated as wrong.
     */
    private String smsCode;
    /**
     * True only while the code field holds exactly six characters equal to smsCode; the commit
     * button needs it together with pwdYes.
     */
    private boolean smsCodeYes;
    /**
     * True only while the field last checked by pwdVerification is non-empty and equal to the
     * other password field.
     */
    private boolean pwdYes;

    /**
     * Assigned through setmPresenter rather than here, and used by createdViewByBase and
     * onViewClicked.
     */
    RetrievePasswordContract.Presenter presenter;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_retrieve_password;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Must run before title_name is used, since the bound fields are null until then.
        ButterKnife.bind(this);
        title_name.setText("忘记密码");
        // the presenter registers itself through setmPresenter
        new RetrievePasswordPresenter(this);
        // presenter is non-null at this point only because of that registration, so start must
        // come after the constructor.
        presenter.start();
    }

    @Override
    public void initView() {
        initUserInputListen();
        retrievePwdNewPwdDisplay.setOnCheckedChangeListener(this);
    }

    @Override
    public void setmPresenter(RetrievePasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * One handler serves three ids. Field text is passed untrimmed, and retrievePassword takes
     * phone, new password, confirmation, then code, which differs from the order of the fields on
     * screen.
     */
    @OnClick({R.id.retrieve_pwd_commit_btn, R.id.retrieve_pwd_get_code, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retrieve_pwd_commit_btn:
                String retrievePwdPhone = this.retrievePwdPhone.getText().toString();
                String retrievePwdCode = this.retrievePwdCode.getText().toString();
                String retrievePwdNewPwd = this.retrievePwdNewPwd.getText().toString();
                String retrievePwdNewPwdConfirm = this.retrievePwdNewPwdConfirm.getText().toString();
                presenter.retrievePassword(retrievePwdPhone, retrievePwdNewPwd, retrievePwdNewPwdConfirm, retrievePwdCode);
                break;
            case R.id.retrieve_pwd_get_code:
                String retrievePwdPhone1 = this.retrievePwdPhone.getText().toString();
                // Only the phone text is sent; the phone watcher enables this view only at eleven
                // characters with no countdown running.
                presenter.getSMSCode(retrievePwdPhone1);
                break;
            case R.id.title_back:
                goBackBySlowly();
                break;
        }
    }

    @Override
    public void getSMSCodeSuccess(String smsCode) {
        // Keeps the code so the code watcher can compare entries with it, then starts the
        // countdown on the get-code view.
        this.smsCode = smsCode;
        GetSMSCodeUtil.countDownTimer(retrievePwdGetCode);
    }

    @Override
    public void retrievePasswordSuccess() {
        ToastUtil.showToastShort("重置密码成功！");
        goBackByQuick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running, because it was started on this activity's
        // get-code view.
        if (!GetSMSCodeUtil.custDownOver) {
            GetSMSCodeUtil.stopcountDown();
        }
    }

    /**
     * Toggles both password fields together and swaps the checkbox label between the hide and
     * display strings.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            retrievePwdNewPwdDisplay.setText(MyApplication.getStringByResId(R.string.pwd_hide));
            retrievePwdNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            retrievePwdNewPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            retrievePwdNewPwdDisplay.setText(MyApplication.getStringByResId(R.string.pwd_display));
            retrievePwdNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            retrievePwdNewPwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the caret back to the end of each field after the transformation change.
        retrievePwdNewPwd.setSelection(retrievePwdNewPwd.getText().length());
        retrievePwdNewPwdConfirm.setSelection(retrievePwdNewPwdConfirm.getText().length());
    }

    private void initUserInputListen() {
        //获取注册的手机号
        retrievePwdPhone.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Exactly eleven characters enable the get-code view, but only once any countdown
                // has finished. Any other length, for example ten, greys it out and disables it.
                if (s.length() == 11) {
                    if (!retrievePwdGetCode.isEnabled() && GetSMSCodeUtil.custDownOver) {
                        retrievePwdGetCode.setBackgroundResource(R.drawable.bg_main_color_radius_30);
                        retrievePwdGetCode.setTextColor(MyApplication.getColorByResId(com.allen.library.R.color.white));
                        retrievePwdGetCode.setEnabled(true);
                    }
                } else {
                    if (retrievePwdGetCode.isEnabled()) {
                        retrievePwdGetCode.setBackgroundResource(R.drawable.bg_graycc_radius_30);
                        retrievePwdGetCode.setEnabled(false);
                    }
                }
            }
        });

        //获取验证码
        retrievePwdCode.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // At six characters the entry is compared with smsCode. A match hides the get-code
                // view, shows a check mark and enables the commit button only if pwdYes is also
                // true; otherwise the button is only made visible and keeps its current enabled
                // state.
                if (s.length() == 6) {
                    if (!TextUtils.isEmpty(smsCode) && smsCode.equals(s.toString())) {
                        retrievePwdGetCode.setBackgroundResource(R.drawable.bg_main_color_radius_30);
                        retrievePwdGetCode.setEnabled(true);
                        retrievePwdGetCode.setVisibility(View.INVISIBLE);
                        retrievePwdCodeMsg.setVisibility(View.VISIBLE);
                        retrievePwdCodeMsg.setText("");
                        SetTextViewDrawable.setRightView(retrievePwdCodeMsg, R.mipmap.icon_correct);
                        smsCodeYes = true;
                        if (smsCodeYes && pwdYes) {
                            if (smsCodeYes && pwdYes) {
                                retrievePwdCommitBtn.setEnabled(true);
                                retrievePwdCommitBtn.setVisibility(View.VISIBLE);
                                retrievePwdCommitBtn.setBackgroundResource(R.drawable.bg_main_color_radius_30);
                            }
                        } else {
                            retrievePwdCommitBtn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A mismatch shows the error text and the get-code view again, and hides
                        // the commit button without changing its enabled state.
                        smsCodeYes = false;
                        retrievePwdCodeMsg.setVisibility(View.VISIBLE);
                        SetTextViewDrawable.setRightView(retrievePwdCodeMsg, 0);
                        retrievePwdCodeMsg.setText(MyApplication.getStringByResId(R.string.regist_input_sms_code_msg_error));
                        retrievePwdGetCode.setVisibility(View.VISIBLE);
                        retrievePwdCommitBtn.setVisibility(View.INVISIBLE);
                    }
                } else {
                    //输入框还为获取到正确获取到验证码，不允许提交
                    smsCodeYes = false;
                    // Any length other than six clears smsCodeYes. The get-code view is reset only
                    // when it is enabled or the field is empty, and its enabled state follows
                    // custDownOver. For example, clearing the field during a countdown leaves it
                    // disabled with the f0 grey background.
                    if (retrievePwdGetCode.isEnabled() || s.length() == 0) {
                        retrievePwdGetCode.setEnabled(GetSMSCodeUtil.custDownOver);
                        if (GetSMSCodeUtil.custDownOver) {
                            retrievePwdGetCode.setBackgroundResource(R.drawable.bg_main_color_radius_30);
                        } else {
                            retrievePwdGetCode.setBackgroundResource(R.drawable.bg_grayf0_radius_30);
                        }
                        retrievePwdCodeMsg.setVisibility(View.INVISIBLE);
                        retrievePwdGetCode.setVisibility(View.VISIBLE);
                        retrievePwdCommitBtn.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        //获取第一次密码
        retrievePwdNewPwd.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The show-password checkbox appears only while the first password field has text.
                if (s.length() > 0) {
                    retrievePwdNewPwdDisplay.setVisibility(View.VISIBLE);
                } else {
                    retrievePwdNewPwdDisplay.setVisibility(View.INVISIBLE);
                }
                // The confirmation is re-checked whenever the first password changes, so editing
                // either field updates pwdYes.
                pwdVerification(s, retrievePwdNewPwdConfirm.getText().toString());
            }
        });
        //获取第二次密码
        retrievePwdNewPwdConfirm.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The arguments are swapped here, so the emptiness test in pwdVerification applies
                // to the confirmation field.
                pwdVerification(s, retrievePwdNewPwd.getText().toString());
            }
        });
    }

    /**
     * Only the first argument, the field that just changed, is tested for emptiness, and it is
     * compared with the other field's text. For example, typing "abc" into the first field while
     * the confirmation is empty gives "abc" ≠ "", so pwdYes becomes false and the hint is shown.
     * Disabling greys out the commit button but leaves its visibility unchanged.
     */
    private void pwdVerification(Editable pwdObj1, String pwd2) {
        if (pwdObj1.length() > 0) {
            if (pwdObj1.toString().equals(pwd2)) {
                retrievePwdNewPwdConfirmMsg.setVisibility(View.VISIBLE);
                retrievePwdNewPwdConfirmMsg.setText("");
                SetTextViewDrawable.setRightView(retrievePwdNewPwdConfirmMsg, R.mipmap.icon_correct);
                pwdYes = true;
                // The button is enabled only when it is not already enabled and a matching code
                // has also been entered.
                if (!retrievePwdCommitBtn.isEnabled() && smsCodeYes && pwdYes) {
                    retrievePwdCommitBtn.setEnabled(true);
                    retrievePwdCommitBtn.setVisibility(View.VISIBLE);
                    retrievePwdCommitBtn.setBackgroundResource(R.drawable.bg_main_color_radius_30);
                }
            } else {
                pwdYes = false;
                retrievePwdNewPwdConfirmMsg.setText(MyApplication.getStringByResId(R.string.regist_input_pwd_again_tishi));
                SetTextViewDrawable.setRightView(retrievePwdNewPwdConfirmMsg, 0);
                retrievePwdNewPwdConfirmMsg.setVisibility(View.VISIBLE);
                if (retrievePwdCommitBtn.isEnabled()) {
                    retrievePwdCommitBtn.setEnabled(false);
                    retrievePwdCommitBtn.setBackgroundResource(R.drawable.bg_graycc_radius_30);
                }
            }
        } else {
            pwdYes = false;
            retrievePwdNewPwdConfirmMsg.setVisibility(View.INVISIBLE);
            if (retrievePwdCommitBtn.isEnabled()) {
                retrievePwdCommitBtn.setEnabled(false);
                retrievePwdCommitBtn.setBackgroundResource(R.drawable.bg_graycc_radius_30);
            }
        }
    }
}
