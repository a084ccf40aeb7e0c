/*
 * Extends the standard JZVideo player with a mute flag that is pushed to the media interface
 * whenever it changes and again once playback is prepared.
 */
package com.caldalio.countrymeet.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * 说明：动态列表里的视频播放器，可静音；thumbImageView 为封面
 */
public class MomentItemVideo extends JzvdStd {
    public ImageView thumbImageView;
    private boolean mMute;

    public MomentItemVideo(Context context) {
        super(context);
    }

    public MomentItemVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Assigned after super.init, once the player has created posterImageView, so both names
        // point to the same view.
        thumbImageView = posterImageView;
    }

    public boolean isMute() {
        return mMute;
    }

    public void setMute(boolean mute) {
        mMute = mute;
        applyVolume();
    }

    /**
     * 详情页播放：打开声音
     */
    public void setType() {
        setMute(false);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Applied again here because the flag may have been set before a media interface existed,
        // when applyVolume had nothing to act on.
        applyVolume();
    }

    private void applyVolume() {
        if (mediaInterface != null) {
            float volume = mMute ? 0f : 1f;
            mediaInterface.setVolume(volume, volume);
        }
    }
}
