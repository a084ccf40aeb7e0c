/*
 * A Glide BitmapTransformation that either crops the image to a circle or rounds its corners. The
 * constructor turns the radius from dp into pixels once, with the system's density; the circle
 * constructor leaves the radius at 0. equals, hashCode and updateDiskCacheKey all depend on radius
 * and circle, which lets Glide tell transforms apart in its memory and disk caches.
 */
package com.dralenix.township.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: rounded corners of the given radius in dp, or (given true) a circle.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.dralenix.township.utils.GlideRoundTransform";
    private final int radius;
    private final boolean circle;

    public GlideRoundTransform(Context context, int dp) {
        // Truncated, not rounded: 5 dp at density 2.75 gives 13 px.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
        this.circle = false;
    }

    public GlideRoundTransform(Context context, boolean circle) {
        this.radius = 0;
        this.circle = circle;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (circle) {
            return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        }
        // With no circle and no radius the bitmap passes through untouched, as when the second
        // constructor is given false.
        if (radius <= 0) {
            return toTransform;
        }
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius
                && ((GlideRoundTransform) o).circle == circle;
    }

    @Override
    public int hashCode() {
        return (ID + radius + circle).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + circle).getBytes(Charset.forName("UTF-8")));
    }
}
