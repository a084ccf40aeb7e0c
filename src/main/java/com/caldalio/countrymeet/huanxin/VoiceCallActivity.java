package com.caldalio.countrymeet.huanxin;

public class VoiceCallActivity extends CallActivity {

    @Override
    protected String callName() {
        return "语音通话";
    }
}
