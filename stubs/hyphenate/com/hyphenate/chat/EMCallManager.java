// Stand-in for Hyphenate IM SDK: audio/video calls; no call service runs here: a call made or one that reaches the signed-in user becomes the current session, holding the video views it is given, until it ends; the call-state listeners hear the other side answer or end it
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    static final int NO_ACTIVE_CALL = 803;
    static final int CALL_BUSY = 804;

    private final List<EMCallStateChangeListener> callStateListeners = new CopyOnWriteArrayList<>();
    private EMCallSession currentSession;

    public synchronized EMCallSession getCurrentCallSession() {
        return currentSession;
    }

    /**
     * A call from {@code from} ("video" or "voice") reaches the signed-in user: it becomes the current session and
     * is broadcast in the app's package as {@code <package>.action.incomingcall} with "from", "type" and "to".
     * A signed-out user or one already in a call doesn't get it (false).
     */
    public boolean receiveCall(Context context, String from, String type, String ext) {
        String to = EMClient.getInstance().getCurrentUser();
        synchronized (this) {
            if (to == null || currentSession != null) {
                return false;
            }
            currentSession = new EMCallSession(ext);
        }
        context.sendBroadcast(new Intent(context.getPackageName() + ".action.incomingcall")
                .setPackage(context.getPackageName())
                .putExtra("from", from).putExtra("type", type).putExtra("to", to));
        return true;
    }

    /** The signed-in user calls {@code username}: the call is the current session until it ends. */
    public void makeVoiceCall(String username, String ext) throws HyphenateException {
        // The username is ignored in this stub, so nobody is rung, unlike the SDK, which places
        // the call to that user.
        makeCall(ext);
    }

    public void makeVideoCall(String username, String ext) throws HyphenateException {
        // The username is ignored here too.
        makeCall(ext);
    }

    private synchronized void makeCall(String ext) throws HyphenateException {
        EMClient.getInstance().checkLoggedIn();
        if (currentSession != null) {
            throw new HyphenateException(CALL_BUSY, "already in a call");
        }
        currentSession = new EMCallSession(ext);
    }

    /** The views the current video call shows its two sides in. */
    public synchronized void setSurfaceView(EMCallSurfaceView localView, EMCallSurfaceView oppositeView) {
        // The views are only held in this stub and nothing is drawn in them, unlike the SDK, which
        // renders the local and remote video there.
        if (currentSession != null) {
            currentSession.localView = localView;
            currentSession.oppositeView = oppositeView;
        }
    }

    private void checkActiveCall() throws HyphenateException {
        if (currentSession == null) {
            throw new HyphenateException(NO_ACTIVE_CALL, "no active call");
        }
    }

    public synchronized void answerCall() throws HyphenateException {
        checkActiveCall();
        currentSession.accepted = true;
    }

    public synchronized void endCall() throws HyphenateException {
        checkActiveCall();
        currentSession = null;
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        callStateListeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        callStateListeners.remove(listener);
    }

    /** The other side answers the current call. */
    public void answerCallOnOtherSide() throws HyphenateException {
        synchronized (this) {
            checkActiveCall();
            currentSession.accepted = true;
        }
        reportCallState(CallState.ACCEPTED, CallError.ERROR_NONE);
    }

    /** The other side ends the current call: hangs up, or refuses it while it is not answered. */
    public void endCallOnOtherSide() throws HyphenateException {
        boolean accepted;
        synchronized (this) {
            checkActiveCall();
            accepted = currentSession.accepted;
            currentSession = null;
        }
        reportCallState(CallState.DISCONNECTED, accepted ? CallError.ERROR_NONE : CallError.REJECTED);
    }

    private void reportCallState(CallState callState, CallError error) {
        for (EMCallStateChangeListener listener : callStateListeners) {
            listener.onCallStateChanged(callState, error);
        }
    }
}
