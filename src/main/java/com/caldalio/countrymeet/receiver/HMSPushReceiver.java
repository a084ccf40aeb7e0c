/*
 * Receives the push token issued by the HMS push service and forwards it to the chat server
 * through EMClient, ignoring null or empty tokens.
 */
package com.caldalio.countrymeet.receiver;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;

public class HMSPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
        Log.d("HWHMSPush", "register huawei hms push token success token:" + token);
        if(token == null || token.equals("")){
            Log.d("HWHMSPush", "register huawei hms push token fail!");
            return;
        }

        Log.d("HWHMSPush", "register huawei hms push token success token:" + token);
        // The token is forwarded only if the client has logged in before; otherwise it is dropped.
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        }
    }
}
