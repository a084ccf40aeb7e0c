// Stand-in for the tangyx FFmpeg wrapper: the native ffmpeg library is absent, so every command fails
package com.tangyx.video.ffmpeg;

import android.util.Log;

public class FFmpegRun {

    /** Returns ffmpeg's exit code; -1 since no ffmpeg runs here. */
    public static int run(String[] commands) {
        Log.w("FFmpegRun", "ffmpeg not available: " + String.join(" ", commands));
        return -1;
    }
}
