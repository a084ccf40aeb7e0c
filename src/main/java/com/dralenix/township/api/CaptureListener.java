package com.dralenix.township.api;

/**
 * Callbacks from the capture control for photo and video recording events.
 */
public interface  CaptureListener {
    /**
     * Desc  录制结束了
     * Param [time]
     */
    void recordEnd(long time);

    /**
     * Desc 录制开始了
     * Param []
     */
    void recordStart();

    /**
     * Desc 录制短
     * Param [time]
     */
    void recordShort(long time);

    /**
     * Desc 录制错误
     * Param []
     */
    void recordError();

    /**
     * Desc 拍照监听
     * Param []
     */
    void takePictures();

    /**
     * Desc 录制缩放
     * Param [zoom]
     */
    void recordZoom(float zoom);
}
