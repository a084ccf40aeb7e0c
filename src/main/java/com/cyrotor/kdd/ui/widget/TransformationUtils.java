/*
 * Glide target that shows a loaded bitmap, then sets its ImageView's height so the image keeps its
 * aspect ratio at the view's current width.
 */
package com.cyrotor.kdd.ui.widget;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;

    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        // 获得图片的宽高
        int width = resource.getWidth();
        int height = resource.getHeight();
        double mTargetWidth = target.getWidth();
        // The 0.1 factors cancel, leaving viewWidth / bitmapWidth: a 400x300 bitmap in an 800-wide
        // view gives ratio 2 and height 600, while a view not yet laid out has width 0 and gets
        // height 0.
        float ratio = (float) (mTargetWidth * 0.1) / (float) (width * 0.1);
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.height = (int) (height * ratio);
        target.setLayoutParams(layoutParams);
    }
}
