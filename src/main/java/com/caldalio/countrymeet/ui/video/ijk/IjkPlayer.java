/*
 * Base for player kernels that stores the application context instead of the one passed in, so a
 * kernel does not hold on to an Activity.
 */
package com.caldalio.countrymeet.ui.video.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * 说明：VideoView 的 ijk 播放内核类型
 */
public abstract class IjkPlayer extends AbstractPlayer {
    protected Context mAppContext;

    public IjkPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }
}
