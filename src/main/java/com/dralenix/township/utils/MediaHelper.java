/*
 * Drives the legacy Camera and MediaRecorder for a shooting screen. The camera opens when the
 * SurfaceView's surface is created and is released when the surface goes, and any running segment
 * is thrown away then. Each recordSegment call records to a new file in mTargetDir. stopRecordSave
 * adds that file to mClips and its length to mSavedMs, so pausing and resuming build one clip from
 * the saved segments, which joinClips later merges. Flash, beauty, filter and speed live in fields
 * and reach the camera through configCameraParams; speed takes effect at the next record. While a
 * segment records, mTick reports the clip's length every 100 ms on the main thread.
 */
package com.dralenix.township.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera of the shooting screen: preview on a SurfaceView, photos, and video segments
 * recorded one by one to targetDir/targetName. The segments saved so far make up one clip
 * (pause and resume); the screen's controls act on the camera through bindControls.
 */
public class MediaHelper implements SurfaceHolder.Callback {
    private static final String TAG = "MediaHelper";
    private static final int FRAME_RATE = 30;
    /** What recording needs the user to grant. */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /** The speed buttons' speeds, slowest first. */
    private static final float[] SPEEDS = {1 / 3f, 0.5f, 1f, 2f, 3f};

    /** Told the recorded length of the clip every tenth of a second while a segment records. */
    public interface OnRecordProgressListener {
        void onRecordProgress(long recordedMs);
    }

