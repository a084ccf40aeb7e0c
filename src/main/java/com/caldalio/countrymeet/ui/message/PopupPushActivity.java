/*
 * Handles taps on system notifications through the push SDK's AndroidPopupActivity, forwarding the
 * notification's extra map to LaunchActivity.
 */
package com.caldalio.countrymeet.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.caldalio.countrymeet.ui.start.LaunchActivity;
import com.google.gson.Gson;

import java.util.Map;

public class PopupPushActivity  extends AndroidPopupActivity {
    static final String TAG = "PopupPushActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        Log.d(TAG, "OnMiPushSysNoticeOpened, title: " + title + ", content: " + summary + ", extMap: " + extMap);
        Intent intent = new Intent(this, LaunchActivity.class);
        // The map travels as one JSON string under the key extMap, so the receiver must parse it
        // back.
        intent.putExtra("extMap",new Gson().toJson(extMap));
        this.startActivity(intent);
        // Finishing right after starting LaunchActivity keeps this screen from staying in the back
        // stack.
        finish();
    }
}
