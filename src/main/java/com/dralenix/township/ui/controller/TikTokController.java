/*
 * Extends the base video controller so that a thumbnail image covers the video until playback
 * begins. initView finds the thumbnail in the controller view whose layout is named by
 * getLayoutId, and setPlayState shows or hides it as the player reports each state, so the lookup
 * must run before the first state change arrives.
 */
package com.dralenix.township.ui.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.ui.widget.BaseVideoController;
import com.dralenix.township.ui.widget.IjkVideoView2;

/**
 * 可上下滑动的视频播放的控制器
 */
public class TikTokController extends BaseVideoController {

    private ImageView thumb;

    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // The thumbnail is read from mControllerView after the base class has finished its own
        // setup, and setPlayState relies on this field being set.
        thumb = (ImageView) mControllerView.findViewById(R.id.iv_thumb);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // idle: show the thumbnail, playing: hide it once playback starts
        switch (playState) {
            case IjkVideoView2.STATE_IDLE:
                thumb.setVisibility(View.VISIBLE);
                break;
            case IjkVideoView2.STATE_PLAYING:
                thumb.setVisibility(View.GONE);
                // Other states leave the thumbnail as it was, so after a pause or a buffering
                // state it stays hidden until the player reports idle again.
                break;
        }
    }

    /**
     * Replaces the view that setPlayState toggles; the new view is not added to the controller
     * layout here.
     */
    public void setThumb(ImageView thumb) {
        this.thumb = thumb;
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }
}
