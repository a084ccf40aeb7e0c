// Stand-in for Hyphenate IM SDK: hears the other side answer the current call, or end it (refused when it was never answered)
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState {ACCEPTED, DISCONNECTED}

    enum CallError {ERROR_NONE, REJECTED}

    void onCallStateChanged(CallState callState, CallError error);
}
