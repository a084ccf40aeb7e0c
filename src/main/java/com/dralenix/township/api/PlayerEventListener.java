/*
 * Receives video player events: prepared, completion, error, video size changes, and info codes
 * with extra data.
 */
package com.dralenix.township.api;

/**
 * 视频播放事件的监听
 *
 */
public interface PlayerEventListener {
    /**
     * 视频准备播放
     */
    void onPrepared();

    /**
     * 视频播放完成
     */
    void onCompletion();

    /**
     * 播放错误
     */
    void onError();

    void onVideoSizeChanged(int width, int height);

    void onInfo(int what, int extra);
}
