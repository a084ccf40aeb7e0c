// Stand-in for the Meishe SDK: a video track, empty here
package com.meicam.sdk;

public class NvsVideoTrack {

    public int getClipCount() {
        return 0;
    }

    public NvsVideoClip getClipByIndex(int index) {
        return null;
    }
}
