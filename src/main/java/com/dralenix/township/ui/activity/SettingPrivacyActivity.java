/*
 * Shows two privacy check boxes, one for friend and one for group visibility, and keeps them in
 * step with local preferences and the server. On creation the boxes are set from stored flags.
 * Each later change stores the new flag, sets the matching auth value and sends both auth values
 * in one request through putSettingFriend. A successful reply stores the auth values and reads the
 * settings back. A failed one restores both flags and boxes from the auth values the last
 * successful reply stored.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.network.ApiImp;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.IApiSubscriberCallBack;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.http.request.SetFriendGroupRequest;
import com.dralenix.township.http.response.BaseApiResultData;
import com.dralenix.township.http.response.SettingIdReponse;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.SharedPreferencesUtil;

public class SettingPrivacyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.group_set_show_page_check_box)
    CheckBox group_set_show_page_check_box;
    @BindView(R.id.good_friend_set_show_page_check_box)
    CheckBox good_friend_set_show_page_check_box;

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.ll_more)
    LinearLayout linearLayout;

    /**
     * Read from preferences (0 if absent) and copied into the shared user info, where
     * putSettingFriend reads it for the request.
     */
    private int settingId;
    //1 未选中 2 选中
    private int goodFlag;
    private int groupFlag;

    /**
     * Values sent to the server: 2 when the box is checked, 0 when not. They start at 0 and are
     * not loaded on creation, so a request carries 0 for any box not yet toggled in this session.
     */
    private int groupAuth;
    private int friendAuth;
    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_setting_privacy;
    }

    @Override
    protected void onClickTitleBack() {

    }


    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("隐私");
        linearLayout.setVisibility(View.GONE);
        settingId = (int) SharedPreferencesUtil.get(this, "settingId",0);
        Constans.getUserInfo().setSettingId(settingId);
        // Listeners are attached before the boxes are restored below, so any restore that changes
        // a box's state fires onCheckedChanged, which stores the flag again and sends a request.
        group_set_show_page_check_box.setOnCheckedChangeListener(this);
        good_friend_set_show_page_check_box.setOnCheckedChangeListener(this);

        goodFlag = (int) SharedPreferencesUtil.get(this,"goodFlag",0);
        groupFlag = (int) SharedPreferencesUtil.get(this,"groupFlag",0);


        // Flag 2 checks the box. Flag 1 and any other value, including the 0 returned when nothing
        // is stored, leave it unchecked.
        if (goodFlag==1){
            good_friend_set_show_page_check_box.setChecked(false);
        }else if (goodFlag==2){
            good_friend_set_show_page_check_box.setChecked(true);
        }else{
            good_friend_set_show_page_check_box.setChecked(false);
        }

        if (groupFlag==1){
            group_set_show_page_check_box.setChecked(false);
        }else if (groupFlag==2){
            group_set_show_page_check_box.setChecked(true);
        }else{
            group_set_show_page_check_box.setChecked(false);
        }

    }


    /**
     * Only the raw id case acts. Clicks on the two check boxes match no case, because their state
     * changes are handled by onCheckedChanged.
     */
    @OnClick({2131298576, R.id.good_friend_set_show_page_check_box, R.id.group_set_show_page_check_box})
    protected void click(View view) {
        switch (view.getId()) {
            case 2131298576:
                goBackBySlowly();
                break;
        }
    }




    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch updates only its own box's flag and auth value, then sends both auth values.
        // For example, checking the friend box while groupAuth is already 2 sends friendAuth 2 and
        // groupAuth 2.
        switch (buttonView.getId()){
            case R.id.good_friend_set_show_page_check_box:

                if (!isChecked){
                    goodFlag = 1;
                    SharedPreferencesUtil.put(this,"goodFlag",goodFlag);
                    friendAuth = 0;
                    putSettingFriend();
                }else if(isChecked){
                    goodFlag = 2;
                    friendAuth = 2;
                    SharedPreferencesUtil.put(this,"goodFlag",goodFlag);
                    putSettingFriend();
                }

                break;
            case R.id.group_set_show_page_check_box:
                if (!isChecked){
                    groupFlag = 1;
                    groupAuth = 0;
                    SharedPreferencesUtil.put(this,"groupFlag",groupFlag);
                    putSettingFriend();
                }else if(isChecked){
                    groupAuth = 2;
                    groupFlag = 2;
                    SharedPreferencesUtil.put(this,"groupFlag",groupFlag);
                    putSettingFriend();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one request from the current friendAuth and groupAuth fields plus the settingId and
     * user id held in the shared user info.
     */
    private void putSettingFriend() {
        ApiImp.getInstance().setFriendGroup(
                new SetFriendGroupRequest(
                        friendAuth,
                        groupAuth,
                        Constans.getUserInfo().getSettingId(),
                        Constans.getUserInfo().getId()
                ),this,new IApiSubscriberCallBack<BaseApiResultData<String>>() {
                    @Override
                    public void onError(ErrorResponse message) {
                        // Falls back to the auth values stored by the last successful reply (0 if
                        // none) and derives the flags from them: auth 2 gives flag 2, anything
                        // else gives flag 1. A stored friendAuth of 0 therefore unchecks the
                        // friend box.
                        friendAuth = (int) SharedPreferencesUtil.get(getBaseContext(),"friendAuth",0);
                        groupAuth = (int) SharedPreferencesUtil.get(getBaseContext(),"groupAuth",0);
                        goodFlag = friendAuth == 2 ? 2 : 1;
                        groupFlag = groupAuth == 2 ? 2 : 1;
                        SharedPreferencesUtil.put(getBaseContext(),"goodFlag",goodFlag);
                        SharedPreferencesUtil.put(getBaseContext(),"groupFlag",groupFlag);
                        // restoreChecked is used instead of setChecked so the reversal does not
                        // fire onCheckedChanged and send another request that could fail again.
                        restoreChecked(good_friend_set_show_page_check_box, goodFlag == 2);
                        restoreChecked(group_set_show_page_check_box, groupFlag == 2);
                        Toast.makeText(SettingPrivacyActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseApiResultData<String> stringApiReponse) {
                        // Written only on a successful response. On error the boxes and flags are
                        // set back to these last stored values.
                        SharedPreferencesUtil.put(getBaseContext(),"friendAuth",friendAuth);
                        SharedPreferencesUtil.put(getBaseContext(),"groupAuth",groupAuth);
                        getSettingResult(Constans.getUserInfo().getId());
                    }
                });
    }


    /**
     * Detaches this activity as listener while setting the state, so the change is not handled as
     * a user toggle, then reattaches it for later taps.
     */
    private void restoreChecked(CheckBox box, boolean checked) {
        box.setOnCheckedChangeListener(null);
        box.setChecked(checked);
        box.setOnCheckedChangeListener(this);
    }

    //交友设置的信息
    private void getSettingResult(long userId) {
        // Reads the settings back from the server after a successful update.
        ApiImp.getInstance().getSettingId(userId,this,new IApiSubscriberCallBack<BaseApiResultData<SettingIdReponse>>() {
            @Override
            public void onError(ErrorResponse message) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseApiResultData<SettingIdReponse> settingIdReponseApiReponse) {
                // Only logs the returned friend and group auth values. Nothing on screen or in
                // preferences is updated from them.
                Log.e("settingID",settingIdReponseApiReponse.getData().getUserHomeFriendAuth()+"=="+
                 settingIdReponseApiReponse.getData().getUserHomeGroupAuth());
            }
        });
    }




    @Override
    public void onClick(View v) {

    }
}
