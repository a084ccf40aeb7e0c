/*
 * Lets the logged-in user change the account phone number in two steps: request an SMS code, then
 * submit the new number with that code. getSmsCode validates the typed number, asks the server for
 * a code, stores the returned data in smsCode and starts a countdown on the get-code button.
 * changePhone validates again, refuses to submit unless smsCode is set and equals the typed code,
 * then sends the edit request. On success it updates the cached login username in
 * Constans.userInfo and closes the screen.
 */
package com.dralenix.township.ui.activity;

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
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.application.MyApplication;
import com.dralenix.township.http.request.CompleteUserinfoRequest;
import com.dralenix.township.http.request.EditUserPhoneRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.retrofit.ApiImp;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GetSMSCodeUtil;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

public class ChangePhoneNumberActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.change_phone_number_phone_et)
    EditText changePhoneNumberPhoneEt;
    @BindView(R.id.change_phone_number_code_ed)
    EditText changePhoneNumberCodeEd;
    @BindView(R.id.change_phone_number_code_get)
    TextView changePhoneNumberCodeGet;
    /**
     * Empty until a code request succeeds, so changePhone refuses to submit before that; later
     * successful requests overwrite it.
     */
    private String smsCode = "";

    @Override
    protected void onClickTitleBack() {
        // The title back action and the left toolbar text both call goBackBySlowly.
        goBackBySlowly();
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_change_phone_number;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binding must happen before the annotated views below are touched, or they are still
        // null.
        ButterKnife.bind(this);
        title_name.setText("修改手机号");
        toolbarRightTv.setTextColor(MyApplication.getColorByResId(R.color.black_33));
        toolbarRightTv.setText("完成");
        toolbarRightTv.setTextSize(16);
    }

    /**
     * Left empty because clicks reach onViewClicked through the OnClick binding instead.
     */
    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.toolbar_right_tv, R.id.change_phone_number_code_get, R.id.toolbar_left_tv})
    public void onViewClicked(View view) {
        // Taps that ClickTooQucik reports as too quick are dropped, whichever of the three views
        // was tapped.
        if (ClickTooQucik.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                //验证并提交
                changePhone(changePhoneNumberPhoneEt.getText().toString(), changePhoneNumberCodeEd.getText().toString());
                break;
            case R.id.change_phone_number_code_get:
                //获取验证码
                getSmsCode(changePhoneNumberPhoneEt.getText().toString());
                break;
            case R.id.toolbar_left_tv:
                goBackBySlowly();
                break;
        }
    }

    /**
     * 校验输入并发送修改手机号的请求，输入的验证码由服务器校验
     */
    private void changePhone(String phone, String code) {
        // Checks run in order and stop at the first failure: empty number, bad format, no code
        // fetched yet, empty code, code mismatch.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort("请输入新手机号");
            return;
        }
        boolean mobile = StringUtil.isMobile(phone);
        if (!mobile) {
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
        // Example: if the fetched code is "4821" and the user types "4812", only a toast is shown
        // and no request is sent.
        if (!smsCode.equals(code)) {
            ToastUtil.showToastShort("验证码错误，请查看短信");
            return;
        }
        // The dialog opened here is closed in onCompleted or onError.
        showLoadingDialog(true);
        CompleteUserinfoRequest completeUserinfoRequest = new CompleteUserinfoRequest();
        completeUserinfoRequest.setId(Constans.userInfo.getId());
        completeUserinfoRequest.setPhone(phone);
        com.caldalio.countrymeet.network.ApiImp.getInstance().editUserPhone(Constans.userInfo.getLoginUsername(),
                new EditUserPhoneRequest(0L, "", phone, StringUtil.stringToInt(code)), this, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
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
            public void onNext(BaseApiResultData<String> response) {
                // Updating the cached username means later calls that use getLoginUsername send
                // the new number.
                Constans.userInfo.setLoginUsername(phone);
                finish();
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void getSmsCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort("手机号不能为空");
            return;
        }
        boolean mobile = StringUtil.isMobile(phone);
        if (!mobile) {
            ToastUtil.showToastShort("请输入正确的手机号");
            return;
        }
        showLoadingDialog(true);
        // The request is keyed by the current login username; the phone argument is only checked
        // above, and 3 is passed through unchanged.
        ApiImp.getInstance().getSMSCodeNew(Constans.userInfo.getLoginUsername(), 3, this, new IApiSubscriberCallBack<BaseApiResultData<String>>() {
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
            public void onNext(BaseApiResultData<String> response) {
                ToastUtil.showToastLong("短信验证码已发送至\n" + Constans.userInfo.getLoginUsername());
                // Starts the resend countdown on the get-code button, using gray_99 and
                // colorPrimary as its two colors.
                GetSMSCodeUtil.countDownTimer(changePhoneNumberCodeGet, 0, R.color.gray_99, 0, R.color.colorPrimary);
                // This value is what changePhone compares the typed code against.
                smsCode = response.getData();
            }
        });
    }
}
