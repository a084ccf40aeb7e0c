// Stand-in for Huawei HMS push: no HMS here; a broadcast carrying "device_token" (text or bytes) is handed to onToken
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object token = intent.getExtras() == null ? null : intent.getExtras().get("device_token");
        if (token instanceof byte[]) {
            token = new String((byte[]) token, StandardCharsets.UTF_8);
        }
        if (token instanceof String) {
            onToken(context, (String) token, intent.getExtras());
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
