package com.caldalio.countrymeet.ui.release;

/**
 * 拍视频, the recorder the publish buttons start: ReleaseVideoActivity's recording screen
 * (VideoViewFragment), which hands the clip to NewPostActivity together with the extras this screen
 * was started with (module, circle) and closes once the moment is released.
 */
public class AliyunVideoRecorderActivity extends ReleaseVideoActivity {
}
