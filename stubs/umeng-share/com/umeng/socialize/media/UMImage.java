// Stand-in for UMeng share SDK: an image to share (a resource, URL, file or bitmap; nothing is shared here)
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage {
    public enum CompressStyle {SCALE, QUALITY}

    public CompressStyle compressStyle = CompressStyle.SCALE;

    /**
     * The arguments are dropped; UMeng's UMImage keeps them for sharing.
     */
    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
