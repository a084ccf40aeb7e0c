/*
 * Wraps one IjkMediaPlayer, rebuilt by every startPrepare, and a SurfaceView it renders into. The
 * surface may appear before or after the player, so whichever arrives second attaches the display.
 * playState records progress: every transition goes through setPlayState, which forwards it to the
 * controller overlay and to a snapshot of the listeners. start, pause, resume and getDuration
 * decide what to do from that state. startWhenPrepared carries the caller's wish from start or
 * prepareAsync to the prepared callback. The video-size callback and setScreenScale resize the
 * surface according to screenScale.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dralenix.township.api.OnVideoViewStateChangeListener;
import com.dralenix.township.player.VideoViewManager;
import com.dralenix.township.utils.PlayerConfig;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A video view over the ijk player: setUrl, then start (or prepareAsync to load the
 * video ahead and hold it paused). Play states go to the listeners and to the controller layer.
 */
public class IjkVideoView2 extends FrameLayout implements SurfaceHolder.Callback {
    /**
     * Values for playState. Their order matters: getDuration and setScreenScale treat anything
     * from STATE_PREPARED up as a loaded player, and STATE_ERROR falls below that.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;

    /**
     * applyScale acts on 3, 4 and 5. With SCREEN_SCALE_DEFAULT it leaves the surface size
     * untouched.
     */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private final SurfaceView surfaceView;
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();
    private IjkMediaPlayer mediaPlayer;
    private BaseVideoController controller;
    /**
     * Replaced only by a non-null config. Its isLooping is read when a player is built, so a
     * change takes effect at the next startPrepare.
     */
    private PlayerConfig playerConfig = new PlayerConfig.Builder().build();
    private String url;
    private int playState = STATE_IDLE;
    /**
     * Tells the prepared callback whether to play or hold paused. start and prepareAsync set it;
     * pause and release clear it.
     */
    private boolean startWhenPrepared;
    private boolean isPause;
    /**
     * -1 means the view is not tied to a list position.
     */
    private int position = -1;
    private int screenScale = SCREEN_SCALE_DEFAULT;
    /**
     * The live surface, or null. Kept so that a player built later can be attached to it.
     */
    private SurfaceHolder surfaceHolder;

    public IjkVideoView2(Context context) {
        this(context, null);
    }

    public IjkVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // The surface's lifetime arrives through the SurfaceHolder.Callback methods at the end of
        // the class.
        surfaceView.getHolder().addCallback(this);
        // Added first, so a controller added later is drawn above the picture.
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The same as setUrl: the address is played directly. */
    public void setUrlWithOutCache(String url) {
        this.url = url;
    }

    public void setPlayerConfig(PlayerConfig config) {
        if (config != null) {
            this.playerConfig = config;
        }
    }

