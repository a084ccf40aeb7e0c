// Stand-in for the tangyx FFmpeg wrapper: builds ffmpeg command lines
package com.tangyx.video.ffmpeg;

public class FFmpegCommands {

    /** Copies the audio stream of a video into outputPath, leaving the video out. */
    public static String[] extractAudio(String videoPath, String outputPath) {
        return new String[]{"ffmpeg", "-y", "-i", videoPath, "-acodec", "copy", "-vn", outputPath};
    }
}
