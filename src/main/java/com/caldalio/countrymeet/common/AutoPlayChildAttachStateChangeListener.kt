/*
 * When a RecyclerView row leaves the window, releases all Jzvd videos if that row's
 * MomentItemVideo has a data source containing the url the current global player is playing.
 */
package com.caldalio.countrymeet.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.caldalio.countrymeet.R
import com.caldalio.countrymeet.ui.video.MomentItemVideo

class AutoPlayChildAttachStateChangeListener :
    RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewDetachedFromWindow(view: View) {
        val player: MomentItemVideo? = view.findViewById(R.id.videoplayer)
        if (null != player) {
            if (Jzvd.CURRENT_JZVD != null &&
                player.jzDataSource != null && Jzvd.CURRENT_JZVD.jzDataSource != null
            ) {
                // Only the row holding the current player's url triggers a release, so detaching
                // other rows leaves playback running.
                if (player.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.releaseAllVideos()
                }
            }
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
    }

}
