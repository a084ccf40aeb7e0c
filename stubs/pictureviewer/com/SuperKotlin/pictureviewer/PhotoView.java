// Stand-in for PictureViewer: an ImageView that reports taps on the photo
package com.SuperKotlin.pictureviewer;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private float mDownX;
    private float mDownY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Plain FIT_CENTER with no pinch or double-tap zoom, unlike the library's PhotoView.
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        setOnClickListener(listener == null ? null : v -> {
            RectF photo = new RectF();
            Drawable drawable = getDrawable();
            if (drawable != null) {
                photo.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                getImageMatrix().mapRect(photo);
                photo.offset(getPaddingLeft(), getPaddingTop());
            }
            float x = photo.width() > 0 ? (mDownX - photo.left) / photo.width() : 0f;
            float y = photo.height() > 0 ? (mDownY - photo.top) / photo.height() : 0f;
            // Fires even for taps outside the picture, where the library's PhotoView reports no
            // photo tap.
            listener.onPhotoTap(this, x, y);
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
