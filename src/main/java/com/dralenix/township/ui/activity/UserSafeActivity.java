/*
 * Shows the account security screen. After the base class inflates activity_user_safe, ButterKnife
 * binds the views, the title is set, ll_more is hidden, and the change-phone row shows the stored
 * login username passed through StringUtil.getCodePhone. Taps on the change-phone and
 * edit-password rows open ModifyPhoneActivity and EditPassWordActivity. The title back view and
 * onClickTitleBack both leave through goBackBySlowly.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.ui.widget.UserItemView;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.StringUtil;

public class UserSafeActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.ll_more)
    LinearLayout linearLayout;

    @BindView(R.id.user_safe_change_phone)
    UserItemView userSafeChangePhone;
    @BindView(R.id.user_safe_edite_passWord)
    UserItemView userSafeEditePassWord;

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        // Binding has to come first, because the lines below dereference the bound fields, which
        // are null until bind fills them.
        ButterKnife.bind(this);
        title_name.setText("账号安全");
        linearLayout.setVisibility(View.GONE);
        // The right-hand text is built from the stored user info's login username, after
        // StringUtil.getCodePhone has processed it.
        userSafeChangePhone.setRightTxt(StringUtil.getCodePhone(Constans.getUserInfo().getLoginUsername()));
    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_user_safe;
    }

    @Override
    protected void onClickTitleBack() {
        goBackBySlowly();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Taps arrive here only through the listeners that the generated binding attaches to these
     * three ids, while the interface onClick above does nothing.
     */
    @OnClick({R.id.user_safe_change_phone, R.id.user_safe_edite_passWord, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_safe_change_phone:
                redirectActivity(ModifyPhoneActivity.class);
                break;
            case R.id.user_safe_edite_passWord:
                redirectActivity(EditPassWordActivity.class);
                break;
            case R.id.title_back:
                goBackBySlowly();
                break;
        }
    }
}
