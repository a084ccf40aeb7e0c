/*
 * Loads images with Glide into ImageViews. The instance method serves as the banner's loader, and
 * the static methods cover list images, rounded images and avatars. Each call starts its own Glide
 * request, bound to the given context or the view's context, with a default placeholder unless one
 * is passed in.
 */
package com.caldalio.countrymeet.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caldalio.countrymeet.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 说明：Glide 图片加载（轮播图、列表图片、头像）
 */
public class GlideImageLoader extends ImageLoader {

    /**
     * 轮播图片
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The scale type is set before loading, so the placeholder and the image are both cropped
        // to fill the view.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).placeholder(R.mipmap.ico_default_post).into(imageView);
    }

    /**
     * Same as the banner load, but it keeps whatever scale type the view already has.
     */
    public void displayImageNormal(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.ico_default_post).into(imageView);
    }

    public static void displayImage(Object path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(path).placeholder(R.mipmap.ico_default_post).into(imageView);
    }

    /**
     * Caller picks both the placeholder and the image shown when the load fails.
     */
    public static void displayImage(Object path, ImageView imageView, int placeholder, int error) {
        Glide.with(imageView.getContext()).load(path).placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * 圆角图片，radius 单位 dp
     */
    public static void displayImageFillet(Object path, ImageView imageView, int radius) {
        // Converts dp to pixels with rounding: 5 dp at density 3.0 gives 5 × 3.0 + 0.5 = 15.5, so
        // 15 px. Math.max keeps the corner radius at least 1 px, so 0 dp still yields 1.
        int px = (int) (radius * imageView.getResources().getDisplayMetrics().density + 0.5f);
        Glide.with(imageView.getContext()).load(path)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1)))
                .placeholder(R.mipmap.ico_default_post).into(imageView);
    }

    /**
     * 头像
     */
    public static void displayHeader(Object path, ImageView imageView) {
        // dontAnimate shows the avatar without a transition. The error image equals the
        // placeholder, so a failed load still shows the default round head.
        Glide.with(imageView.getContext()).load(path).dontAnimate()
                .placeholder(R.mipmap.icon_circle_head_default)
                .error(R.mipmap.icon_circle_head_default).into(imageView);
    }
}
