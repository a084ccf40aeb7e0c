// Stand-in for DKPlayer: a FrameLayout playing a url through Android's MediaPlayer on a SurfaceView, with its controller on top
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView<P extends AbstractPlayer> extends FrameLayout implements SurfaceHolder.Callback {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    private MediaPlayer mPlayer;
    private SurfaceHolder mHolder;
    private String mUrl;
    private boolean mLooping;
    private int mScreenScaleType;
    private boolean mFullScreen;
    private int mState = STATE_IDLE;
    private BaseVideoController mController;
    private OnStateChangeListener mListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mPlayer != null) {
            mPlayer.setLooping(looping);
        }
    }

    /** Kept for the caller; the surface always fills the view. */
    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    public void start() {
        if (mPlayer != null && (mState == STATE_PREPARED || mState == STATE_PAUSED || mState == STATE_PLAYBACK_COMPLETED)) {
            mPlayer.start();
            setPlayState(STATE_PLAYING);
            return;
        }
        if (mState != STATE_IDLE && mState != STATE_ERROR) {
            return;
        }
        releasePlayer();
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            mp.start();
            setPlayState(STATE_PLAYING);
        });
        mPlayer.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        try {
            mPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            mPlayer.setLooping(mLooping);
            if (mHolder != null) {
                mPlayer.setDisplay(mHolder);
            }
            setPlayState(STATE_PREPARING);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            mPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    public void release() {
        releasePlayer();
        if (mState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void stopFullScreen() {
        if (mFullScreen) {
            mFullScreen = false;
            if (mListener != null) {
                mListener.onPlayerStateChanged(PLAYER_NORMAL);
            }
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void setPlayState(int state) {
        mState = state;
        if (mController != null) {
            mController.setPlayState(state);
        }
        if (mListener != null) {
            mListener.onPlayStateChanged(state);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }
}
