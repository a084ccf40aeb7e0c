/*
 * Drives a segmented recorder. onCreateView binds the views with ButterKnife, sets up MediaHelper
 * on the live window, and routes the record button, the countdown and clicks to this fragment.
 * Each start of the record button records a segment and each stop saves it. MediaHelper's recorded
 * time feeds the progress bar up to MAX_MS, and the next button joins the segments into one file.
 * That file and a video picked from the album both go through goPost, and a chosen music path goes
 * with them. onDestroyView stops any unsaved recording before the views are unbound.
 */
package com.caldalio.countrymeet.ui.release;

import android.app.Activity;
import android.content.Intent;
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
import com.dralenix.township.utils.MediaHelper;
import com.dralenix.township.utils.ToastUtil;
import com.meicam.sdk.NvsLiveWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

/**
 * 拍视频: records a clip in parts with the camera (MediaHelper, preview in the live window; a tap on
 * the record button starts or pauses, the countdown starts after 3 s), or takes a local video, with
 * an optional music, and goes on to NewPostActivity with the extras its screen was started with.
 */
public class VideoViewFragment extends Fragment implements RecordButton.OnRecordStateChangedListener,
        TimeDownView.OnTimeDownListener, MediaHelper.OnRecordProgressListener, View.OnClickListener {
    /**
     * Cap on total recorded time, in milliseconds. It is also the progress bar's max, so progress
     * is set straight from milliseconds: 15 000 ms is 15 s and a full bar.
     */
    private static final int MAX_MS = 15_000;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_MUSIC = 3;
    private static final int REQUEST_PERMISSIONS = 4;

    // public for the township fragment's binding, which fills them from its own layout
    public RecordProgress mRecordProgress;
    public RelativeLayout mTopLayout, mSpeedItemLayout, mBottomOperationLayout, tablayoutParent;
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
    RecyclerView tabLayout;
    public MarqueeTextView selectMusicView;
    ViewGroup container;

    private Unbinder mUnbinder;
    private MediaHelper mMediaHelper;
    private String mMusicPath;

    public static VideoViewFragment newInstance(String fromType) {
        VideoViewFragment fragment = new VideoViewFragment();
        Bundle args = new Bundle();
        // fromType goes into the arguments, which the fragment keeps when it is re-created.
        args.putString("fromType", fromType);
        fragment.setArguments(args);
        return fragment;
    }

    /** The layout this recorder binds; the township one has its own. */
    protected int layoutId() {
        return R.layout.fragment_video_view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(layoutId(), parent, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        mRecordProgress.setMax(MAX_MS);
        recordButton.setOnRecordStateChangedListener(this);
        // mSelectMusic and selectMusicLayout fall through to onClick's last branch, which opens
        // the music picker. Any view added to this loop needs its own branch first.
        for (View view : new View[]{mCloseBtn, mCountdownBtn, mDeleteBtn, mNextBtn, mPhotoAlbum, mSelectMusic, selectMusicLayout}) {
            view.setOnClickListener(this);
        }
        mMediaHelper = new MediaHelper(getActivity());
        mMediaHelper.setTargetDir(new File(FileUtil.getSDPath()));
        mMediaHelper.setSurfaceView(mLivewindow);
        mMediaHelper.setOnRecordProgressListener(this);
        mMediaHelper.bindControls(mSwitchCameraBtn, mFlashLayout, mFlashButton, mBeautyBtn, mFilterBtn,
                mSuperSlowSpeedBtn, mSlowSpeedBtn, mStandardSpeedBtn, mFastSpeedBtn, mSuperFastSpeedBtn);
        // Without these permissions onRecordStart never records, so the button resets instead.
        if (!MediaHelper.granted(getContext())) {
            requestPermissions(MediaHelper.PERMISSIONS, REQUEST_PERMISSIONS);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (view == mCloseBtn) {
            // A tagged fragment removes only itself from its manager. An untagged one closes its
            // whole activity.
            if (getTag() != null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else {
                getActivity().finish();
            }
        } else if (view == mCountdownBtn) {
            // Ignored while a countdown runs or a segment is recording. At the end of the count of
            // 3, onTimeDownFinish puts the button into recording.
            if (!mCountDownTextView.isCounting() && !mMediaHelper.isRecording()) mCountDownTextView.start(3, this);
        } else if (view == mDeleteBtn) {
            // Drops every saved segment, so the bar returns to 0 and the delete and next controls
            // hide until something is recorded again.
            mMediaHelper.deleteClips();
            mRecordProgress.setProgress(0);
            mOperationLayout.setVisibility(View.GONE);
        } else if (view == mNextBtn) {
            // If no path comes back, goPost only shows a toast.
            goPost(mMediaHelper.joinClips());
        } else if (view == mPhotoAlbum) {
            // Matisse allows one video of these four types, and its path comes back in
            // onActivityResult.
            Matisse.from(this).choose(EnumSet.of(MimeType.MP4, MimeType.THREEGPP, MimeType.WEBM, MimeType.MKV))
                    .maxSelectable(1).forResult(REQUEST_ALBUM);
        } else {
            startActivityForResult(new Intent(getActivity(), SelectMusicActivity.class), REQUEST_MUSIC);
        }
    }

    @Override
    public void onTimeDownFinish() {
        recordButton.setRecording(true);
    }

    @Override
    public void onRecordStart() {
        // A segment starts only with the permissions granted and time left; at 15 000 ms recorded,
        // nothing starts. If recording didn't begin for any reason, the button is reset so it
        // doesn't stay in its recording state.
        if (MediaHelper.granted(getContext()) && mMediaHelper.getRecordedMs() < MAX_MS) {
            mMediaHelper.recordSegment();
        }
        if (mMediaHelper.isRecording()) {
            mOperationLayout.setVisibility(View.GONE);
        } else {
            recordButton.reset();
        }
    }

    /** A pause: the segment is saved and the clip so far can be deleted or taken on. */
    @Override
    public void onRecordStop() {
        mMediaHelper.stopRecordSave();
        // A stop with nothing recorded so far keeps the operations hidden.
        mOperationLayout.setVisibility(mMediaHelper.getRecordedMs() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRecordProgress(long recordedMs) {
        mRecordProgress.setProgress((int) recordedMs);
        // At 15 000 ms or more the button is switched out of recording. For example, 14 980 keeps
        // going and 15 010 stops.
        if (recordedMs >= MAX_MS) recordButton.setRecording(false);
    }

    @Override
    public void onZoom(float currentZoomLevel) {
        mMediaHelper.zoom(currentZoomLevel);
    }

    /** A tap in photo mode, which this recorder doesn't use. */
    @Override
    public void onClick() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            // Only the first path is used, and maxSelectable(1) allows no more.
            List<String> paths = Matisse.obtainPathResult(data);
            if (!paths.isEmpty()) goPost(paths.get(0));
        } else if (requestCode == REQUEST_MUSIC && resultCode == Activity.RESULT_OK && data != null) {
            String savePath = data.getStringExtra("SavePath");
            // SavePath is preferred, and MusicPath is the fallback when the picker returned none.
            mMusicPath = savePath != null ? savePath : data.getStringExtra("MusicPath");
            MusicInfo info = (MusicInfo) data.getSerializableExtra("musicInfo");
            // The title goes to both music labels. Without musicInfo the labels keep their old
            // text, though the path is still set.
            if (info != null) {
                selectMusicView.setText(info.getTitle());
                mMusicName.setText(info.getTitle());
            }
        }
    }

    private void goPost(String videoPath) {
        if (videoPath == null) {
            ToastUtil.showToastShort("请先拍摄或选择视频");
            return;
        }
        // the module, circle and fromType the recorder was started with go on to the publish screen
        Intent intent = new Intent(getActivity(), NewPostActivity.class).putExtras(getActivity().getIntent());
        intent.putExtra("type", 0);
        intent.putExtra("videoPath", videoPath);
        // musicPath is added only after a music was chosen, so otherwise the publish screen sees
        // no such key.
        if (mMusicPath != null) intent.putExtra("musicPath", mMusicPath);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // The countdown and recording stop before super and unbind, while the views and the helper
        // are still set. unbind clears the bound fields, so it has to come last.
        mCountDownTextView.cancel();
        mMediaHelper.stopRecordUnSave();
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
