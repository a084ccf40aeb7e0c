/*
 * Runs the recording screen: setup binds the views, points MediaHelper at the SD path, the live
 * window and the camera controls, and subscribes to recording progress. RecordButton callbacks
 * drive MediaHelper: a start records a segment, a stop saves it, progress fills the bar and ends
 * recording at the cap, and a tap in photo mode takes a picture. Next joins the segments and
 * passes them to finishWithVideo, which album picks also reach via onActivityResult. mFromChat is
 * fixed during setup and decides both whether the mode tabs appear and whether finishing also
 * opens PostActivity. onDestroy cancels the countdown and drops any unsaved segment.
 */
package com.dralenix.township.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dralenix.township.utils.MediaHelper;
import com.dralenix.township.utils.ToastUtil;
import com.meicam.sdk.NvsLiveWindow;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;

/**
 * 拍摄: records a clip in parts with the camera (MediaHelper, preview in the live window), or takes a
 * local video. From the chat ("FROM" HuanXinNIM) the tabs add taking a photo, and the clip or photo
 * goes back as "VIDEO_PATH" or "PICTURE_PATH". Otherwise (拍同款) the clip goes back as "VIDEO_PATH" and
 * on to PostActivity with the caller's sound ("VOICEPATH", under "TAKE_SAME_VOICE") and "originalPostId".
 */
