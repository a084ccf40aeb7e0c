/*
 * Keeps the compile entry point that callers use; compileVideo ignores all its arguments and
 * always returns false, so every caller sees a failed render.
 */
package com.dralenix.township.utils;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

/**
 * Renders a timeline range to a video file. The engine here compiles nothing, so this reports
 * false and no state change follows.
 */
public class VideoCompileUtil {

    public static boolean compileVideo(NvsStreamingContext context, NvsTimeline timeline, String outputPath,
                                       long startTime, long endTime) {
        return false;
    }
}
