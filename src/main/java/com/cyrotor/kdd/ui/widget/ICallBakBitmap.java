/*
 * A single callback that carries the Bitmap of the tapped image to the implementer.
 */
package com.cyrotor.kdd.ui.widget;

import android.graphics.Bitmap;

/**
 * Hands back the bitmap of a tapped image.
 */
public interface ICallBakBitmap {
    void onImageViewClick(Bitmap bitmap);
}
