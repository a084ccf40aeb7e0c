/*
 * Pairs a byte buffer with a timestamp in microseconds; both fields are public and mutable.
 */
package com.meicam.nvconvertorlib;

import java.nio.ByteBuffer;

/**
 * One encoded sample passed to the convertor, with its presentation time; returned to its pool
 * through NvSampleBufferReturnCallBack once used.
 */
public class SampleBuffer {
    public ByteBuffer buffer;
    public long presentationTimeUs;
}
