/*
 * The talk button's touch stream drives a single MediaRecorder. A press starts a fresh recording
 * in the cache directory, and moves only update the hint. On lift, the file is discarded if the
 * finger is above the button's top edge; otherwise the recording stops and the path and whole
 * seconds go to the callback. Every action other than down, move and up discards the recording.
 * The view shows itself when recording starts and hides whenever the recorder is released.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * The hold-to-talk recorder: shown while the talk button is held, it records an AMR file and hands
 * it over when the finger lifts; sliding up off the button cancels.
 */
public class EaseVoiceRecorderView extends LinearLayout {
    private static final String TAG = "EaseVoiceRecorderView";
    private final TextView mHintView;
    /**
     * Non-null exactly while a recording runs. The stop and discard paths test it to decide
     * whether there is anything to end.
     */
    private MediaRecorder mRecorder;
    /**
     * The file of the latest recording, kept after it ends so the callback can read its path.
     */
    private File mVoiceFile;
    private long mStartTime;

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ease_widget_voice_recorder, this);
        mHintView = findViewById(R.id.recording_hint);
    }

    /** Feed it the touches of the talk button v. */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        // Uses getAction rather than the masked action, so a second finger's events carry a
        // pointer index, fall into the default branch and discard the recording.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the button, so a negative value means the finger is above its
                // top edge.
                mHintView.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                    return true;
                }
                int length = stopRecording();
                // 0 means the recording was under a second and has already been deleted. -1 means
                // no recording was running, for example because it failed to start, and then
                // nothing is shown.
                if (length > 0) {
                    if (callback != null) {
                        callback.onVoiceRecordComplete(mVoiceFile.getAbsolutePath(), length);
                    }
                } else if (length == 0) {
                    ToastUtil.showToastShort("录音时间太短");
                }
                return true;
            default:
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        // Ends any recording still running, so only one recorder ever exists.
        discardRecording();
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        // Named by the current time in milliseconds, so each recording gets a new file.
        mVoiceFile = new File(dir, System.currentTimeMillis() + ".amr");
        // The setters must run in this order: source, format, encoder and file, then prepare and
        // start. MediaRecorder rejects other orders with IllegalStateException.
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // Timed from after start(), so setup time is not counted in the length.
            mStartTime = System.currentTimeMillis();
            mHintView.setText("手指上滑，取消发送");
            setVisibility(View.VISIBLE);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start recording", e);
            discardRecording();
            ToastUtil.showToastShort("录音失败，请重试");
        }
    }

    /** Ends the recording: its length in seconds, 0 when under a second, -1 when none runs. */
    private int stopRecording() {
        if (mRecorder == null) {
            return -1;
        }
        releaseRecorder();
        // Integer division rounds down: 1.9 s counts as 1 and 0.8 s as 0.
        int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        if (seconds == 0) {
            mVoiceFile.delete();
        }
        return seconds;
    }

    private void discardRecording() {
        if (mRecorder != null) {
            releaseRecorder();
            mVoiceFile.delete();
        }
    }

    private void releaseRecorder() {
        try {
            // stop() throws when no data was captured, for example right after start. The error is
            // only logged so that release still runs.
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop recording", e);
        }
        mRecorder.release();
        mRecorder = null;
        // Hidden on every release path, whether the recording was kept or discarded.
        setVisibility(View.INVISIBLE);
    }
}
