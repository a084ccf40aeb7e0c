// Stand-in for ijkplayer: the player interface and its callbacks
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

/**
 * Declares four methods; ijkplayer's interface also declares setDataSource, pause and release.
 */
public interface IMediaPlayer {

    void setDisplay(SurfaceHolder holder);

    void prepareAsync();

    void setOnCompletionListener(OnCompletionListener listener);

    void start();

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
