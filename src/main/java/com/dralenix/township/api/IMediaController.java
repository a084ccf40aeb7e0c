package com.dralenix.township.api;

import android.view.View;
import android.widget.MediaController;

/**
 * Controller contract that mirrors android.widget.MediaController, so a custom controller can be
 * swapped in.
 */
public interface IMediaController {
    public void setMediaPlayer(MediaController.MediaPlayerControl player);

    public void setAnchorView(View view);

    public void setEnabled(boolean enabled);

    /**
     * timeout is the time the controller stays visible, in the units the implementation uses.
     */
    public void show(int timeout);

    public void show();

    public void showOnce(View view);

    public boolean isShowing();

    public void hide();
}
