/*
 * Keeps the scan camera behind one process-wide instance. init must run before get, which returns
 * null until then, and later init calls keep the first context. openDriver, startPreview and
 * requestPreviewFrame are called in that order. closeDriver releases the camera and can be called
 * any number of times.
 */
package com.caldalio.countrymeet.ui.qrcode.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 说明：扫码相机管理：打开后置相机并预览到扫码界面，逐帧交给解码，闪光灯开关作用在相机上
 */
public final class CameraManager {
    private static CameraManager cameraManager;
    private final Context context;
    private Camera camera;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** Opens the back camera, its preview shown on the holder's surface. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // Calling this again while the camera is open keeps it and only rebinds the surface.
        if (camera == null) {
            // Camera.open() opens the first back-facing camera. It returns null on a device with
            // none, and that case becomes an IOException.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        // Needs openDriver first, because unlike the other methods it has no null check.
        camera.startPreview();
    }

    /** The next preview frame goes to the callback (one frame a request). */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public void turnLightOn() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void turnLightOff() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            // The parameters are read, changed and written back. Nothing happens while the camera
            // is closed.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
