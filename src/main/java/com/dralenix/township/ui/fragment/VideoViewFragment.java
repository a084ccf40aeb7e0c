package com.dralenix.township.ui.fragment;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.release.NewPostActivity;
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
 * 拍视频 on the record layout: the record button hands on to the device's camera app, the album takes a
 * local video; either clip goes on to NewPostActivity.
 */
public class VideoViewFragment extends Fragment implements View.OnClickListener {
    private static final int MAX_SECONDS = 15;
    private static final int REQUEST_RECORD = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 4;

    RecordProgress mRecordProgress;
    RelativeLayout mTopLayout, mSpeedItemLayout, mBottomOperationLayout;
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
    TabLayout tabLayout;
    MarqueeTextView selectMusicView;

    private Unbinder mUnbinder;
    private File mRecordFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_record, parent, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        for (View view : new View[]{mCloseBtn, recordButton, mPhotoAlbum}) {
            view.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view == mCloseBtn) {
            getActivity().finish();
        } else if (view == mPhotoAlbum) {
            Matisse.from(this).choose(EnumSet.of(MimeType.MP4, MimeType.THREEGPP, MimeType.WEBM, MimeType.MKV))
                    .maxSelectable(1).forResult(REQUEST_ALBUM);
        } else {
            record();
        }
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_RECORD && mRecordFile != null && mRecordFile.length() > 0) {
            goPost(mRecordFile.getAbsolutePath());
        } else if (requestCode == REQUEST_ALBUM) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (!paths.isEmpty()) goPost(paths.get(0));
        }
    }

    private void goPost(String videoPath) {
        Intent intent = new Intent(getActivity(), NewPostActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
