package com.dralenix.township.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The camera of the shooting screen: preview on a SurfaceView, photos, and video segments
 * recorded one by one to targetDir/targetName.
 */
public class MediaHelper implements SurfaceHolder.Callback {
    private static final String TAG = "MediaHelper";
    private final Activity mActivity;
    private File mTargetDir;
    private String mTargetName;
    private File mRecordingFile;
    private SurfaceHolder mSurfaceHolder;
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean mFlashOn;

    public MediaHelper(Activity activity) {
        mActivity = activity;
    }

    public void setTargetDir(File targetDir) {
        mTargetDir = targetDir;
    }

    public void setTargetName(String targetName) {
        mTargetName = targetName;
    }

    public String getTargetFilePath() {
        return new File(mTargetDir, mTargetName).getAbsolutePath();
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        mSurfaceHolder = surfaceView.getHolder();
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
        stopRecordUnSave();
        releaseCamera();
    }

    private void startPreview() {
        try {
            mCamera = Camera.open(mCameraId);
            mCamera.setDisplayOrientation(displayOrientation());
            configCameraParams();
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
        int degrees = mActivity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /** Continuous focus where the camera has it, and the torch as flashHandler left it. */
    public void configCameraParams() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        List<String> flashModes = params.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            params.setFlashMode(mFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        }
        mCamera.setParameters(params);
    }

    /** Switches between the back and the front camera. */
    public void autoChangeCamera() {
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
            mCamera.takePicture(null, null, callback);
        }
    }

    /** Starts recording a segment to the current target file. */
    public void record() {
        if (mCamera == null || mMediaRecorder != null) {
            return;
        }
        mRecordingFile = new File(mTargetDir, mTargetName);
        mCamera.unlock();
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setVideoSize(1280, 720);
            mMediaRecorder.setVideoEncodingBitRate(4 * 1024 * 1024);
            mMediaRecorder.setOrientationHint(mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            mMediaRecorder.setOutputFile(mRecordingFile.getAbsolutePath());
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "record " + mRecordingFile, e);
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
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame: nothing usable was written
            delete = true;
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (mCamera != null) {
            mCamera.lock();
        }
        if (delete && mRecordingFile != null) {
            mRecordingFile.delete();
        }
    }
}
