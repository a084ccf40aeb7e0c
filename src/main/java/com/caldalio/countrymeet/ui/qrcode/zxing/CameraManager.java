package com.caldalio.countrymeet.ui.qrcode.zxing;

import android.content.Context;

/**
 * 说明：扫码相机管理（此处没有相机：只记录闪光灯开关）
 */
public final class CameraManager {
    private static CameraManager cameraManager;
    private final Context context;
    private boolean lightOn;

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

    public void turnLightOn() {
        lightOn = true;
    }

    public void turnLightOff() {
        lightOn = false;
    }

    public boolean isLightOn() {
        return lightOn;
    }
}
