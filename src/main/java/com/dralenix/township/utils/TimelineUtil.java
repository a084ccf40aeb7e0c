/*
 * Every factory returns null whatever its arguments, and removeTimeline does nothing, so no
 * timeline is ever created or released here.
 */
package com.dralenix.township.utils;

import com.meicam.sdk.NvsTimeline;

/**
 * Builds editing timelines on the Meishe engine. The engine here opens no media, so a timeline
 * over a video file can't be made and these answer null, which callers treat as a failed load.
 */
public class TimelineUtil {

    public static NvsTimeline initTimelineByVideoPath(String path) {
        // Passes width and height 0; the three-argument form ignores both.
        return initTimelineByVideoPath(path, 0, 0);
    }

    public static NvsTimeline initTimelineByVideoPath(String path, int width, int height) {
        return null;
    }

    /** A timeline over the clips being edited; null for the same reason. */
    public static NvsTimeline createTimeline() {
        return null;
    }

    public static void removeTimeline(NvsTimeline timeline) {
    }
}