public class RecordActivity extends BaseActivity implements RecordButton.OnRecordStateChangedListener,
        TimeDownView.OnTimeDownListener, MediaHelper.OnRecordProgressListener, Camera.PictureCallback {
    /**
     * Cap on the total recorded length, 15,000 ms or 15 s; it is also the progress bar's maximum,
     * so the bar counts milliseconds.
     */
    private static final int MAX_MS = 15_000;
    /**
     * Distinct request codes let onActivityResult and the permission callback tell their replies
     * apart.
     */
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_PERMISSIONS = 4;
    private static final String FROM_CHAT = "HuanXinNIM";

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
    private MediaHelper mMediaHelper;
    /**
     * True only when the "FROM" extra equals FROM_CHAT; set once in createdViewByBase.
     */
    private boolean mFromChat;

    @Override
    public int getContentViewByBase(Bundle savedInstanceState) {
        return R.layout.activity_record;
    }

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        mUnbinder = ButterKnife.bind(this);
        // With the maximum in ms, onRecordProgress can pass recorded time straight through: 7,500
        // ms fills half the bar.
        mRecordProgress.setMax(MAX_MS);
        recordButton.setOnRecordStateChangedListener(this);
        for (View view : new View[]{mCloseBtn, mCountdownBtn, mDeleteBtn, mNextBtn, mPhotoAlbum}) {
            view.setOnClickListener(this);
        }
        MusicInfo info = (MusicInfo) getIntent().getSerializableExtra("select_music");
        if (info != null) {
            selectMusicView.setText(info.getTitle());
            mMusicName.setText(info.getTitle());
        }
        mMediaHelper = new MediaHelper(this);
        // Recorded segments and the joined clip are written under the SD path.
        mMediaHelper.setTargetDir(new File(FileUtil.getSDPath()));
        mMediaHelper.setSurfaceView(mLivewindow);
        mMediaHelper.setOnRecordProgressListener(this);
        mMediaHelper.bindControls(mSwitchCameraBtn, mFlashLayout, mFlashButton, mBeautyBtn, mFilterBtn,
                mSuperSlowSpeedBtn, mSlowSpeedBtn, mStandardSpeedBtn, mFastSpeedBtn, mSuperFastSpeedBtn);
        mFromChat = FROM_CHAT.equals(getIntent().getStringExtra("FROM"));
        // Tabs appear only for chat callers and only if the layout supplied a tabLayout.
        if (mFromChat && tabLayout != null) {
            initModeTabs();
        }
        // Setup goes on without waiting for the grant; onRecordStart checks the permission again
        // before each segment.
        if (!MediaHelper.granted(this)) {
            requestPermissions(MediaHelper.PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    /** 拍照 / 单击拍 / 长按拍: the record button's photo, tap and hold modes, tap first. */
    private void initModeTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        for (String mode : new String[]{"拍照", "单击拍", "长按拍"}) {
            tabLayout.addTab(tabLayout.newTab().setText(mode));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0, 1 and 2 give MODE_PHOTO, MODE_PHOTO + 1000 and MODE_PHOTO +
                // 2000.
                recordButton.setMode(RecordButton.MODE_PHOTO + 1000 * tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is added before this selection so that the selection can reach setMode.
        tabLayout.getTabAt(1).select();
    }

    @Override
    public void onClick(View view) {
        if (view == mCloseBtn) {
            goBackBySlowly();
        } else if (view == mCountdownBtn) {
            // The countdown starts only when neither a countdown nor a recording is running; after
            // 3 it calls onTimeDownFinish.
            if (!mCountDownTextView.isCounting() && !mMediaHelper.isRecording()) mCountDownTextView.start(3, this);
        } else if (view == mDeleteBtn) {
            // Deleting resets the bar to 0 and hides the delete/next controls until a new segment
            // is saved.
            mMediaHelper.deleteClips();
            mRecordProgress.setProgress(0);
            mOperationLayout.setVisibility(View.GONE);
        } else if (view == mNextBtn) {
            // If joinClips gives null, finishWithVideo shows a toast and stays on this screen.
            finishWithVideo(mMediaHelper.joinClips());
        } else if (view == mPhotoAlbum) {
            // The picker offers only video types and allows a single choice.
            Matisse.from(this).choose(EnumSet.of(MimeType.MP4, MimeType.THREEGPP, MimeType.WEBM, MimeType.MKV))
                    .maxSelectable(1).forResult(REQUEST_ALBUM);
        }
    }

    @Override
    public void onTimeDownFinish() {
        // The countdown ends by switching the record button into recording, rather than calling
        // MediaHelper directly.
        recordButton.setRecording(true);
    }

    @Override
    public void onRecordStart() {
        // A segment starts only with permission and time left; at 15,000 ms or more nothing is
        // recorded.
        if (MediaHelper.granted(this) && mMediaHelper.getRecordedMs() < MAX_MS) {
            mMediaHelper.recordSegment();
        }
        // If no segment started, for lack of permission, at the cap or through a failure, the
        // button is reset so it does not show recording.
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
        // Delete and next show only once at least one millisecond is saved.
        mOperationLayout.setVisibility(mMediaHelper.getRecordedMs() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRecordProgress(long recordedMs) {
        mRecordProgress.setProgress((int) recordedMs);
        // Reaching the cap stops the button: a report of 15,000 ms sets recording off, which then
        // ends in onRecordStop.
        if (recordedMs >= MAX_MS) recordButton.setRecording(false);
    }

    @Override
    public void onZoom(float currentZoomLevel) {
        mMediaHelper.zoom(currentZoomLevel);
    }

    /** A tap in photo mode. */
    @Override
    public void onClick() {
        // This activity is the PictureCallback, so the JPEG arrives in onPictureTaken.
        mMediaHelper.takePicture(this);
    }

    @Override
    public void onPictureTaken(byte[] jpeg, Camera camera) {
        // The millisecond timestamp keeps each photo's name distinct.
        File file = new File(FileUtil.getSDPath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            ToastUtil.showToastShort("照片保存失败");
            // The camera does not resume preview after a capture by itself, so it is restarted
            // here to allow another try; no result is set.
            camera.startPreview();
            return;
        }
        // A photo is returned the same way whether or not the caller is the chat.
        setResult(RESULT_OK, new Intent().putExtra("PICTURE_PATH", file.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            // Only the first picked path is used; an empty result leaves the screen open.
            if (!paths.isEmpty()) {
                // An album clip's duration is read from the file; recorded clips use MediaHelper's
                // total instead.
                finishWithVideo(paths.get(0), FileUtil.getVideoDuration(paths.get(0)));
            }
        }
    }

    private void finishWithVideo(String videoPath) {
        finishWithVideo(videoPath, mMediaHelper.getRecordedMs());
    }

    private void finishWithVideo(String videoPath, long durationMs) {
        // Both recording and album paths end here, so a null path from either shows the toast and
        // keeps the screen open.
        if (videoPath == null) {
            ToastUtil.showToastShort("请先拍摄或选择视频");
            return;
        }
        // Non-chat callers also get PostActivity opened; originalPostId falls back to -1 when the
        // extra is absent.
        if (!mFromChat) {
            Intent post = new Intent(this, PostActivity.class)
                    .putExtra("videoPath", videoPath)
                    .putExtra("duration", durationMs)
                    .putExtra("originalPostId", getIntent().getLongExtra("originalPostId", -1));
            // Only the presence of TAKE_SAME_VOICE is checked; its value is not read.
            if (getIntent().hasExtra("TAKE_SAME_VOICE")) {
                post.putExtra("musicPath", getIntent().getStringExtra("VOICEPATH"));
            }
            startActivity(post);
        }
        // The VIDEO_PATH result is set in both branches before finishing.
        setResult(RESULT_OK, new Intent().putExtra("VIDEO_PATH", videoPath));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled first so that it cannot start recording during teardown; the
        // segment is stopped without saving before the views are unbound.
        mCountDownTextView.cancel();
        mMediaHelper.stopRecordUnSave();
        mUnbinder.unbind();
        super.onDestroy();
    }
}
