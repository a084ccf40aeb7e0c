package com.dralenix.township.api;

/**
 *
 * 主要功能:当VideoPlayer播放状态发生变化时，回调监听
 */
public interface OnVideoViewStateChangeListener {
    /**播放器播放状态发生变化*/
    void onPlayerStateChanged(int playerState);
    /**播放状态发生变化*/
    void onPlayStateChanged(int playState);
}
