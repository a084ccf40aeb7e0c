/*
 * A screen that sets a title and requests a list through UserInfoPresenter, acting as that
 * presenter's UserInfoContract.View. createdViewByBase binds the views, restores the stored user
 * into Constans only when none is set, then creates the presenter and calls start on the field.
 * initView reads remarkId from the launch bundle, copies it into the global user and calls
 * getZanUserList on the presenter. Most contract callbacks are empty; getFansList only logs how
 * many entries it received.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.speech.utils.LogUtil;
import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.UserBean;
import com.dralenix.township.http.response.UserFocuseReponse;
import com.dralenix.township.bean.UserInfo;
import com.dralenix.township.presenter.UserInfoContract;
import com.dralenix.township.presenter.UserInfoPresenter;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.GsonUtil;
import com.dralenix.township.utils.SharedPreferencesUtil;

import java.util.List;

public class ZanActivity extends BaseActivity implements UserInfoContract.View {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.toolbar_left_tv)
    LinearLayout toolbar_left_tv;
    @BindView(R.id.rec_zan_user_list)
    RecyclerView rec_zan_user_list;
    private String remarkId;
    UserInfoPresenter presenter;

    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_zan;
    }


    @Override
    public void createdViewByBase(Bundle b) {
        ButterKnife.bind(this);
        if (Constans.userInfo == null) {
            this.updateUserInfo();
        }
        // The new object is not stored here; the field is set only through setmPresenter, which
        // must already have run before start() is called below.
        new UserInfoPresenter(this);
        presenter.start();
    }


    @Override
    public void initView() {
        title_name.setText("TA获取的赞");
        // getBundle() must be non-null here; a missing key gives an empty remarkId.
        remarkId = getBundle().getString("remarkId", "");
        if (Constans.userInfo != null) {
            Constans.userInfo.setRemarksId(remarkId);
        }
        presenter.getZanUserList();
    }

    /**
     * Runs before initView sets remarkId, so the restored user's remarks id is null at first and
     * is overwritten when initView runs.
     */
    private void updateUserInfo() {
        String userInfo = SharedPreferencesUtil.getInstance().getString("userInfo", "");
        try {
            if (!TextUtils.isEmpty(userInfo)) {
                Constans.userInfo = GsonUtil.toClass(userInfo, UserInfo.class);
                Constans.userInfo.setRemarksId(remarkId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("解析用户数据异常", e.getMessage());
            // Clears bad stored JSON; the global user then stays null and initView skips it.
            SharedPreferencesUtil.getInstance().putString("userInfo", "");
        }
    }


    @Override
    public void setmPresenter(UserInfoContract.Presenter presenter) {
        // The cast means only a UserInfoPresenter may be passed in.
        this.presenter= (UserInfoPresenter) presenter;
    }

    @OnClick(R.id.toolbar_left_tv)
    public void click(View v){
        if (v.getId()==R.id.toolbar_left_tv){
            goBackBySlowly();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void upImageToServiceSuccess(String url) {

    }

    @Override
    public void completeUserInfoSuccess(UserInfo userInfo) {

    }

    @Override
    public void postFollow(boolean isFollow, int position) {

    }

    @Override
    public void getFansList(List<UserFocuseReponse> infos, int totalPage, boolean isFirst) {
        // Only logs the entry count; nothing is shown on screen.
        Log.e("TAG","infos--------------------"+infos.size());
    }

    @Override
    public void editUserInfoSuccess() {

    }

    @Override
    public void setuser(List<UserFocuseReponse> userBean) {

    }

    @Override
    public void getUserInfo(UserBean us) {

    }

    @Override
    public void cancelFocuse(int position) {

    }

    @Override
    public void getZanUserList() {
    }

    @Override
    public void onClick(View v) {

    }
}
