/*
 * Splits a media file into a single-track MP4, and merges a video track with an audio track into
 * one MP4. extractMedia picks the first matching track with selectTrack and streams its samples
 * through copyTrack. extractVideo runs extractMedia twice to write single-track files, then
 * reopens them, so track 0 of each is the wanted track. It adds both tracks to one muxer and
 * copies video first, because the last video sample time that copyTrack returns becomes the audio
 * cutoff. Extractors and muxers are released in finally blocks whether or not an exception was
 * thrown.
 */
package com.dralenix.township.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Takes tracks out of media files and joins them again, with the platform extractor and muxer.
 * Files are written as MP4 whatever their name says.
 */
public class MediaUtil {
    private static final String TAG = "MediaUtil";
    /**
     * Created lazily and shared by all callers; the class keeps no per-call state.
     */
    private static MediaUtil sInstance;

    public static synchronized MediaUtil getInstance() {
        if (sInstance == null) {
            sInstance = new MediaUtil();
        }
        return sInstance;
    }

    /**
     * Copies the video track (video true) or the audio track of source into output.
     */
    public boolean extractMedia(String source, String output, boolean video) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            // Any mime under the prefix qualifies. selectTrack also selects the track, which
            // readSampleData needs before it returns samples from it.
            int track = selectTrack(extractor, video ? "video/" : "audio/");
            if (track < 0) {
                return false;
            }
            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The output format is the source track's format, so samples are copied without
            // re-encoding; addTrack must come before start.
            int outTrack = muxer.addTrack(extractor.getTrackFormat(track));
            muxer.start();
            // A cutoff of Long.MAX_VALUE copies to the end of the track, and an offset of 0 keeps
            // the original timestamps.
            copyTrack(extractor, muxer, outTrack, Long.MAX_VALUE, 0);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "extractMedia " + source, e);
            return false;
        } finally {
            extractor.release();
            // release stops the muxer before releasing it; null, as when no track matched or
            // setDataSource failed, is skipped.
            release(muxer);
        }
    }

    /**
     * Puts the picture of videoPath under the sound of musicPath into outPath. The two tracks are
     * first extracted to videoExtName and audioExtName; the sound stops where the picture ends.
     */
    public boolean extractVideo(String videoPath, String videoExtName, String musicPath, String audioExtName, String outPath) {
        // Short-circuit: if the video extraction fails, the audio file is never written.
        if (!extractMedia(videoPath, videoExtName, true) || !extractMedia(musicPath, audioExtName, false)) {
            return false;
        }
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            videoExtractor.setDataSource(videoExtName);
            audioExtractor.setDataSource(audioExtName);
            // Each file written by extractMedia holds exactly one track, so index 0 is the only
            // one.
            videoExtractor.selectTrack(0);
            audioExtractor.selectTrack(0);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int videoTrack = muxer.addTrack(videoExtractor.getTrackFormat(0));
            int audioTrack = muxer.addTrack(audioExtractor.getTrackFormat(0));
            muxer.start();
            long end = copyTrack(videoExtractor, muxer, videoTrack, Long.MAX_VALUE, 0);
            // Audio samples later than the last video sample are dropped: a 10 s clip under a 60 s
            // song stops the song after its sample at 10 s.
            copyTrack(audioExtractor, muxer, audioTrack, end, 0);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "extractVideo " + videoPath, e);
            return false;
        } finally {
            videoExtractor.release();
            audioExtractor.release();
            release(muxer);
        }
    }

    /** Selects and returns the first track whose mime starts with mimePrefix, or -1. */
    static int selectTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                extractor.selectTrack(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Writes the selected track's samples up to endUs, shifted by offsetUs; returns the last
     * sample time (unshifted).
     */
    static long copyTrack(MediaExtractor extractor, MediaMuxer muxer, int outTrack, long endUs, long offsetUs) {
        // One 1 MiB buffer is reused for every sample; readSampleData fills it from offset 0 each
        // time.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long last = 0;
        while (true) {
            int size = extractor.readSampleData(buffer, 0);
            long time = extractor.getSampleTime();
            // readSampleData gives a negative size when the track has no more samples. The time
            // test stops at the first sample past endUs, so a sample at exactly endUs is still
            // written.
            if (size < 0 || time > endUs) {
                break;
            }
            // Only the sync flag is carried over, mapped to the key-frame flag the muxer takes.
            info.set(0, size, time + offsetUs, (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            muxer.writeSampleData(outTrack, buffer, info);
            // The time is kept unshifted, so the caller can use it as a cutoff on the source
            // clock; it stays 0 if no sample was written.
            last = time;
            extractor.advance();
        }
        return last;
    }

    private static void release(MediaMuxer muxer) {
        if (muxer == null) {
            return;
        }
        try {
            // stop throws if the muxer never started, so that case is only logged and release
            // still runs.
            muxer.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "muxer stop", e);
        }
        muxer.release();
    }
}
