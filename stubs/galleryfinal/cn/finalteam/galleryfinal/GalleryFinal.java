// Stand-in for GalleryFinal (fork): opens the photo picker or the camera and calls back with the chosen photos
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    private static CoreConfig sCoreConfig;
    private static boolean sGetVideos;
    static OnHanlderResultCallback sCallback;
    static int sRequestCode;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    /** Whether the picker lists videos next to the images. */
    public static void setGetVideos(boolean getVideos) {
        sGetVideos = getVideos;
    }

    public static synchronized CoreConfig getCoreConfig() {
        if (sCoreConfig == null) {
            sCoreConfig = new CoreConfig(appContext());
        }
        return sCoreConfig;
    }

    /**
     * forceCrop is ignored in this stub, so the picker opens as a plain one-photo pick with no
     * crop step, whereas GalleryFinal's force-crop option sends the single chosen photo straight
     * into cropping.
     */
    public static void openGallerySingle(int requestCode, boolean forceCrop, OnHanlderResultCallback callback) {
        open(requestCode, 1, false, callback);
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        open(requestCode, maxSize, false, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, 1, true, callback);
    }

    private static void open(int requestCode, int max, boolean camera, OnHanlderResultCallback callback) {
        Context context = appContext();
        if (context == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "请先初始化GalleryFinal");
            }
            return;
        }
        sCallback = callback;
        sRequestCode = requestCode;
        context.startActivity(new Intent(context, PhotoSelectActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(PhotoSelectActivity.EXTRA_MAX, max)
                .putExtra(PhotoSelectActivity.EXTRA_VIDEOS, sGetVideos)
                .putExtra(PhotoSelectActivity.EXTRA_CAMERA, camera));
    }

    /** The library is never given a context by the app, so it takes the running Application. */
    static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
