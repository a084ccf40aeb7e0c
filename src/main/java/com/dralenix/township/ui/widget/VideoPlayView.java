/*
 * A thin layer over IjkVideoView2's setUrl, start, pause and release calls. The cover image is
 * added at construction to fill the view.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A list row's video player: an IjkVideoView2 with a cover picture (thumbImageView) over it and
 * a play/pause toggle.
 */
public class VideoPlayView extends IjkVideoView2 {
    public ImageView thumbImageView;

    public VideoPlayView(Context context) {
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is appended last, so it draws over children added to the view before it.
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String path) {
        setUrl(path);
    }

    /** Plays the address from the start. */
    public void start(String path) {
        // Calls release before setting the new address, so playback begins again from the start.
        release();
        setUrl(path);
        start();
    }

    /** Pauses while playing, plays otherwise. */
    public void restartAndpause() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }
}
