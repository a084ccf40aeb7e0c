/*
 * Plays the local file of a chat voice message through one shared MediaPlayer. play stops whatever
 * is playing before it starts, so at most one message sounds at a time, and playing the message
 * that is already playing only stops it, which makes a row's tap a toggle. Every stop hands the
 * ending player to the listener given with that message, so its row can reset. This happens on a
 * new play, on natural completion and on a failure.
 */
package com.dralenix.township.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

import java.io.IOException;

/**
 * The one player for chat voice messages: starting a message stops the one playing, and playing
 * the same message again stops it.
 */
public class EaseChatRowVoicePlayer {
    private static final String TAG = "EaseChatRowVoicePlayer";
    private static EaseChatRowVoicePlayer sInstance;

    private MediaPlayer mediaPlayer;
    private String playingId;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EaseChatRowVoicePlayer();
        }
        return sInstance;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void play(EMMessage msg, MediaPlayer.OnCompletionListener listener) {
        String msgId = msg.getMsgId();
        // Worked out before stop(), which clears playingId and the player.
        boolean same = isPlaying() && msgId != null && msgId.equals(playingId);
        stop();
        if (same) {
            return;
        }
        playingId = msgId;
        // Kept so that stop() can tell this message's listener, even when another play ends it.
        onCompletionListener = listener;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(((EMVoiceMessageBody) msg.getBody()).getLocalUrl());
            // Completion goes through stop(), so the player is released and the caller's listener
            // is told.
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "play " + msgId, e);
            stop();
        }
    }

    /** Stops and releases the player; the listener of the message that played is told. */
    public void stop() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // Cleared before the listener runs, so isPlaying() is already false inside it; the
            // listener gets the released player.
            mediaPlayer = null;
            player.release();
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(player);
            }
        }
        playingId = null;
        onCompletionListener = null;
    }
}
