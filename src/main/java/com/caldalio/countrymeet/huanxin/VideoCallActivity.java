/*
 * Video variant of the call screen: it places a video call and, once the shared screen is built,
 * shows both camera surfaces and hands them to the call manager.
 */
package com.caldalio.countrymeet.huanxin;

import android.os.Bundle;
import android.view.View;

import com.caldalio.countrymeet.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;

public class VideoCallActivity extends CallActivity {

    @Override
    protected String callName() {
        return "视频通话";
    }

    @Override
    protected void makeCall(String username, String ext) throws HyphenateException {
        EMClient.getInstance().callManager().makeVideoCall(username, ext);
    }

    /** The call shows the other side full screen and the user's own camera in the corner. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VoiceCallActivity never touches these two surfaces; only this screen makes them visible.
        EMCallSurfaceView localSurface = findViewById(R.id.local_surface);
        EMCallSurfaceView oppositeSurface = findViewById(R.id.opposite_surface);
        localSurface.setVisibility(View.VISIBLE);
        oppositeSurface.setVisibility(View.VISIBLE);
        // Runs after super.onCreate, which sets the layout and, for an outgoing call, has already
        // placed the call.
        EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface);
    }
}
