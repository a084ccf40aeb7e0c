package com.caldalio.countrymeet.ui.release;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.bean.MusicInfo;
import com.dralenix.township.ui.widget.MarqueeTextView;
import com.dralenix.township.ui.widget.RecordButton;
import com.dralenix.township.ui.widget.RecordProgress;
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
 * 拍视频: records a clip through the device's camera app (straight away or after a countdown), or
 * takes a local video, with an optional music, and goes on to NewPostActivity.
 */
public class VideoViewFragment extends Fragment implements RecordButton.OnRecordStateChangedListener,
        TimeDownView.OnTimeDownListener, View.OnClickListener {
    private static final int MAX_SECONDS = 15;
    private static final int REQUEST_RECORD = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_MUSIC = 3;
    private static final int REQUEST_CAMERA_PERMISSION = 4;

    RecordProgress mRecordProgress;
    RelativeLayout mTopLayout, mSpeedItemLayout, mBottomOperationLayout, tablayoutParent;
    ImageButton mCloseBtn;
    LinearLayout mSelectMusic, mSwitchCameraBtn, mBeautyBtn, mFilterBtn, mCountdownBtn, mFaceUBtn, mOperationLayout,
            mFlashLayout, mZoomLayout, selectMusicLayout, mCompileVideoRect;
    ImageView mMusicIcon, mDeleteBtn, mNextBtn, mImageAutoFocusRect, mFlashButton;
    TextView mMusicName, tvConstStringMusic;
    RecordButton recordButton;
    Button mSuperSlowSpeedBtn, mSlowSpeedBtn, mStandardSpeedBtn, mFastSpeedBtn, mSuperFastSpeedBtn;
    TextImageView mPhotoAlbum;
    NvsLiveWindow mLivewindow;
    TimeDownView mCountDownTextView;
    RecyclerView tabLayout;
    MarqueeTextView selectMusicView;
    ViewGroup container;

    private Unbinder mUnbinder;
    private File mRecordFile;
    private String mVideoPath;
    private String mMusicPath;

    public static VideoViewFragment newInstance(String fromType) {
        VideoViewFragment fragment = new VideoViewFragment();
        Bundle args = new Bundle();
        args.putString("fromType", fromType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_view, parent, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        mRecordProgress.setMax(MAX_SECONDS * 1000);
        recordButton.setOnRecordStateChangedListener(this);
        for (View view : new View[]{mCloseBtn, mCountdownBtn, mDeleteBtn, mNextBtn, mPhotoAlbum, mSelectMusic, selectMusicLayout}) {
            view.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view == mCloseBtn) {
            if (getTag() != null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else {
                getActivity().finish();
            }
        } else if (view == mCountdownBtn) {
            if (!mCountDownTextView.isCounting()) mCountDownTextView.start(3, this);
        } else if (view == mDeleteBtn) {
            if (mRecordFile != null) mRecordFile.delete();
            mRecordFile = null;
            mVideoPath = null;
            mRecordProgress.setProgress(0);
            mOperationLayout.setVisibility(View.GONE);
        } else if (view == mNextBtn) {
            goPost();
        } else if (view == mPhotoAlbum) {
            Matisse.from(this).choose(EnumSet.of(MimeType.MP4, MimeType.THREEGPP, MimeType.WEBM, MimeType.MKV))
                    .maxSelectable(1).forResult(REQUEST_ALBUM);
        } else {
            startActivityForResult(new Intent(getActivity(), SelectMusicActivity.class), REQUEST_MUSIC);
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
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        File file = FileUtil.newRecordFile(getContext());
        Intent intent = FileUtil.videoCaptureIntent(getContext(), file, MAX_SECONDS);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD) {
            recordButton.reset();
            if (resultCode == Activity.RESULT_OK && mRecordFile != null && mRecordFile.length() > 0) {
                mVideoPath = mRecordFile.getAbsolutePath();
                mRecordProgress.setProgress((int) FileUtil.duration(mVideoPath));
                mOperationLayout.setVisibility(View.VISIBLE);
            } else {
                mRecordFile = null;
            }
        } else if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (!paths.isEmpty()) {
                mVideoPath = paths.get(0);
                goPost();
            }
        } else if (requestCode == REQUEST_MUSIC && resultCode == Activity.RESULT_OK && data != null) {
            String savePath = data.getStringExtra("SavePath");
            mMusicPath = savePath != null ? savePath : data.getStringExtra("MusicPath");
            MusicInfo info = (MusicInfo) data.getSerializableExtra("musicInfo");
            if (info != null) {
                selectMusicView.setText(info.getTitle());
                mMusicName.setText(info.getTitle());
            }
        }
    }

    private void goPost() {
        if (mVideoPath == null) {
            ToastUtil.showToastShort("请先拍摄或选择视频");
            return;
        }
        Intent intent = new Intent(getActivity(), NewPostActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("videoPath", mVideoPath);
        if (mMusicPath != null) intent.putExtra("musicPath", mMusicPath);
        if (getArguments() != null) intent.putExtra("fromType", getArguments().getString("fromType"));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        mCountDownTextView.cancel();
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
