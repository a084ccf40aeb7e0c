package com.cyrotor.kdd.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that shows the loaded bitmap and then resizes the ImageView's width to follow the
 * bitmap's proportions, keeping its height.
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private ImageView target;

    public TransformationUtils(ImageView view) {
        super(view);
        this.target=view;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        //计算出图片显示在ImageView上的宽
        int srcWidth =resource.getWidth();
        int srcHeight = resource.getHeight();
        //由于ImageView固定了高，所以只需要计算出显示的宽
        double toHeight = this.target.getHeight();
        double sca = srcHeight;
        // The two 0.1 factors cancel, so this is view height over bitmap height. With a 300 px view
        // and a 600 px bitmap it gives 0.5. A view not yet laid out has height 0, so the width
        // becomes 0.
        float hscale = (float)(toHeight * 0.1)/(float)(sca * 0.1);
        ViewGroup.LayoutParams layoutParams = this.target.getLayoutParams();
        layoutParams.width= (int) (srcWidth * hscale);
        this.target.setLayoutParams(layoutParams);
    }
}
