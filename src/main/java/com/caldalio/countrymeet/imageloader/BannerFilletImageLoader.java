/*
 * Banner loader whose images are center-cropped with corners rounded by 5 dp, through
 * GlideImageLoader.displayImageFillet.
 */
package com.caldalio.countrymeet.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 说明：圆角轮播图片
 */
public class BannerFilletImageLoader extends GlideImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        displayImageFillet(path, imageView, 5);
    }
}
