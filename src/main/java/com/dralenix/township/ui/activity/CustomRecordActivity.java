package com.dralenix.township.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;

/**
 * 短视频录制: records a short clip through the device's camera app and hands its path back in the
 * KEY_DATA extra. Pausing is left to the camera app.
 */
public class CustomRecordActivity extends BaseActivity {
    private static final int MAX_SECONDS = 15;
    private static final int REQUEST_RECORD = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;

    private File recordFile;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_custom_record;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.record_control, R.id.record_pause, R.id.rl_titlebar_back})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.record_control) {
            record();
        } else if (view.getId() == R.id.rl_titlebar_back) {
            goBackBySlowly();
        }
    }

    private void record() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        File file = FileUtil.newRecordFile(this);
        Intent intent = FileUtil.videoCaptureIntent(this, file, MAX_SECONDS);
        try {
            startActivityForResult(intent, REQUEST_RECORD);
            recordFile = file;
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToastShort("没有可用的相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            record();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD) {
            if (resultCode == RESULT_OK && recordFile != null && recordFile.length() > 0) {
                setResult(RESULT_OK, new Intent().putExtra(Constans.KEY_DATA, recordFile.getAbsolutePath()));
                goBackBySlowly();
            } else {
                recordFile = null;
            }
        }
    }
}
