// Stand-in for Hyphenate IM SDK: audio/video calls; no call service runs here, so there is never a current call
package com.hyphenate.chat;

public class EMCallManager {
    public EMCallSession getCurrentCallSession() {
        return null;
    }
}
