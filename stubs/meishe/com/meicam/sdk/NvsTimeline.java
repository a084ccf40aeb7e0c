// Stand-in for the Meishe SDK: a timeline with no tracks, since no media can be opened here
package com.meicam.sdk;

public class NvsTimeline {

    public long getDuration() {
        return 0;
    }

    /** Reports failure: the engine that draws watermarks is absent. */
    public boolean addWatermark(String watermarkFilePath, int displayWidth, int displayHeight, float opacity,
                                int position, int marginX, int marginY) {
        return false;
    }

    public NvsVideoTrack getVideoTrackByIndex(int index) {
        return null;
    }
}