    public void setVideoController(BaseVideoController controller) {
        // Removes the old overlay, so at most one controller is a child at a time.
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Brings the new controller up to the current state, since it missed the earlier
            // transitions.
            controller.setPlayState(playState);
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        // Duplicates are not checked, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    /** Plays: from where it was when paused or prepared, else loads the address first. */
    public void start() {
        // Registered with VideoViewManager on every call, even when playback is only queued.
        VideoViewManager.instance().setCurrentVideoPlayer(this);
        // A player that has finished loading plays at once; these are the states in which its
        // media is ready.
        if (mediaPlayer != null && (playState == STATE_PREPARED || playState == STATE_PAUSED
                || playState == STATE_PLAYBACK_COMPLETED)) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else if (playState != STATE_PREPARING && playState != STATE_PLAYING) {
            startWhenPrepared = true;
            startPrepare();
        } else {
            // Already loading or playing: only the flag is set, so a load begun by prepareAsync
            // plays when it finishes instead of holding paused.
            startWhenPrepared = true;
        }
    }

    /** Loads the address and holds the video paused once it is ready. */
    public void prepareAsync() {
        // Cleared so that the prepared callback holds the video paused.
        startWhenPrepared = false;
        startPrepare();
    }

    /** Loads the address again (the same as startPrepare()). */
    public void startPrepare(boolean reset) {
        startPrepare();
    }

    public void startPrepare() {
        // With no address, nothing changes and the state stays where it was.
        if (url == null) {
            return;
        }
        // Any earlier player is released first, so calling this twice restarts the load rather
        // than running two players.
        releasePlayer();
        mediaPlayer = new IjkMediaPlayer();
        // Setting start-on-prepared to 0 keeps the player from playing by itself once loaded,
        // leaving the decision to the prepared callback.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        mediaPlayer.setLooping(playerConfig.isLooping);
        if (surfaceHolder != null) {
            // If the surface does not exist yet, surfaceCreated attaches it later.
            mediaPlayer.setDisplay(surfaceHolder);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            // PREPARED is always reported first, followed by PLAYING or PAUSED.
            setPlayState(STATE_PREPARED);
            if (startWhenPrepared) {
                mp.start();
                setPlayState(STATE_PLAYING);
            } else {
                // This is where prepareAsync ends: loaded, not started, and reported as PAUSED, so
                // start() or resume() can play it.
                setPlayState(STATE_PAUSED);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        // Fires once the real video size is known, which is the first point at which the scale can
        // be applied.
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> applyScale(width, height));
        try {
            mediaPlayer.setDataSource(getContext(), android.net.Uri.parse(url));
            setPlayState(STATE_PREPARING);
            // A failure thrown by setDataSource or prepareAsync ends as STATE_ERROR, as does one
            // reported later through the error listener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        if (mediaPlayer != null && playState == STATE_PLAYING) {
            mediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
        // Cleared even while loading, so a pending start is cancelled and the video holds paused
        // once it is ready.
        startWhenPrepared = false;
    }

    public void resume() {
        // Works only from PAUSED, unlike start(), which also accepts PREPARED and completed states
        // and can begin a load.
        if (mediaPlayer != null && playState == STATE_PAUSED) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        releasePlayer();
        startWhenPrepared = false;
        // Clears the list position too, so getPosition returns -1 afterwards.
        position = -1;
        setPlayState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            // playState is not touched here; release() and startPrepare() set it afterwards.
            mediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && playState == STATE_PLAYING;
    }

    public int getPlayState() {
        return playState;
    }

    public long getDuration() {
        // Before loading finishes, or after an error, this reports 0 instead of querying the
        // player.
        return mediaPlayer != null && playState >= STATE_PREPARED ? mediaPlayer.getDuration() : 0;
    }

    /** Whether the user paused this video (kept by the screen). */
    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        this.isPause = pause;
    }

    /** The list position this view was loaded for, -1 after release. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** SCREEN_SCALE_*: 4 keeps the video's own size, 5 fills the view. */
    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
        // Before the player has loaded, the video-size callback applies the scale later instead.
        if (mediaPlayer != null && playState >= STATE_PREPARED) {
            applyScale(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    /** The size of the picture (pixels, or MATCH_PARENT / WRAP_CONTENT). */
    public void setVideoSize(int width, int height) {
        // Reuses the FrameLayout params given when the surface was added, which is why the cast
        // holds.
        LayoutParams lp = (LayoutParams) surfaceView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(lp);
    }

    private void applyScale(int videoWidth, int videoHeight) {
        // Waits until both the video size and this view's own size are known. A view that is not
        // laid out yet keeps its old surface size.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (screenScale == SCREEN_SCALE_ORIGINAL) {
            // Fits the whole video inside the view while keeping its aspect ratio. A 1920×1080
            // video in a 1080×1920 view gives min(0.5625, 1.78) = 0.5625 and a centred 1080×607
            // surface.
            float ratio = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
            setVideoSize((int) (videoWidth * ratio), (int) (videoHeight * ratio));
        } else if (screenScale == SCREEN_SCALE_CENTER_CROP || screenScale == SCREEN_SCALE_MATCH_PARENT) {
            // Both of these stretch the surface over the whole view, so the picture takes the
            // view's shape.
            setVideoSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        // Iterates over a copy, so a listener may add listeners while being notified without a
        // ConcurrentModificationException.
        for (OnVideoViewStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // A player created before the surface existed gets its display now.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            // Detaches the display from the destroyed surface. The player is neither paused nor
            // released here.
            mediaPlayer.setDisplay(null);
        }
    }
}
