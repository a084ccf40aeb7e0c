// Stand-in for ijkplayer: plays through Android's MediaPlayer, starting once prepared; an error ends playback as completion
package tv.danmaku.ijk.media.player;

import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer implements IMediaPlayer {

    private final MediaPlayer mPlayer = new MediaPlayer();
    private OnCompletionListener mOnCompletionListener;
    private boolean mFailed;

    public IjkMediaPlayer() {
        mPlayer.setOnPreparedListener(MediaPlayer::start);
        // With no error listener, MediaPlayer reports an error as completion, as ijkplayer does.
        mPlayer.setOnCompletionListener(mp -> complete());
    }

    /** The native libraries are not needed: playback goes through MediaPlayer. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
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
        new Handler(Looper.getMainLooper()).post(this::complete);
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    private void complete() {
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }
}
