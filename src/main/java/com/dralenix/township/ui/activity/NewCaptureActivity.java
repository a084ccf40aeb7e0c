/*
 * Camera screen with a flash toggle and a back button. createdViewByBase binds the views,
 * initializes CameraManager with the application, and makes this activity the click listener of
 * both buttons. onClick then either finishes the activity or switches the torch. isFlash mirrors
 * the torch state this screen set last.
 */
package com.dralenix.township.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.qrcode.zxing.CameraManager;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.ui.dialog.HuanXinChatRecordPopupWindow;
import com.dralenix.township.ui.dialog.UpImageDialog;

/**
 * 扫二维码
 */
public class NewCaptureActivity extends BaseActivity implements View.OnClickListener, UpImageDialogItemClickInterface {

    private int REQUEST_CODE = 111;
    /**
     * Starts false, so the first flash tap turns the light on and the second turns it off.
     */
    private boolean isFlash = false;
    private HuanXinChatRecordPopupWindow menu;
    @BindView(R.id.flash_btn)
    Button flashBtn;
    @BindView(R.id.home_page_back)
    ImageView home_page_back;
    private UpImageDialog upImageDialog;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_capture;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Runs before any click handler can reach CameraManager.get().
        CameraManager.init(getApplication());
        // This replaces the click listener that ButterKnife.bind attached to the same view, so
        // back taps reach onClick rather than click. Both methods finish the activity.
        home_page_back.setOnClickListener(this);
        initView();
    }


    private void initView() {

        flashBtn.setOnClickListener(this);
    }

    @OnClick({R.id.home_page_back})
    protected void click(View view) {
        if (view.getId() == R.id.home_page_back) {
            finish();
        }
    }

    @Override
    protected void onClickTitleBack() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_page_back:
                finish();
                break;
            case R.id.flash_btn:
                if (!isFlash) {
                    CameraManager.get().turnLightOn();
                } else {
                    CameraManager.get().turnLightOff();
                }
                //状态切换
                isFlash = !isFlash;
                break;
        }
    }

    @Override
    public void getImgPathFromDialog(String path) {

    }

}
