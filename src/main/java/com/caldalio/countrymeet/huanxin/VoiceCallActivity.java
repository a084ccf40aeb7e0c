/*
 * Voice variant of the call screen: it supplies the label and places a voice call; all screen
 * handling is the base class's.
 */
package com.caldalio.countrymeet.huanxin;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

public class VoiceCallActivity extends CallActivity {

    @Override
    protected String callName() {
        return "语音通话";
    }

    @Override
    protected void makeCall(String username, String ext) throws HyphenateException {
        EMClient.getInstance().callManager().makeVoiceCall(username, ext);
    }
}
