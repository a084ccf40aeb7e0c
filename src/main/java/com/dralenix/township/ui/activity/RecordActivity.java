package com.dralenix.township.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.MusicInfo;
import com.dralenix.township.ui.widget.MarqueeTextView;
import com.dralenix.township.ui.widget.RecordButton;
import com.dralenix.township.ui.widget.RecordProgress;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.ui.widget.TextImageView;
import com.dralenix.township.ui.widget.TimeDownView;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.ToastUtil;
import com.meicam.sdk.NvsLiveWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

/**
 * 拍摄: records a clip through the device's camera app (straight away or after a countdown) or takes a
 * local video, and hands its path back to the caller as "VIDEO_PATH". The caller's music ("select_music")
 * is shown by name.
 */
public class RecordActivity extends BaseActivity implements RecordButton.OnRecordStateChangedListener,
        TimeDownView.OnTimeDownListener {
    private static final int MAX_SECONDS = 15;
    private static final int REQUEST_RECORD = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 4;

    public RecordProgress mRecordProgress;
    public RelativeLayout mTopLayout, mSpeedItemLayout, mBottomOperationLayout;
    public ImageButton mCloseBtn;
    public LinearLayout mSelectMusic, mSwitchCameraBtn, mBeautyBtn, mFilterBtn, mCountdownBtn, mFaceUBtn, mOperationLayout,
            mFlashLayout, mZoomLayout, selectMusicLayout, mCompileVideoRect;
    public ImageView mMusicIcon, mDeleteBtn, mNextBtn, mImageAutoFocusRect, mFlashButton;
    public TextView mMusicName, tvConstStringMusic;
    public RecordButton recordButton;
    public Button mSuperSlowSpeedBtn, mSlowSpeedBtn, mStandardSpeedBtn, mFastSpeedBtn, mSuperFastSpeedBtn;
    public TextImageView mPhotoAlbum;
    public NvsLiveWindow mLivewindow;
    public TimeDownView mCountDownTextView;
    TabLayout tabLayout;
    public MarqueeTextView selectMusicView;

    private Unbinder mUnbinder;
    private File mRecordFile;
    private String mVideoPath;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_record;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        mUnbinder = ButterKnife.bind(this);
        mRecordProgress.setMax(MAX_SECONDS * 1000);
        recordButton.setOnRecordStateChangedListener(this);
        for (View view : new View[]{mCloseBtn, mCountdownBtn, mDeleteBtn, mNextBtn, mPhotoAlbum}) {
            view.setOnClickListener(this);
        }
        MusicInfo info = (MusicInfo) getIntent().getSerializableExtra("select_music");
        if (info != null) {
            selectMusicView.setText(info.getTitle());
            mMusicName.setText(info.getTitle());
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mCloseBtn) {
            goBackBySlowly();
        } else if (view == mCountdownBtn) {
            if (!mCountDownTextView.isCounting()) mCountDownTextView.start(3, this);
        } else if (view == mDeleteBtn) {
            if (mRecordFile != null) mRecordFile.delete();
            mRecordFile = null;
            mVideoPath = null;
            mRecordProgress.setProgress(0);
            mOperationLayout.setVisibility(View.GONE);
        } else if (view == mNextBtn) {
            finishWithVideo();
        } else if (view == mPhotoAlbum) {
            Matisse.from(this).choose(EnumSet.of(MimeType.MP4, MimeType.THREEGPP, MimeType.WEBM, MimeType.MKV))
                    .maxSelectable(1).forResult(REQUEST_ALBUM);
        }
    }

    @Override
    public void onTimeDownFinish() {
        record();
    }

    @Override
    public void onRecordStart() {
        record();
    }

    @Override
    public void onRecordStop() {
    }

    @Override
    public void onZoom(float currentZoomLevel) {
    }

    @Override
    public void onClick() {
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
            mRecordFile = file;
        } catch (ActivityNotFoundException e) {
            recordButton.reset();
            ToastUtil.showToastShort("没有可用的相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            record();
        } else {
            recordButton.reset();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD) {
            recordButton.reset();
            if (resultCode == RESULT_OK && mRecordFile != null && mRecordFile.length() > 0) {
                mVideoPath = mRecordFile.getAbsolutePath();
                mRecordProgress.setProgress((int) FileUtil.duration(mVideoPath));
                mOperationLayout.setVisibility(View.VISIBLE);
            } else {
                mRecordFile = null;
            }
        } else if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (!paths.isEmpty()) {
                mVideoPath = paths.get(0);
                finishWithVideo();
            }
        }
    }

    private void finishWithVideo() {
        if (mVideoPath == null) {
            ToastUtil.showToastShort("请先拍摄或选择视频");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("VIDEO_PATH", mVideoPath));
        finish();
    }

    @Override
    protected void onDestroy() {
        mCountDownTextView.cancel();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
