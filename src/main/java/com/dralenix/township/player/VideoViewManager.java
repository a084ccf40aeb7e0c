/*
 * Holds at most one video view, in a single eagerly built instance. Screens hand it their player,
 * and releaseVideoPlayer later calls release() on that player and forgets it.
 */
package com.dralenix.township.player;

import com.dralenix.township.ui.widget.IjkVideoView2;

/**
 * Knows the video view that played last, so that leaving the app can release it.
 */
public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private IjkVideoView2 currentVideoPlayer;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    /**
     * Replaces whatever view was held; the earlier one is not released here.
     */
    public void setCurrentVideoPlayer(IjkVideoView2 player) {
        currentVideoPlayer = player;
    }

    public void releaseVideoPlayer() {
        if (currentVideoPlayer != null) {
            currentVideoPlayer.release();
            // Clearing the field makes a second call do nothing.
            currentVideoPlayer = null;
        }
    }
}
