/*
 * Video controller that adds no controls of its own. Each playback call (toggle, pause, start)
 * goes straight to the control wrapper held by the base class, and showNetWarning returns false.
 */
package com.caldalio.countrymeet.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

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
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }

    @Override
    public void togglePlay() {
        mControlWrapper.togglePlay();
    }

    public void pause() {
        mControlWrapper.pause();
    }

    public void start() {
        mControlWrapper.start();
    }
}