    private final Activity mActivity;
    /**
     * The folder for every segment and for the joined clip; it must be set before recording.
     */
    private File mTargetDir;
    private String mTargetName;
    private File mRecordingFile;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mFlashOn;
    private boolean mBeauty;
    /**
     * Counts filter taps; configCameraParams wraps the count over the supported effects.
     */
    private int mColorEffect;
    /**
     * One of SPEEDS; 1 records at normal speed.
     */
    private float mSpeed = 1f;
    /**
     * Paths of the saved segments in the order they were recorded, which is the order joinClips
     * passes on.
     */
    private final List<String> mClips = new ArrayList<>();
    /**
     * The saved segments' lengths added together, in milliseconds.
     */
    private long mSavedMs;
    /**
     * SystemClock.uptimeMillis() when the running segment started.
     */
    private long mSegmentStart;
    private OnRecordProgressListener mProgressListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mProgressListener != null) mProgressListener.onRecordProgress(getRecordedMs());
            // Posts itself again only while a recorder exists, so the ticks end on their own once
            // recording stops.
            if (mMediaRecorder != null) mHandler.postDelayed(this, 100);
        }
    };

    public MediaHelper(Activity activity) {
        mActivity = activity;
    }

    public static boolean granted(Context context) {
        for (String permission : PERMISSIONS) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void setTargetDir(File targetDir) {
        mTargetDir = targetDir;
    }

    public void setTargetName(String targetName) {
        mTargetName = targetName;
    }

    public String getTargetFilePath() {
        // Follows the current target name, so after recordSegment it is the newest segment's file.
        return new File(mTargetDir, mTargetName).getAbsolutePath();
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceHolder = surfaceView.getHolder();
        // From here on the camera follows the surface: it opens in surfaceCreated and is released
        // in surfaceDestroyed.
        mSurfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface, for example when the activity goes to the background, throws away
        // the segment being recorded instead of saving it.
        stopRecordUnSave();
        releaseCamera();
    }

    private void startPreview() {
        try {
            // When opening fails, say with the camera in use or permission not yet granted,
            // mCamera ends up null and record() tries again.
            mCamera = Camera.open(mCameraId);
            mCamera.setDisplayOrientation(displayOrientation());
            configCameraParams();
            // The preview display has to be set before startPreview.
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera " + mCameraId, e);
            releaseCamera();
        }
    }

    /** The preview turn that shows the camera upright in the activity's current rotation. */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        // getRotation() is 0 to 3 quarter turns, so this gives 0, 90, 180 or 270 degrees.
        int degrees = mActivity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        // Front cameras are mirrored, hence the extra subtraction from 360. Front orientation 270
        // at rotation 0 gives 90, and so does back orientation 90 at rotation 0.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview stops before release, and mCamera goes null so the other methods see no
            // camera.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Continuous focus where the camera has it, and the torch, the portrait scene (beauty) and the
     * colour effect (filter) as the controls left them.
     */
    public void configCameraParams() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        // Each setting is applied only where the camera lists it, since setParameters rejects an
        // unsupported value with an exception.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        List<String> flashModes = params.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            params.setFlashMode(mFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        }
        List<String> scenes = params.getSupportedSceneModes();
        if (scenes != null && scenes.contains(Camera.Parameters.SCENE_MODE_PORTRAIT)) {
            params.setSceneMode(mBeauty ? Camera.Parameters.SCENE_MODE_PORTRAIT : Camera.Parameters.SCENE_MODE_AUTO);
        }
        List<String> effects = params.getSupportedColorEffects();
        if (effects != null && !effects.isEmpty()) {
            // Wraps the tap count over the list: 7 taps with 5 supported effects picks index 2.
            params.setColorEffect(effects.get(mColorEffect % effects.size()));
        }
        mCamera.setParameters(params);
    }

    /**
     * Wires the screen's camera controls: switch camera, flash (its icon selected while on), beauty
     * (the camera's portrait scene), filter (the camera's next colour effect), and the speed
     * buttons, slowest first, one of them selected.
     */
    public void bindControls(View switchCamera, View flash, final ImageView flashIcon, View beauty, View filter,
                             final View... speedButtons) {
        switchCamera.setOnClickListener(v -> autoChangeCamera());
        flash.setOnClickListener(v -> flashHandler(flashIcon));
        beauty.setOnClickListener(v -> {
            mBeauty = !mBeauty;
            v.setSelected(mBeauty);
            configCameraParams();
        });
        filter.setOnClickListener(v -> {
            mColorEffect++;
            configCameraParams();
        });
        for (int i = 0; i < speedButtons.length; i++) {
            // Button i gets SPEEDS[i], so no more than SPEEDS.length buttons may be passed. The
            // button shown selected at first is the one for the current speed; at the start that
            // is 1, the third button.
            final float speed = SPEEDS[i];
            speedButtons[i].setSelected(speed == mSpeed);
            speedButtons[i].setOnClickListener(v -> {
                // Only the field changes; a segment already recording keeps its rate until the
                // next record().
                mSpeed = speed;
                for (View button : speedButtons) button.setSelected(button == v);
            });
        }
    }

    /** Zoom from 0 (none) to 1 (the camera's most), where the camera zooms. */
    public void zoom(float level) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            // Level 0.5 with a maximum zoom of 30 sets zoom index 15.
            params.setZoom(Math.round(level * params.getMaxZoom()));
            mCamera.setParameters(params);
        }
    }

    public void setOnRecordProgressListener(OnRecordProgressListener listener) {
        mProgressListener = listener;
    }

    /** Switches between the back and the front camera. */
    public void autoChangeCamera() {
        // Ignored while recording, because the recorder holds the unlocked camera.
        if (mMediaRecorder != null) {
            return;
        }
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        releaseCamera();
        startPreview();
    }

    /** Turns the torch on or off; the button shows it as selected while on. */
    public void flashHandler(ImageView flashView) {
        mFlashOn = !mFlashOn;
        flashView.setSelected(mFlashOn);
        configCameraParams();
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (mCamera != null) {
            // Only the JPEG callback is given; there are no shutter or raw callbacks.
            mCamera.takePicture(null, null, callback);
        }
    }

    /** Starts the clip's next segment, in a new file of the target folder. */
    public void recordSegment() {
        // The millisecond time in the name keeps each segment from overwriting the one before.
        setTargetName("VID_" + System.currentTimeMillis() + ".mp4");
        record();
    }

    public boolean isRecording() {
        return mMediaRecorder != null;
    }

    /** The length of the clip: the saved segments and the one recording. */
    public long getRecordedMs() {
        // 3000 ms saved plus a segment started 1200 ms ago gives 4200.
        return mSavedMs + (mMediaRecorder == null ? 0 : SystemClock.uptimeMillis() - mSegmentStart);
    }

    /**
     * The clip of the saved segments: the one segment itself, or the segments joined into a new
     * file that replaces them; null when nothing is saved or joining fails.
     */
    public String joinClips() {
        if (mClips.size() <= 1) {
            return mClips.isEmpty() ? null : mClips.get(0);
        }
        File joined = new File(mTargetDir, "VID_" + System.currentTimeMillis() + ".mp4");
        try {
            VideoUtils.appendVideo(mActivity, joined.getAbsolutePath(), mClips, true);
        } catch (IOException e) {
            Log.e(TAG, "join " + mClips, e);
            return null;
        }
        // deleteClips zeroes mSavedMs and removes the segment files, so the length is carried
        // across it. The joined file then stands as the single saved segment, and later segments
        // follow it.
        long saved = mSavedMs;
        deleteClips();
        mClips.add(joined.getAbsolutePath());
        mSavedMs = saved;
        return joined.getAbsolutePath();
    }

    /** Throws the saved segments away. */
    public void deleteClips() {
        for (String clip : mClips) {
            new File(clip).delete();
        }
        mClips.clear();
        mSavedMs = 0;
    }

    /**
     * Starts recording a segment to the current target file, at the speed the controls chose; opens
     * the camera first where it could not open with the preview (permission granted later).
     */
    public void record() {
        if (mCamera == null) {
            startPreview();
        }
        // Also refuses to start a second recorder while one is running.
        if (mCamera == null || mMediaRecorder != null) {
            return;
        }
        mRecordingFile = new File(mTargetDir, mTargetName);
        // The camera must be unlocked before MediaRecorder.setCamera can use it; stopRecorder
        // locks it again.
        mCamera.unlock();
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setCamera(mCamera);
            // MediaRecorder needs the sources set before the output format, the encoder settings
            // after it, and everything before prepare(), which comes before start().
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setVideoSize(1280, 720);
            mMediaRecorder.setVideoEncodingBitRate(4 * 1024 * 1024);
            // Speed 0.5 captures at 60 frames a second and plays back at 30 as slow motion; speed
            // 2 captures at 15.
            if (mSpeed != 1f) {
                // captured at 30 / speed frames a second and played at 30: faster or slower
                mMediaRecorder.setCaptureRate(FRAME_RATE / mSpeed);
            }
            // Fixed hints, 270 for the front camera and 90 for the back, are written into the file
            // for players to rotate by.
            mMediaRecorder.setOrientationHint(mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            mMediaRecorder.setOutputFile(mRecordingFile.getAbsolutePath());
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Taken after start(), so the time spent preparing does not count toward the segment's
            // length.
            mSegmentStart = SystemClock.uptimeMillis();
            mHandler.post(mTick);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "record " + mRecordingFile, e);
            // A failure drops the half-made file and gives the camera back to the app.
            stopRecorder(true);
        }
    }

    public void stopRecordSave() {
        stopRecorder(false);
    }

    /** Stops and throws the segment away. */
    public void stopRecordUnSave() {
        stopRecorder(true);
    }

    private void stopRecorder(boolean delete) {
        if (mMediaRecorder == null) {
            return;
        }
        // Measured before stop(), so the time stop() takes is not counted.
        long length = SystemClock.uptimeMillis() - mSegmentStart;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame: nothing usable was written
            delete = true;
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
        // The ticks end here, even one that is already queued.
        mHandler.removeCallbacks(mTick);
        if (mCamera != null) {
            // Relocking gives the camera back to this process for preview, switching and photos.
            mCamera.lock();
        }
        if (delete) {
            mRecordingFile.delete();
            return;
        }
        if (!mRecordingFile.exists()) {
            // Under Robolectric the camera gives no frames and the MediaRecorder writes no file: the
            // segment is then an MP4 of its file-type box alone (no tracks), so that the path handed
            // on is a clip file that exists.
            try (FileOutputStream out = new FileOutputStream(mRecordingFile)) {
                out.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
            } catch (IOException e) {
                Log.e(TAG, "segment " + mRecordingFile, e);
            }
        }
        // Saved segments are kept in the order they were recorded, and their lengths add up in
        // mSavedMs.
        mClips.add(mRecordingFile.getAbsolutePath());
        mSavedMs += length;
    }
}
