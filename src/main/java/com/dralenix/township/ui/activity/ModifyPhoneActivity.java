/*
 * Lets a logged-in user change their bound phone number by entering a new 11-digit number,
 * requesting an SMS code and entering the 6-digit code. Two text watchers turn the get-code and
 * done buttons on and off as the user types. getSmsCode stores the code the server returns in
 * smsCode. changePhone checks the typed code against smsCode locally before it sends the edit
 * request. On success it writes the new number into the cached user info and closes the screen.
 * getUserInfoById refreshes the cached user from the server, saves it to SharedPreferences and
 * opens CompleteUserInfoActivity.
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

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.api.TSTextWatcher;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.request.CompleteUserinfoRequest;
import com.dralenix.township.http.request.EditUserPhoneRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.ClickTooQucik;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GetSMSCodeUtil;
import com.dralenix.township.utils.SMSCodeUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

/**
 * 改绑手机号(已登录)
 */
public class ModifyPhoneActivity extends BaseActivity {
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
     * Holds the code returned by the last successful getSmsCode call. It stays empty until then,
     * and changePhone refuses to submit while it is empty.
     */
    private String smsCode = "";

    @Override
    public void onClick(View v) {

    }

    /**
     * Only ever checks the done button, never unchecks it, and only when the given text has 6
     * characters and the phone field holds exactly 11.
     */
    public void onTextChanged(CharSequence s) {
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
        ButterKnife.bind(this);
        title_name.setText("修改手机号");
        toolbarRightTv.setText("完成");
        initTextChange();
    }

