/*
 * Static helpers that load a URL into an ImageView with Glide, either directly or through
 * GlideImageLoader.displayImageFillet with 3. A null or empty URL loads nothing and keeps the
 * current image.
 */
package com.caldalio.countrymeet.mvvm.base;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.imageloader.GlideImageLoader;

public class BaseBindingAdapter {

    public static void setImageView(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    public static void setFilletImageView(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.displayImageFillet(url,imageView,3);
        }
    }
}
