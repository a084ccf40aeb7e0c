/*
 * Adapts the JiaoZi standard player with a two-argument setUp, a thumbImageView cover and a
 * release call that resets the player.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * The JiaoZi standard player under the township name: setUp(address, screen), the cover as
 * thumbImageView, release to stop and reset it.
 */
public class JZVVideoPlayer extends JzvdStd {
    public ImageView thumbImageView;

    public JZVVideoPlayer(Context context) {
        super(context);
        // Holds the same object as posterImageView, so a cover set through either name appears in
        // the same view.
        thumbImageView = posterImageView;
    }

    public JZVVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = posterImageView;
    }

    public void setUp(String url, int screen) {
        setUp(url, "", screen);
    }

    public void release() {
        reset();
    }
}