    private void initTextChange() {
        bindPhonePhoneEt.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear icon's visibility is changed only when it differs from what the text
                // length calls for.
                if (s.length() > 0 && bindPhoneClear.getVisibility() != View.VISIBLE) {
                    bindPhoneClear.setVisibility(View.VISIBLE);
                } else if (s.length() == 0 && bindPhoneClear.getVisibility() == View.VISIBLE) {
                    bindPhoneClear.setVisibility(View.GONE);
                }

                // Only a full 11-character number can enable the get-code button, and only while
                // GetSMSCodeUtil.custDownOver is true. Any other length, for example 10 or 12
                // characters, disables it and turns it grey.
                if (s.length() == 11) {
                    //判断发送验证码按钮是否可用
                    if (!bindPhoneCodeGet.isEnabled()) {
                        if (GetSMSCodeUtil.custDownOver) {
                            bindPhoneCodeGet.setTextColor(getResources().getColor(R.color.FE3919));
                            bindPhoneCodeGet.setEnabled(true);
                        }
                    }

                } else {
                    bindPhoneCodeGet.setEnabled(false);
                    bindPhoneCodeGet.setTextColor(getResources().getColor(R.color.C87878D));
                    bindPhoneCodeGet.setEnabled(false);
                }
            }
        });
        bindPhoneCodeEd.addTextChangedListener(new TSTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.length() == 6) {
                    toolbarRightTv.setEnabled(true);
                    toolbarRightTv.setChecked(true);
                } else {
                    toolbarRightTv.setEnabled(false);
                    toolbarRightTv.setChecked(false);
                    if (s.length() == 0) {
                        bindSmsCodeView.setVisibility(View.INVISIBLE);
                    } else {
                        bindSmsCodeView.setVisibility(View.VISIBLE);
                        bindSmsCodeView.setTextColor(MyApplication.getColorByResId(com.cy.cyrvadapter.R.color.red));
                        bindSmsCodeView.setText(MyApplication.getStringByResId(R.string.regist_input_sms_code_msg_error));
                        toolbarRightTv.setEnabled(true);
                        bindPhoneCodeGet.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @OnClick({R.id.bind_phone_clear, R.id.bind_phone_code_get, R.id.toolbar_right_tv, R.id.toolbar_back})
    public void onViewClicked(View view) {
        // Clicks that come too quickly after the previous one are dropped before any branch runs.
        if (ClickTooQucik.isFastClick()) return;
        switch (view.getId()) {
            case R.id.toolbar_back://返回键
                goBackBySlowly();
                break;
            case R.id.bind_phone_code_get://获取验证码
                // The code is requested for the current login username, not for the number typed
                // in the phone field.
                getSmsCode(Constans.getUserInfo().getLoginUsername());
                break;
            case R.id.toolbar_right_tv://完成
                // Passes the raw field text; all validation happens inside changePhone.
                changePhone(bindPhonePhoneEt.getText().toString(), bindPhoneCodeEd.getText().toString());
                break;
            case R.id.bind_phone_clear://清除
                // Clearing the text also fires the phone watcher, which hides the clear icon again
                // and disables the get-code button.
                bindPhonePhoneEt.setText("");
                bindPhoneClear.setVisibility(View.GONE);
                toolbarRightTv.setEnabled(false);
                toolbarRightTv.setChecked(false);
                break;
            default:
                break;
        }
    }

    //修改手机号码
    private void changePhone(String phone, String code) {
        // The checks run in a fixed order: number present, valid mobile format, code already
        // fetched, code typed, code matching smsCode. Only the first failing check shows its
        // toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort("请输入新手机号");
            return;
        }
        if (!StringUtil.isMobile(phone)) {
            ToastUtil.showToastShort("请输入正确的中国大陆手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToastShort("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastShort("请输入验证");
            return;
        }
        // The comparison is made on the device against the value the server returned, before any
        // edit request is sent.
        if (!smsCode.equals(code)) {
            ToastUtil.showToastShort("验证码错误，请查看短信");
            return;
        }
        showLoadingDialog(true);
        CompleteUserinfoRequest request = new CompleteUserinfoRequest();
        request.setId(Constans.getUserInfo().getId());
        request.setPhone(phone);

        // The typed code is converted to an int for the request, and the new phone number travels
        // in the request body.
        EditUserPhoneRequest userPhoneRequest = new EditUserPhoneRequest(0L,"",phone, StringUtil.stringToInt(code));
        // The request is addressed by the user's current login username, which is still the old
        // number at this point.
        String userId = Constans.getUserInfo().getLoginUsername();
        ApiImp.getInstance().editUserPhone(userId, userPhoneRequest, this, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse e) {
                ToastUtil.showToastShort(e.getMessage());
                showLoadingDialog(false);

            }

            @Override
            public void onNext(BaseApiResultData<String> resultData) {
                // Updates only the cached login username to the new number, then closes the
                // screen. The loading dialog is hidden in each of the three callbacks.
                Constans.getUserInfo().setLoginUsername(phone);
                showLoadingDialog(false);
                finish();
            }

        });
    }

    //获取验证码
    private void getSmsCode(String phone) {
        // The same empty and format checks as in changePhone, applied here to the login username
        // that is passed in.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort("手机号不能为空");
            return;
        }

        if (!StringUtil.isMobile(phone)) {
            ToastUtil.showToastShort("请输入正确的手机号");
            return;
        }

        showLoadingDialog(true);
        // Passes the literal 3 as the second argument of getSMSCodeNew.
        ApiImp.getInstance().getSMSCodeNew(phone, 3, this, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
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
                // Starts the countdown on the get-code button, with the same colour resource for
                // both states.
                SMSCodeUtil.countDownTimer(bindPhoneCodeGet, 0, R.color.FE3919, 0, R.color.FE3919);

                // The response data becomes the expected code that changePhone compares against.
                smsCode = s.getData();
            }

        });


    }

    private void getUserInfoById(String userID) {
        ApiImp.getInstance().getUserInfoById(userID, this, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ErrorResponse e) {

            }

            @Override
            public void onNext(BaseApiResultData<UserInfo> userInfoBaseApiResultData) {
                // Replaces the cached user with the server copy and then puts the app token back
                // on it.
                Constans.setUserInfo(userInfoBaseApiResultData.getData());
                Constans.getUserInfo().setToken(Constans.getAppToken());
                // A value of 0 means the profile is not complete. That branch builds a bundle but
                // opens no screen.
                if (Constans.getUserInfo().getIsConsummate()==0) { //0未完成
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constans.KEY_TYPE, 11);
                } else {
                    if (Constans.getUserInfo().getFileManageList()!=null){
                        // Walks every file group. A file with style 2 sets HeardImage30 and a file
                        // with style 3 sets HeardImage10, each built as the group path plus the
                        // file name. A later match overwrites an earlier one.
                        for (UserInfo.FileManages fileManages: Constans.getUserInfo().getFileManageList()){
                            for (UserInfo.FileManages.FileInfo fileInfo:fileManages.getFileList()){
                                if (fileInfo.getFileStyle()==2){
                                    Constans.getUserInfo().setUserHeardImage30(fileManages.getFilePath()+fileInfo.getFileName());
                                }else if (fileInfo.getFileStyle()==3){
                                    Constans.getUserInfo().setUserHeardImage10(fileManages.getFilePath()+fileInfo.getFileName());
                                }
                            }
                        }
                    }
                  // Saves the user's toString form under the key "userInfo" before passing the
                  // same object on to CompleteUserInfoActivity.
                  SharedPreferencesUtil.getInstance().putString("userInfo", Constans.getUserInfo().toString());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(Constans.KEY_DATA, Constans.getUserInfo());
                    redirectActivity(CompleteUserInfoActivity.class, bundle);
                }

            }
        });
    }

}
