/*
 * Reads a video's pixel width and height and passes them to an optional callback. Opening the
 * source happens on the calling thread, while parsing, logging and releasing the retriever happen
 * on a new worker thread. The retriever is released on every exit path of the worker, and the
 * callback fires only when both values parsed.
 */
package com.cyrotor.kdd.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.util.HashMap;

public class VideoNewUtils {
    private VideoInformations videoInformations;
    public VideoNewUtils(VideoInformations videoInformations){
        this.videoInformations=videoInformations;
    }
    public VideoNewUtils() {
    }

    float[] size;

    public void getVideoWidthAndHeightAndVideoTimes(String videosPath) {
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // This runs on the caller's thread, so a bad path throws here before any thread starts.
        mediaMetadataRetriever.setDataSource(videosPath, new HashMap<String, String>());
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                float videoWidth = 0;
                float videoHeight = 0;

                try {
                    // extractMetadata can return null for a missing key, and parseFloat then
                    // throws, which sends control to the first catch with no callback.
                    videoWidth = Float.parseFloat(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));// 视频宽
                    videoHeight = Float.parseFloat(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));// 视频高

                } catch (Exception e) {
                    Log.e("zzm", "视频的宽：  " + videoWidth);
                    Log.e("zzm", "视频的高：  " + videoHeight);
                    try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
                    return;
                } catch (Throwable e) {
                    Log.e("zzm", "视频的宽：  " + videoWidth);
                    Log.e("zzm", "视频的高：  " + videoHeight);
                    try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
                    throw e;
                }
                Log.e("zzm", "视频的宽：  " + videoWidth);
                Log.e("zzm", "视频的高：  " + videoHeight);
                try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
                if (videoInformations != null) {
                    // This callback runs on the worker thread, so any view updates must be posted
                    // to the main thread.
                    videoInformations.dealWithVideoInformation(videoWidth, videoHeight);
                }
            }
        };
        thread.start();
    }

    interface VideoInformations {
        void dealWithVideoInformation(float videoWidth, float videoHeight);
    }
}
