/*
 * Runs a scan loop. Once the preview surface exists, openCamera opens the camera through the
 * shared CameraManager, starts the preview and asks for one frame. onPreviewFrame decodes that
 * frame and either returns the text or asks for the next one. hasSurface links the surface
 * callbacks to onResume, so the camera only opens onto a surface that exists. onPause always
 * closes the camera, so coming back from the background opens it again. Any failure to open it
 * ends the screen with a toast.
 */
package com.caldalio.countrymeet.ui.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.ui.qrcode.zxing.CameraManager;
import com.dralenix.township.ui.activity.NewCaptureActivity;
import com.dralenix.township.utils.Constant;
import com.dralenix.township.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫一扫: the scan screen (back and flash buttons as NewCaptureActivity binds them) with the back camera's
 * preview; each preview frame is read with ZXing and the first QR code found goes back to the caller as
 * Constant.SCAN_RESULT.
 */
public class CaptureActivity extends NewCaptureActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private SurfaceView previewView;
    private boolean hasSurface;
    /**
     * One reader serves every frame. It is reset after each attempt so that nothing from one frame
     * carries into the next.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    public void createdViewByBase(Bundle savedInstanceState) {
        super.createdViewByBase(savedInstanceState);
        previewView = findViewById(R.id.preview_view);
        previewView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the surface doesn't exist yet, so surfaceCreated does the opening. This
        // branch covers a resume where the surface outlived the pause.
        if (hasSurface) {
            openCamera(previewView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        CameraManager.get().closeDriver();
        super.onPause();
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
            CameraManager.get().startPreview();
            CameraManager.get().requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            ToastUtil.showToastShort("无法打开相机");
            finish();
        }
    }

    /** A frame as the camera gives it (its luminance plane first): a QR code ends the scan, else the next frame is read. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The luminance source reads the frame's first width × height bytes, uncropped and
            // unmirrored. For example, a 1280×720 preview uses 921 600 bytes.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
                    size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            // The camera is released at once here rather than waiting for onPause.
            CameraManager.get().closeDriver();
            setResult(RESULT_OK, new Intent().putExtra(Constant.SCAN_RESULT, text));
            finish();
        } catch (ReaderException e) {
            // No code was found. The callback is one-shot, so without this request the scan would
            // stop at this frame.
            CameraManager.get().requestPreviewFrame(this);
        } finally {
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
