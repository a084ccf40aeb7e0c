/*
 * Runs a capture screen that takes photos or records video as a series of segments, then hands the
 * result to a posting screen. Views are bound in onCreateView, and the camera helper is created
 * once the permissions are held. The tab strip switches the record button between photo,
 * tap-to-record and hold-to-record. Each start/stop pair of the record button adds one segment
 * path to videos. Once the progress bar reports its minimum, the select button merges that list
 * through the presenter, and mergeRecordVideoCallback opens the post screen; mRecorderState,
 * videos, mVideoNumber and reachFlag are the state these steps read and reset.
 */
package com.dralenix.township.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.main.MainActivity;
import com.caldalio.countrymeet.ui.release.NewPostActivity;
import com.caldalio.countrymeet.ui.release.SelectMusicActivity;
import com.meicam.sdk.NvsStreamingContext;
import com.dralenix.township.api.UpImageDialogItemClickForImagesInterface;
import com.dralenix.township.api.UpImageDialogItemClickInterface;
import com.dralenix.township.bean.ErrorResponse;
import com.dralenix.township.presenter.VideoContract;
import com.dralenix.township.presenter.VideoUtilPressenter;
import com.dralenix.township.ui.adapter.PostImgsAdapter;
import com.dralenix.township.ui.dialog.UpImageDialog;
import com.dralenix.township.ui.widget.ProgressbarView;
import com.dralenix.township.ui.widget.RecordButton;
import com.dralenix.township.ui.widget.TabLayout;
import com.dralenix.township.ui.widget.TextImageView;
import com.dralenix.township.utils.FileUtil;
import com.dralenix.township.utils.MediaHelper;
import com.dralenix.township.utils.StringUtil;
import com.dralenix.township.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CameraViewFragment extends Fragment implements Camera.PictureCallback, RecordButton.OnRecordStateChangedListener,
        ProgressbarView.MinUserfullProcess, VideoContract.View, UpImageDialogItemClickForImagesInterface,
        UpImageDialogItemClickInterface, NvsStreamingContext.CaptureDeviceCallback {

    /**
     * Request code for SelectMusicActivity; its result supplies musicPath in onActivityResult.
     */
    public static final int REPONSECODE = 100;

    @BindView(R.id.record_control)
    RecordButton recordButton;
    @BindView(R.id.record_surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.progress)
    ProgressbarView mProgress;
    @BindView(R.id.tools_layout)
    LinearLayout toolsLayout;
    @BindView(R.id.album)
    TextImageView albumView;
    @BindView(R.id.delete_video)
    ImageView deleteVideoView;
    @BindView(R.id.select_video)
    ImageView selectVideoView;
    @BindView(R.id.select_music)
    TextImageView selectMusicView;

    private View rootView;
    /**
     * Tab index of the photo tab; positions 1 and 2 are the click and long-press record tabs, in
     * the order initView adds them.
     */
    final int ConstTabID_TakePicturePosition = 0;// 拍照
    public static final int STATE_INIT = 0;
    public static final int STATE_RECORDING = 1;
    public static final int STATE_PAUSE = 2;
    /**
     * Request code for the post screen opened after a merge; a RESULT_OK with this code removes
     * the video fragment.
     */
    int REQUEST_POST = 7;
    private UpImageDialog imageDialog;
    /**
     * Created only by initCamera, so it stays null until permissions are granted; each use below
     * checks for null first.
     */
    private MediaHelper mMediaHelper;
    private int mProgressNumber = 0;
    /**
     * Number used to name the next segment file; stopRecard bumps it after saving so each segment
     * gets its own name, e.g. 1.mp4 then 2.mp4.
     */
    private int mVideoNumber = 1;
    /**
     * Paths of saved segments in recording order; this is the list handed to the merge and the
     * list deleteFiles removes from disk.
     */
    private List<String> videos = new ArrayList<>();
    private int mRecorderState = STATE_INIT;
    private String currentVideoFilePath;
    private VideoUtilPressenter mPressenter;
    private String saveVideoPath = "";
    private String musicPath = "";
    /**
     * Set once the progress bar reports its minimum usable length; the select button refuses to
     * merge until it is true.
     */
    private boolean reachFlag = false;
    private PostImgsAdapter postImgsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_take_video, container, false);
        // Binding must come first because callCamera may call initCamera, which hands the bound
        // surfaceView to the helper, and initView touches the bound widgets.
        ButterKnife.bind(this, rootView);
        callCamera();
        initView();
        // 他头部占据的是手机状态栏的高度，然后利用setSystemUiVisibility把状态栏隐藏。
        tabLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        return rootView;
    }

    @Override
    public void initView() {
        tabLayout.setTabMode(1);
        //拍照
        tabLayout.addTab(tabLayout.newTab().setText("拍照"));
        // The middle tab is selected by default, matching the click-record mode set on the button
        // further down.
        TabLayout.Tab defaultTakeVideo = tabLayout.newTab();
        tabLayout.addTab(defaultTakeVideo);
        defaultTakeVideo.setText("单击拍");
        defaultTakeVideo.select();
        //长拍
        tabLayout.addTab(tabLayout.newTab().setText("长按拍"));


        // Only a new selection changes the mode; reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                selectTakeViewMode(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        recordButton.setOnRecordStateChangedListener(this);
        recordButton.setMode(RecordButton.MODE_CLICK_RECORD);
        // The bar reports back through onUseLiseter once this minimum is reached, which shows
        // delete and select and sets reachFlag.
        mProgress.setMinUseProcess(30);
        mProgress.setMinUserfullProcess(this);
        // The presenter gets this fragment as its view, so merge results come back to
        // mergeRecordVideoCallback.
        mPressenter = new VideoUtilPressenter(getContext(), this);
        mPressenter.start();
    }

    @Override
    public void setmPresenter(VideoContract.Presenter presenter) {
        // The cast means only a VideoUtilPressenter can be stored; any other presenter type throws
        // ClassCastException.
        mPressenter = (VideoUtilPressenter) presenter;
    }

    private void selectTakeViewMode(int position) {
        // Every tab change drops back to STATE_INIT, so the next press starts a new segment.
        switch (position) {
            case ConstTabID_TakePicturePosition:
                //拍照
                if (mMediaHelper != null) {
                    // Photo mode asks the helper to reconfigure the camera before stills are
                    // taken.
                    mMediaHelper.configCameraParams();
                }
                mRecorderState = STATE_INIT;
                recordButton.setMode(RecordButton.MODE_PHOTO);
                break;
            case 1:
                mRecorderState = STATE_INIT;
                recordButton.setMode(RecordButton.MODE_CLICK_RECORD);
                break;
            case 2:
                mRecorderState = STATE_INIT;
                recordButton.setMode(RecordButton.MODE_LONG_RECORD);
                break;
            default:
                break;
        }
    }

    private void initCamera() {
        // The helper writes into the FileUtil SD path, starting with the segment name from
        // mVideoNumber (1.mp4 at first), and previews on the bound surface.
        mMediaHelper = new MediaHelper(getActivity());
        mMediaHelper.setTargetDir(new File(FileUtil.getSDPath()));
        mMediaHelper.setTargetName("" + mVideoNumber + ".mp4");
        mMediaHelper.setSurfaceView(surfaceView);
    }

    public void callCamera() {
        // Runtime checks run only above API 21; older devices go straight to initCamera.
        if (Build.VERSION.SDK_INT > 21) {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
            int haseCameraPermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
            int hasWriteExternalPermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadExternalPermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasRecordAudioPermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO);
            // All four must be granted together; if any one is missing, the full list is requested
            // under request code 1 and answered in onRequestPermissionsResult.
            if (haseCameraPermission == PackageManager.PERMISSION_GRANTED
                    && hasWriteExternalPermission == PackageManager.PERMISSION_GRANTED
                    && hasReadExternalPermission == PackageManager.PERMISSION_GRANTED
                    && hasRecordAudioPermission == PackageManager.PERMISSION_GRANTED) {//有调用相机权限
                initCamera();
            } else {
                //没有权限
                requestPermissions(mPermissionList, 1);
            }
        } else {
            initCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            int len = grantResults.length;
            // Starts from the first result, then any entry that is not granted marks the whole
            // request denied, so the camera opens only if every requested permission was granted.
            boolean denied = grantResults[0] == PackageManager.PERMISSION_DENIED;
            for (int i = 0; i < len; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = true;
                }
            }
            if (denied == false) {
                //有调用相机权限
                initCamera();
            } else {// PERMISSION_DENIED
                Toast.makeText(getContext(), "you refused the camera function", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the RecordVideo folder under external storage with a trailing slash, creating it if
     * absent, or null when storage is not mounted; callers append a file name directly.
     */
    public static String getSDPath(Context context) {
        String sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        if (!sdCardExist) {
            return null;
        }
        File sd = Environment.getExternalStorageDirectory();   //获取跟目录
        File file = new File(sd.toString() + "/RecordVideo/");
        if (!file.exists()) {
            file.mkdir();
        }
        sdDir = sd.toString() + "/RecordVideo/"; //sd卡的目录
        return sdDir;
    }

    /**
     * Names come from a second-resolution timestamp, so two captures within the same second get
     * the same name.
     */
    private String getImageName() {
        String purl = "VID_";
        SimpleDateFormat timeStempFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        purl += timeStempFormat.format(new Date());
        purl += ".png";
        return purl;
    }

    /**
     * Same pattern as getImageName with an .mp4 suffix; its result only feeds
     * currentVideoFilePath.
     */
    private String getVideoName() {
        String purl = "VID_";
        SimpleDateFormat timeStempFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        purl += timeStempFormat.format(new Date());
        purl += ".mp4";
        return purl;
    }

    /**
     * Switch camera, flash and close have no fields but are handled here too; the binding class
     * routes all seven ids to this method.
     */
    @OnClick({R.id.button_ChangeCamera, R.id.buttonFlash, R.id.delete_video, R.id.img_delete, R.id.album,
            R.id.select_video, R.id.select_music})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_ChangeCamera:
                if (mMediaHelper != null) {
                    mMediaHelper.autoChangeCamera();
                }
                break;
            case R.id.buttonFlash:
                if (mMediaHelper != null) {
                    mMediaHelper.flashHandler((ImageView) view);
                }
                break;
            case R.id.img_delete:
                ((MainActivity) getActivity()).onBackPressed();
                break;
            case R.id.delete_video:
                // Discard flow: resets the UI and progress, then deletes saved segments and drops
                // the one in progress without saving it, and clears videos and the length flag.
                recordButton.reset();
                mProgress.setProgress(0);
                mProgress.onCountStop(true);
                deleteFiles();
                videos.clear();
                reachFlag = false;
                showToolBar();
                if (mMediaHelper != null) {
                    mMediaHelper.stopRecordUnSave();
                }
                break;
            case R.id.select_video:
                // Merging is blocked until the progress bar has reported its minimum length.
                if (!reachFlag) {
                    ToastUtil.showToastLong("视频太短了，再拍一段吧");
                    return;
                }
                // Freezes the progress count before the current segment is saved and the merge
                // starts.
                mProgress.onCountPause();
                // Saves a segment still recording and adds it to videos before the merge reads the list.
                if (mRecorderState == STATE_RECORDING) {
                    stopRecard();
                }
                recordButton.reset();
                showToolBar();
                // Output goes to append.mp4 in the RecordVideo folder; the merged path comes back
                // through mergeRecordVideoCallback.
                mPressenter.mergeRecordVideo(videos, getSDPath(getActivity()) + "append.mp4");
                break;
            case R.id.album:
                // The dialog is built once with multi-select album and camera options, then
                // reused; the two visibility flags are reapplied on every show.
                if (imageDialog == null) {
                    imageDialog = new UpImageDialog(getContext());
                    imageDialog.setSingImageInteface(this);
                    imageDialog.setForImagesInterface(this);
                    imageDialog.setAlbumMulit(true);
                    imageDialog.setCamera(true);
                }
                imageDialog.setSmallVideoClickGone(true);
                imageDialog.setLocalVideoClickGone(false);
                imageDialog.show();
                break;
            case R.id.select_music:
                Intent intent = new Intent(getActivity(), SelectMusicActivity.class);
                // The chosen track comes back in onActivityResult under this request code.
                startActivityForResult(intent, REPONSECODE);
                break;
            default:
                break;
        }
    }

    /**
     * Removes each saved segment file from disk, skipping paths that no longer exist; the caller
     * clears the list itself afterwards.
     */
    private void deleteFiles() {
        for (String item : videos) {
            File file = new File(item);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with extras updates musicPath, whatever the request code; if MusicPath is
        // absent, the stored path becomes null.
        if (data != null && data.getExtras() != null) {
            String pickedMusicPath = data.getExtras().getString("MusicPath");
            String Who = data.getExtras().getString("Who");
            musicPath = pickedMusicPath;
            Log.e("TAG", "musicPath-----------" + musicPath);
            // The label changes only when a non-empty Who name came back.
            if (Who != null && Who.length() > 0) {
                selectMusicView.setText(Who + "的视频原声");
            }
        }

        // After a successful post, the video fragment is removed.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_POST) {
            finishFragment();
        }
    }

    private void finishFragment() {
        // Walks the manager's fragments from the last one down to index 1 and removes each one
        // whose tag is the video fragment's class name.
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i > 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getTag().equals("com.caldalio.countrymeet.ui.release.VideoViewFragment")) {
                getFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
        // Decodes the captured bytes, then rotates 90 degrees into a new bitmap with width and
        // height swapped, e.g. 1920x1080 becomes 1080x1920.
        Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int w = bm.getWidth();
        int h = bm.getHeight();
        Matrix m = new Matrix();
        m.postRotate(90);
        // 得到新的图片
        Bitmap newb = Bitmap.createBitmap(bm, 0, 0, w, h, m, true);
        String savePath = getSDPath(getActivity());
        File file = new File(savePath + getImageName());
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Written as JPEG at quality 100 even though getImageName ends in .png; the stream is
            // flushed and closed before the path is handed on.
            newb.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // postImage runs only if the write succeeded; on failure the stack trace is printed
            // and no screen opens.
            postImage(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The camera stops previewing after a still capture, so preview is restarted whether or
        // not saving worked.
        camera.startPreview();
    }

    private void postImage(String imgPath) {
        Bundle bundle = new Bundle();
        bundle.putString("imagPath", imgPath);
        // -1 means no intent flags are set in redirectActivity.
        redirectActivity(NewPostActivity.class, bundle, -1);
    }

    @Override
    public void onRecordStart() {
        // Both record modes share the same start path; in photo mode this callback does nothing.
        if (recordButton.getCurrentMode() == RecordButton.MODE_CLICK_RECORD) {
            mProgress.onCountResume();
            hideToolBar();
            onRecordClick();
        } else if (recordButton.getCurrentMode() == RecordButton.MODE_LONG_RECORD) {
            mProgress.onCountResume();
            hideToolBar();
            onRecordClick();
        }
    }

    /**
     * The segment path is read before the name is bumped, so videos gets the file just recorded
     * and the helper's next target is the following number, e.g. 1.mp4 is added and the target
     * becomes 2.mp4. Returns early if the helper was never created.
     */
    private void stopRecard() {
        if (mMediaHelper == null) {
            return;
        }
        videos.add(mMediaHelper.getTargetFilePath());
        mVideoNumber += 1;
        mMediaHelper.setTargetName("" + mVideoNumber + ".mp4");
        mRecorderState = STATE_INIT;
        mMediaHelper.stopRecordSave();
    }

    @Override
    public void onRecordStop() {
        // PAUSE is set first, but stopRecard leaves the state at STATE_INIT, which onRecordClick
        // also accepts for the next segment.
        mRecorderState = STATE_PAUSE;
        mProgress.onCountPause();
        stopRecard();
        // Delete, select and music are shown after every stop regardless of reachFlag; select
        // still checks the flag when clicked.
        deleteVideoView.setVisibility(View.VISIBLE);
        selectVideoView.setVisibility(View.VISIBLE);
        selectMusicView.setVisibility(View.VISIBLE);
    }

    /**
     * @decription 底部工作栏动画
     */
    public void moveNavigationback() {
        ObjectAnimator
                .ofFloat(tabLayout, "translationY", tabLayout.getHeight(), 0)
                .setDuration(500).start();
    }

    private void hideToolBar() {

        albumView.setVisibility(View.INVISIBLE);
        selectMusicView.setVisibility(View.INVISIBLE);

        RelativeLayout.LayoutParams layoutParamsToolbar = (RelativeLayout.LayoutParams) toolsLayout.getLayoutParams();
        // The slide distance is the toolbar width plus its right margin, e.g. 120 + 16 = 136 px
        // moves it fully past the right edge.
        int boundaryXToolbar = toolsLayout.getWidth() + layoutParamsToolbar.rightMargin;
        moveNaviagationX(toolsLayout, 0, boundaryXToolbar);

        // Tabs slide down by their own height over 700 ms.
        moveNaviagation(tabLayout, 0, tabLayout.getHeight());

    }

    private void showToolBar() {

        deleteVideoView.setVisibility(View.GONE);
        selectVideoView.setVisibility(View.GONE);

        albumView.setVisibility(View.VISIBLE);
        selectMusicView.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParamsToolbar = (RelativeLayout.LayoutParams) toolsLayout.getLayoutParams();
        int boundaryXToolbar = toolsLayout.getWidth() + layoutParamsToolbar.rightMargin;
        // Reverse of hideToolBar: starts at the off-screen offset and returns to 0, while the tabs
        // come back through moveNavigationback.
        moveNaviagationX(toolsLayout, boundaryXToolbar, 0);

        moveNavigationback();

    }

    /**
     * The first value is where the animation starts and the second is where it ends, despite the
     * parameter names.
     */
    private void moveNaviagationX(View view, int end, int start) {
        ObjectAnimator
                .ofFloat(view, "translationX", end, start)
                .setDuration(500).start();
    }

    private void moveNaviagation(View view, int firstLocation, int seoncdLocation) {
        ObjectAnimator
                .ofFloat(view, "translationY", firstLocation, seoncdLocation)
                .setDuration(700).start();
    }

    /**
     * Photo-mode press: the picture comes back to onPictureTaken because this fragment is passed
     * as the callback.
     */
    @Override
    public void onClick() {
        if (mMediaHelper != null) {
            mMediaHelper.takePicture(this);
        }
    }

    private void redirectActivity(Class<? extends Activity> model, Bundle bundle, int flag) {
        Intent intent = new Intent(getContext(), model);
        if (null != bundle)
            intent.putExtras(bundle);
        if (flag > -1) {
            intent.setFlags(flag);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_center);
    }

    /**
     * @decription 开始拍摄
     */
    private void onRecordClick() {
        // Starts only from INIT or PAUSE, so a second start while recording is ignored; it also
        // needs the helper and mounted storage.
        if (mMediaHelper != null && (mRecorderState == STATE_INIT || mRecorderState == STATE_PAUSE)) {
            //后面追加视频名称
            if (getSDPath(getActivity()) == null) {
                return;
            }
            currentVideoFilePath = getSDPath(getActivity()) + getVideoName();
            mMediaHelper.record();
            mRecorderState = STATE_RECORDING;
        }
    }

    @Override
    public void onUseLiseter() {
        // Called by the progress bar once its minimum is reached.
        deleteVideoView.setVisibility(View.VISIBLE);
        selectVideoView.setVisibility(View.VISIBLE);
        reachFlag = true;
    }

    @Override
    public void mergeRecordVideoCallback(String path) {
        // A null path leaves the segments, progress and flag as they are.
        if (path != null) {
            // Clears only the list, not the segment files, then opens the post screen for a result
            // so that a successful post removes the video fragment.
            videos.clear();
            mProgress.setProgress(0);
            mProgress.onCountStop(true);
            reachFlag = false;
            Intent intent = new Intent(getActivity(), NewPostActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("videoPath", path);
            // Music is attached only when a track was picked.
            if (!StringUtil.isEmpty(musicPath)) {
                bundle.putString("musicPath", musicPath);
            }
            Log.e("TAG", "path-----------------" + path);
            Log.e("TAG", "musicPath-----------------" + musicPath);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_POST);
        }
    }

    @Override
    public int getImgMax() {
        // Maximum image count reported through the image dialog interface.
        return 9;
    }

    @Override
    public void getImgPathFromDialog(List<String> paths) {
        Log.e("TAG", "path----------------" + paths.size());
        Intent intent = new Intent(getActivity(), NewPostActivity.class);
        Bundle bundle = new Bundle();
        // The picked list goes to the post screen under Images, with music attached as for videos.
        bundle.putSerializable("Images", (Serializable) paths);
        if (!StringUtil.isEmpty(musicPath)) {
            bundle.putString("musicPath", musicPath);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void getImgPathFromDialog(String path) {
        // The single-path callback is treated as a video and sent under videoPath, the same key a
        // merged recording uses.
        Intent intent = new Intent(getActivity(), NewPostActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", path);
        if (!StringUtil.isEmpty(musicPath)) {
            bundle.putString("musicPath", musicPath);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The presenter's loading and error callbacks do nothing here.
     */
    @Override
    public void showLoadingDialog(boolean active) {

    }

    @Override
    public void showLoadingDialog(boolean active, String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void catchApiSubscriberError(ErrorResponse errorResponse) {

    }

    /**
     * The capture-device callbacks below must exist for the interface and are left empty.
     */
    @Override
    public void onZoom(float currentZoomLevel) {

    }

    @Override
    public void onCaptureDeviceStopped(int errorCode) {

    }

    @Override
    public void onCaptureDeviceError(int errorCode, int i2) {

    }

    @Override
    public void onCaptureDeviceAutoFocusComplete(int i, boolean i1) {

    }

    @Override
    public void onCaptureDevicePreviewResolutionReady(int i) {

    }

    @Override
    public void onCaptureDevicePreviewStarted(int i) {

    }

    @Override
    public void onCaptureRecordingError(int i) {

    }

    @Override
    public void onCaptureRecordingFinished(int i) {

    }

    @Override
    public void onCaptureDeviceCapsReady(int i) {

    }

}
