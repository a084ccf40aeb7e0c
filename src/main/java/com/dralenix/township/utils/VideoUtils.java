/*
 * Concatenates MP4 clips with MediaMuxer. Each clip's video samples, and optionally its audio
 * samples, are copied through MediaUtil into one output. Every clip is shifted by a running time
 * offset so that it follows the clip before it.
 */
package com.dralenix.township.utils;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMuxer;

import java.io.IOException;
import java.util.List;

/**
 * Joins recorded clips into one video.
 */
public class VideoUtils {
    /** Gap put between two clips, about one frame. */
    private static final long CLIP_GAP_US = 33_000;

    /**
     * Writes the clips one after another into targetPath; withAudio keeps their sound too. The
     * tracks take the formats of the first clip, so the clips must come from the same recorder.
     */
    public static void appendVideo(Context context, String targetPath, List<String> paths, boolean withAudio) throws IOException {
        // Created before the try so the finally block can always release it; any runtime error
        // from the media classes is rethrown as an IOException that names the target.
        MediaMuxer muxer = new MediaMuxer(targetPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            int videoTrack = -1;
            int audioTrack = -1;
            // Time shift in microseconds for the current clip; it grows after each clip by the
            // clip's larger copy result plus CLIP_GAP_US.
            long offset = 0;
            for (int i = 0; i < paths.size(); i++) {
                // Two extractors per clip, each with its own read position, so the video track and
                // the audio track can each be read from the start.
                MediaExtractor video = new MediaExtractor();
                MediaExtractor audio = new MediaExtractor();
                try {
                    video.setDataSource(paths.get(i));
                    audio.setDataSource(paths.get(i));
                    // A negative index means the clip has no such track; with withAudio false, the
                    // audio side is skipped outright.
                    int v = MediaUtil.selectTrack(video, "video/");
                    int a = withAudio ? MediaUtil.selectTrack(audio, "audio/") : -1;
                    // Tracks can only be added before start, so they are defined once, from the
                    // first clip. A track kind missing from the first clip stays -1 and is left
                    // out of every later clip too.
                    if (i == 0) {
                        videoTrack = v < 0 ? -1 : muxer.addTrack(video.getTrackFormat(v));
                        audioTrack = a < 0 ? -1 : muxer.addTrack(audio.getTrackFormat(a));
                        muxer.start();
                    }
                    long end = 0;
                    if (v >= 0 && videoTrack >= 0) {
                        end = MediaUtil.copyTrack(video, muxer, videoTrack, Long.MAX_VALUE, offset);
                    }
                    if (a >= 0 && audioTrack >= 0) {
                        end = Math.max(end, MediaUtil.copyTrack(audio, muxer, audioTrack, Long.MAX_VALUE, offset));
                    }
                    // Example: from offset 0, copy results of 2,000,000 and 1,990,000 move the
                    // next clip to offset 2,033,000.
                    offset += end + CLIP_GAP_US;
                } finally {
                    video.release();
                    audio.release();
                }
            }
            // With an empty list the muxer was never started, so stop fails and the caller
            // receives an IOException.
            muxer.stop();
        } catch (RuntimeException e) {
            throw new IOException("append to " + targetPath, e);
        } finally {
            muxer.release();
        }
    }
}
