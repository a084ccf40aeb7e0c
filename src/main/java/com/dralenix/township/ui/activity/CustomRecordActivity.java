/*
 * Records a clip of up to 15 seconds in segments through MediaHelper and hands the joined file's
 * path back to the caller. All button state comes from started(), meaning recording now or some
 * time already saved. Because of that, the record button's label and the pause button's label and
 * visibility are recomputed from MediaHelper after every tap. Finishing, whether by tap or by the
 * progress limit, always goes through finishWithClip.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.ui.base.BaseActivity;
import com.dralenix.township.utils.Constans;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.MediaHelper;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;

/**
 * 短视频录制: records a short clip with the camera (MediaHelper): the record button starts and
 * finishes, the pause button pauses and goes on (one segment each), and the clip's path goes back in
 * the KEY_DATA extra.
 */
public class CustomRecordActivity extends BaseActivity implements MediaHelper.OnRecordProgressListener {
    /**
     * Limit in milliseconds; a progress report of 15000 or more finishes the clip.
     */
    private static final int MAX_MS = 15_000;
    private static final int REQUEST_PERMISSIONS = 2;

    private MediaHelper mMediaHelper;
    private TextView mRecordView, mPauseView;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_custom_record;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mRecordView = findViewById(R.id.record_control);
        mPauseView = findViewById(R.id.record_pause);
        mMediaHelper = new MediaHelper(this);
        mMediaHelper.setTargetDir(new File(FileUtil.getSDPath()));
        mMediaHelper.setSurfaceView((SurfaceView) findViewById(R.id.record_surfaceView));
        mMediaHelper.setOnRecordProgressListener(this);
        // Permissions are only requested here; the record button checks granted again, so a tap
        // before they are given starts nothing.
        if (!MediaHelper.granted(this)) {
            requestPermissions(MediaHelper.PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    @OnClick({R.id.record_control, R.id.record_pause, R.id.rl_titlebar_back})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.record_control) {
            // Once anything has been recorded, the record button means finish, even while paused.
            if (started()) {
                finishWithClip();
            } else if (MediaHelper.granted(this)) {
                mMediaHelper.recordSegment();
            }
        } else if (view.getId() == R.id.record_pause) {
            // Pausing saves the current segment and going on starts a new one, so a clip is a list
            // of segments joined at the end.
            if (mMediaHelper.isRecording()) {
                mMediaHelper.stopRecordSave();
            } else {
                mMediaHelper.recordSegment();
            }
        } else {
            goBackBySlowly();
        }
        // Runs after every branch, back included, so the labels always match MediaHelper's state.
        mRecordView.setText(started() ? "完成" : "拍摄");
        mPauseView.setVisibility(started() ? View.VISIBLE : View.GONE);
        mPauseView.setText(mMediaHelper.isRecording() ? "暂停" : "继续");
    }

    private boolean started() {
        // True while recording or once any time is saved; for example, paused at 4000 ms still
        // counts as started.
        return mMediaHelper.isRecording() || mMediaHelper.getRecordedMs() > 0;
    }

    @Override
    public void onRecordProgress(long recordedMs) {
        // Finishes without a tap once reported progress reaches 15000 ms.
        if (recordedMs >= MAX_MS) finishWithClip();
    }

    private void finishWithClip() {
        mMediaHelper.stopRecordSave();
        String clip = mMediaHelper.joinClips();
        // A failed join leaves the screen open with recording stopped and sets no result.
        if (clip == null) {
            ToastUtil.showToastShort("视频保存失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(Constans.KEY_DATA, clip));
        goBackBySlowly();
    }
}
