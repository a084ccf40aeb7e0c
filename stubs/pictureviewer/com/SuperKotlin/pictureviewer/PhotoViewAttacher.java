// Stand-in for PictureViewer: holds the photo-tap callback of PhotoView
package com.SuperKotlin.pictureviewer;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /** x and y are the tap's place on the photo, as fractions of its width and height. */
        void onPhotoTap(View view, float x, float y);
    }
}
