// Stand-in for ijkplayer: plays through Android's MediaPlayer, starting once prepared unless the player option start-on-prepared is 0; an error unhandled by the error listener ends playback as completion
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer mPlayer = new MediaPlayer();
    private OnCompletionListener mOnCompletionListener;
    private OnPreparedListener mOnPreparedListener;
    private boolean mStartOnPrepared = true;
    private boolean mFailed;

    public IjkMediaPlayer() {
        mPlayer.setOnPreparedListener(mp -> {
            if (mStartOnPrepared) {
                mp.start();
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(this);
            }
        });
        // With no error listener, MediaPlayer reports an error as completion, as ijkplayer does.
        mPlayer.setOnCompletionListener(mp -> complete());
    }

    /** The native libraries are not needed: playback goes through MediaPlayer. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    /** Of the options, only the player's start-on-prepared is read. */
    public void setOption(int category, String name, long value) {
        if (category == OPT_CATEGORY_PLAYER && "start-on-prepared".equals(name)) {
            mStartOnPrepared = value != 0;
        }
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        mPlayer.setDataSource(context, uri);
    }

    public void setDataSource(IMediaDataSource source) {
        if (source == null) {
            mFailed = true;
            return;
        }
        try {
            mPlayer.setDataSource(new MediaDataSource() {
                @Override
                public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
                    return source.readAt(position, buffer, offset, size);
                }

                @Override
                public long getSize() throws IOException {
                    return source.getSize();
                }

                @Override
                public void close() throws IOException {
                    source.close();
                }
            });
        } catch (RuntimeException e) {
            mFailed = true;
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mPlayer.setDisplay(holder);
    }

    @Override
    public void prepareAsync() {
        if (!mFailed) {
            try {
                mPlayer.prepareAsync();
                return;
            } catch (RuntimeException e) {
                mFailed = true;
            }
        }
        // A rejected source or a failed prepare ends as completion, posted to the main thread, and
        // never reaches the error listener; ijkplayer reports such a failure through onError.
        new Handler(Looper.getMainLooper()).post(this::complete);
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mPlayer.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
    }

    /** MediaPlayer reports the displayed size: the pixels count as square. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mPlayer.setOnVideoSizeChangedListener((mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
    }

    public void setLooping(boolean looping) {
        mPlayer.setLooping(looping);
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void reset() {
        mPlayer.reset();
    }

    public void release() {
        mPlayer.release();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public int getVideoWidth() {
        return mPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mPlayer.getVideoHeight();
    }

    private void complete() {
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }
}
