/*
 * Shrinks this view's width linearly from its measured width to zero over a given duration. A
 * pre-draw listener records the width before each draw and notifies the listener whenever it reads
 * zero. startAnimator should run after layout, so the recorded width is nonzero.
 */
package com.dralenix.township.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

public class VideoTimeView extends View {

    private Animator animator;
    private int viewWidth;
    private VideoTimeViewListen mVideoTimeViewListen;


    public VideoTimeView(Context context) {
        this(context, null);
    }

    public void setmVideoTimeViewListen(VideoTimeViewListen mVideoTimeViewListen) {
        this.mVideoTimeViewListen = mVideoTimeViewListen;
    }

    public VideoTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver
                .OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                viewWidth = getMeasuredWidth();
                // Fires on every pre-draw pass while the width is zero, so the callback can repeat
                // after the animation ends.
                if(viewWidth == 0 && mVideoTimeViewListen!=null) mVideoTimeViewListen.onVideoTimeViewListen();
                return true;
            }
        });
    }

    /**
     * Setter behind the "layoutWidth" animation; needs existing layout params, so the view must
     * already have a parent.
     */
    public void setLayoutWidth(int width) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    public void startAnimator(long videoDuration) {

        // "layoutWidth" drives setLayoutWidth, shrinking the view to zero width
        animator = ObjectAnimator.ofInt(this, "layoutWidth", viewWidth, 0);
        // For example, 300 px over 3000 ms shrinks about 100 px per second.
        animator.setDuration(videoDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void stopAnimator() {
        // Throws NullPointerException if startAnimator was never called.
        animator.cancel();
    }

    public interface VideoTimeViewListen {
        void onVideoTimeViewListen();
    }
}
