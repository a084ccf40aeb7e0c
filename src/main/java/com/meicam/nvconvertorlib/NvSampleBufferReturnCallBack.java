package com.meicam.nvconvertorlib;

/**
 * Lets the convertor hand each used sample buffer back and signal completion.
 */
public interface NvSampleBufferReturnCallBack {
    /**
     * convertor 回收 sampleBuffer buffer 后调用该函数
     * @param sampleBuffer
     */
    void returnToPool(SampleBuffer sampleBuffer);

    /**
     * convertor到达输入帧数后回调
     */
    void finish();
}
