// Stand-in for the Meishe SDK: the engine handle; the native engine is absent, so nothing is captured, played or compiled
package com.meicam.sdk;

import android.content.Context;

public class NvsStreamingContext {

    private static NvsStreamingContext sInstance;
    private StreamingEngineCallback mStreamingEngineCallback;

    public interface StreamingEngineCallback {
        void onStreamingEngineStateChanged(int state);

        void onFirstVideoFramePresented(NvsTimeline timeline);
    }

    public interface CaptureDeviceCallback {
        void onCaptureDeviceCapsReady(int captureDeviceIndex);

        void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex);

        void onCaptureDevicePreviewStarted(int captureDeviceIndex);

        void onCaptureDeviceError(int captureDeviceIndex, int errorCode);

        void onCaptureDeviceStopped(int captureDeviceIndex);

        void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int captureDeviceIndex);

        void onCaptureRecordingError(int captureDeviceIndex);
    }

    /**
     * The license path and flags are ignored here, while the real SDK checks the license file.
     */
    public static synchronized NvsStreamingContext init(Context context, String licenseFilePath, int flags) {
        if (sInstance == null) {
            sInstance = new NvsStreamingContext();
        }
        return sInstance;
    }

    /** The context made by init, or null before it. */
    public static synchronized NvsStreamingContext getInstance() {
        return sInstance;
    }

    /** 1 when the AR (face) module is present; it never is here. */
    public static int hasARModule() {
        return 0;
    }

    public static boolean initHumanDetection(Context context, String modelFilePath, String licenseFilePath, int features) {
        return false;
    }

    public void setStreamingEngineCallback(StreamingEngineCallback callback) {
        // The callback is stored only and nothing here ever calls it, while the real engine
        // reports state changes through it.
        mStreamingEngineCallback = callback;
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return 0;
    }
}
