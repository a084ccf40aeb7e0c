// Stand-in for Hyphenate IM SDK: audio/video calls; no call service runs here: a call that reaches the signed-in user becomes the current session until it ends
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.exceptions.HyphenateException;

public class EMCallManager {
    static final int NO_ACTIVE_CALL = 803;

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

    private void checkActiveCall() throws HyphenateException {
        if (currentSession == null) {
            throw new HyphenateException(NO_ACTIVE_CALL, "no active call");
        }
    }

    public synchronized void answerCall() throws HyphenateException {
        checkActiveCall();
    }

    public synchronized void endCall() throws HyphenateException {
        checkActiveCall();
        currentSession = null;
    }
}
