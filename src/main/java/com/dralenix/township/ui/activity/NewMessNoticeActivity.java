/*
 * Settings screen for new-message notifications with three check boxes: notices, sound and
 * vibration. Each box's state is kept in SharedPreferences as an int flag. The flags are read in
 * createdViewByBase to set the boxes, and onCheckedChanged writes a box's flag again whenever that
 * box changes. The listener is registered before the boxes are set from the stored flags, so
 * restoring a state can itself cause a write.
 */
package com.dralenix.township.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.utils.SharedPreferencesUtil;

public class NewMessNoticeActivity extends com.cyrotor.kdd.ui.base.BaseActivity implements CompoundButton.OnCheckedChangeListener{
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tv_mess_notice_check_box)
    CheckBox tv_mess_notice_check_box;
    @BindView(R.id.tv_voice_check_box)
    CheckBox tv_voice_check_box;
    @BindView(R.id.tv_shake_check_box)
    CheckBox tv_shake_check_box;
    @BindView(R.id.ll_more)
    LinearLayout linearLayout;
    private NotificationManager notificationManager;
    private Notification notification;
    private int ringerMode;
    /**
     * Flag encoding for all three boxes: 0 means nothing stored yet, 1 unchecked, 2 checked.
     */
    private int isFlag;
    private int voiceFlag;
    private int shakeFlag;
    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_mess_notice;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        title_name.setText("新消息通知");
        linearLayout.setVisibility(View.GONE);

        //先获取手机的铃声模式
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        ringerMode = am.getRingerMode();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        //准备一个notification对象
        notification = new Notification();
        // The (int) cast expects an Integer back. This class writes only ints under these keys,
        // and 0 is the default passed for an absent key.
        isFlag = (int) SharedPreferencesUtil.get(this, "isFlag", 0);
        voiceFlag = (int) SharedPreferencesUtil.get(this, "voiceFlag", 0);
        // The read key is "shakeFlag", matching what onCheckedChanged writes.
        shakeFlag = (int) SharedPreferencesUtil.get(this, "shakeFlag", 0);

        // Listeners are set before setChecked, so the setChecked calls below also fire
        // onCheckedChanged and store 1 or 2. A first visit therefore saves 2 for all three boxes.
        tv_mess_notice_check_box.setOnCheckedChangeListener(this);
        tv_shake_check_box.setOnCheckedChangeListener(this);
        tv_voice_check_box.setOnCheckedChangeListener(this);

        // A missing flag (0) is treated like 2, so every box starts checked. setChecked reaches
        // the listener only when it actually changes the box's state, so a write happens here only
        // if the layout's initial state differs from the stored one.
        if (isFlag==1) {
            tv_mess_notice_check_box.setChecked(false);
        } else if(isFlag==2){
            tv_mess_notice_check_box.setChecked(true);
        }else{//默认
            tv_mess_notice_check_box.setChecked(true);
        }

        if(voiceFlag==1){
            tv_voice_check_box.setChecked(false);
        }else if(voiceFlag==2){
            tv_voice_check_box.setChecked(true);
        }else{
            tv_voice_check_box.setChecked(true);
        }

        if(shakeFlag==1){
            tv_shake_check_box.setChecked(false);
        }else if(shakeFlag==2){
            tv_shake_check_box.setChecked(true);
        }else{
            tv_shake_check_box.setChecked(true);
        }



    }
    @OnClick({2131298576})
    protected void click(View view) {

        // Only the view bound to this id in the binding leads here, and it goes back with
        // goBackBySlowly.
        if (view.getId() == 2131298576) {
            goBackBySlowly();
        }
    }
    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on the box's id. Each branch updates the matching field and stores it at once
        // under the same key that createdViewByBase reads.
        switch (buttonView.getId()){
            case R.id.tv_mess_notice_check_box:
                if (!isChecked) {
                    isFlag=1;
                    SharedPreferencesUtil.put(NewMessNoticeActivity.this, "isFlag", isFlag);
                } else if(isChecked){

                    isFlag=2;
                    SharedPreferencesUtil.put(NewMessNoticeActivity.this, "isFlag", isFlag);
                }
                break;
            case R.id.tv_voice_check_box:
                // Example: unchecking sound stores voiceFlag=1, so the next visit reads 1 and
                // shows the box unchecked; checking it again stores 2.
                if (!isChecked) {
                    voiceFlag=1;
                    SharedPreferencesUtil.put(NewMessNoticeActivity.this, "voiceFlag", voiceFlag);
                } else if(isChecked){
                    voiceFlag=2;
                    SharedPreferencesUtil.put(NewMessNoticeActivity.this, "voiceFlag", voiceFlag);

                }
                break;
            case R.id.tv_shake_check_box:
                if (!isChecked) {
                    shakeFlag=1;
                    SharedPreferencesUtil.put(NewMessNoticeActivity.this, "shakeFlag", shakeFlag);
                } else if(isChecked){
                    shakeFlag=2;
                    SharedPreferencesUtil.put(NewMessNoticeActivity.this, "shakeFlag", shakeFlag);

                }
                break;

        }
    }

}
