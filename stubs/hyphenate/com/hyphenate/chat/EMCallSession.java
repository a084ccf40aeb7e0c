// Stand-in for Hyphenate IM SDK: a call, its extension text, whether it was answered and the views its video shows in
package com.hyphenate.chat;

import com.hyphenate.media.EMCallSurfaceView;

public class EMCallSession {
    private final String ext;
    EMCallSurfaceView localView;
    EMCallSurfaceView oppositeView;
    boolean accepted;

    EMCallSession(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }
}
