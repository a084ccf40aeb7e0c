/*
 * A base receiver whose onReceive only logs the broadcast's action, leaving all handling to
 * subclasses.
 */
package com.dralenix.township.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receiver the screens register for system broadcasts (network changes); subclasses act on them
 * after calling super.
 */
public class GlobalReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent logs as "received null" instead of throwing.
        Log.d("GlobalReceiver", "received " + (intent == null ? null : intent.getAction()));
    }
}
