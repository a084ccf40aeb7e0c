/*
 * Lets a logged-in user change their password after an SMS check. Tapping the get-code button
 * calls getSmsCode for the stored login username. On success it starts a countdown on that button
 * and saves the returned code in smsCode. Tapping the toolbar's "完成" collects the four input
 * fields and passes them to editPassWord, which runs a chain of checks; the first failing check
 * shows a toast and stops. Only when every check passes is the change request sent. On success the
 * user is sent back to LoginActivity in a cleared task, so a code must be fetched before any
 * submission can pass.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.utils.ClickTooQucik;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.caldalio.countrymeet.ui.login.LoginActivity;
import com.cyrotor.kdd.application.MyApplication;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.http.request.EditUserPassWordRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GetSMSCodeUtil;
import com.dralenix.township.utils.MD5Util;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

/**
 * 修改密码界面
 */
public class EditPassWordActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in createdViewByBase and are null before that
     * call.
     */
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.edit_password_code_ed)
    EditText editPasswordCodeEd;
    @BindView(R.id.edit_password_code_get)
    TextView editPasswordCodeGet;
    @BindView(R.id.edit_password_pass)
    EditText editPasswordPass;
    @BindView(R.id.edit_password_pass_confirm)
    EditText editPasswordPassConfirm;
    @BindView(R.id.edit_password_olde_pass)
    EditText editPasswordOldePass;
    /**
     * Holds the code returned by the server's SMS response. It stays null until a successful
     * getSmsCode, and editPassWord compares it with the typed code.
     */
    private String smsCode;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Must run before the setText calls below, since the bound views are still null until
        // binding.
        ButterKnife.bind(this);
        title_name.setText("修改密码");
        // Restyles the toolbar's right-hand text as the "完成" submit button handled in
        // onViewClicked.
        toolbarRightTv.setTextColor(MyApplication.getColorByResId(R.color.black_33));
        toolbarRightTv.setText("完成");
        toolbarRightTv.setTextSize(16);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onClickTitleBack() {
        // The back arrow and the title_back click both go through goBackBySlowly, so they behave
        // the same.
        goBackBySlowly();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_edit_password;
    }


    @OnClick({R.id.title_back, R.id.toolbar_right_tv, R.id.edit_password_code_get})
    public void onViewClicked(View view) {
        // Drops a tap that follows another too quickly, so repeated taps cannot fire duplicate
        // code or password requests.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_back:
                goBackBySlowly();
                break;
            case R.id.toolbar_right_tv: {
                String pass = editPasswordPass.getText().toString();
                String passs = editPasswordPassConfirm.getText().toString();
                String code = editPasswordCodeEd.getText().toString();
                String oldPass = editPasswordOldePass.getText().toString();
                // The phone argument comes from the stored user info, not an input field, so the
                // phone checks in editPassWord validate the saved login username.
                editPassWord(Constans.getUserInfo().getLoginUsername(), oldPass, code, pass, passs);
                break;
            }
            case R.id.edit_password_code_get: {
                //  请求接口，获取验证码，倒计时。
                getSmsCode(Constans.getUserInfo().getLoginUsername());
                break;
            }
        }
    }

    /**
     * 修改密码。
     */
    private void editPassWord(String phone, String oldPass, String code, String NewPass, String NewPassCon) {
        // The checks run in order, and only the first failure is reported. For example, with all
        // fields filled but no code fetched yet, the user sees "请先获取验证码" and nothing is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort("请输入新手机号");
        } else if (!StringUtil.isMobile(phone)) {
            ToastUtil.showToastShort("请输入正确的中国大陆手机号");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToastShort("请先获取验证码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastShort("请输入验证");
        } else if (!smsCode.equals(code)) {
            ToastUtil.showToastShort("验证码错误，请查看短信");
        } else if (TextUtils.isEmpty(oldPass)) {
            ToastUtil.showToastShort("请输入旧密码");
        } else if (TextUtils.isEmpty(NewPass)) {
            ToastUtil.showToastShort("请输入新密码");
        } else if (NewPass.length() < 6) {
            ToastUtil.showToastShort("新密码不能少于6位");
        }  else if (TextUtils.isEmpty(NewPassCon)) {
            ToastUtil.showToastShort("请确认新密码");
        } else if (!NewPass.equals(NewPassCon)) {
            ToastUtil.showToastShort("两次密码不同");
        } else if (oldPass.equals(NewPass)){
            ToastUtil.showToastShort("旧密码新密码不能相同");
        } else {
            // The dialog is hidden again in onCompleted or onError.
            showLoadingDialog(true);
            String md5NewPass = MD5Util.encryptPassword(NewPass);
            // Both passwords go through MD5Util.encryptPassword, and the typed code is sent as a
            // number via StringUtil.stringToInt.
            ApiImp.getInstance().editUserPassWord(new EditUserPassWordRequest(Constans.getUserInfo()
                    .getLoginUsername(), MD5Util.encryptPassword(oldPass), md5NewPass, StringUtil
                    .stringToInt(code)), this, new IApiSubscriberCallBack<BaseApiResultData<UserInfo>>() {
                @Override
                public void onCompleted() {
                    showLoadingDialog(false);
                }

                @Override
                public void onError(ErrorResponse errorResponse) {
                    showLoadingDialog(false);
                    ToastUtil.showToastShort(errorResponse.getMessage());
                }

                @Override
                public void onNext(BaseApiResultData<UserInfo> userInfoBaseApiResultData) {
                    ToastUtil.showToastShort("修改成功,请重新登录");
                    // NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes
                    // earlier activities, so Back cannot return to the logged-in screens.
                    redirectActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            });
        }
    }

    //  请求接口，获取验证码，倒计时。
    private void getSmsCode(String phone) {
        // The dialog is shown before the request and hidden in onCompleted or onError.
        showLoadingDialog(true);
        ApiImp.getInstance().getSMSCodeNew(phone, 5, this, new
                IApiSubscriberCallBack<BaseApiResultData<String>>() {
            @Override
            public void onCompleted() {
                showLoadingDialog(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                showLoadingDialog(false);
                ToastUtil.showToastShort("获取失败");
            }

            @Override
            public void onNext(BaseApiResultData<String> stringBaseApiResultData) {
                // The countdown starts only after a successful response, so a failed request
                // leaves the button usable for a retry.
                GetSMSCodeUtil.countDownTimer(editPasswordCodeGet, 0, R.color.gray_99, 0,
                        R.color.colorPrimary);
                // Saves the server's code for the comparison in editPassWord.
                smsCode = stringBaseApiResultData.getData();
            }
        });
    }
}
