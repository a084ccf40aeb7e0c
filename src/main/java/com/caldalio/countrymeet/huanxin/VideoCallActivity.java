package com.caldalio.countrymeet.huanxin;

public class VideoCallActivity extends CallActivity {

    @Override
    protected String callName() {
        return "视频通话";
    }
}
