/*
 * Starts the first fully visible video in a RecyclerView once scrolling comes to rest. onScrolled
 * records the first and last visible positions from a LinearLayoutManager. On the idle state,
 * onScrollStateChanged passes the RecyclerView to autoPlayVideo, which scans that many children
 * and hands the first one whose whole player is on screen to handleVideo. The count stays 0 until
 * a scroll with a LinearLayoutManager has run, and with a count of 0 nothing plays.
 */
package com.caldalio.countrymeet.common

import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.caldalio.countrymeet.R

class AutoPlayScrollListener : RecyclerView.OnScrollListener() {
    private var firstVisibleItem = 0
    private var lastVisibleItem = 0
    private var visibleCount = 0
    private val TAG = "autovideo"

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                Log.e(TAG, "SCROLL_STATE_IDLE")
                autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> Log.e(TAG, "SCROLL_STATE_DRAGGING")
            RecyclerView.SCROLL_STATE_SETTLING -> Log.e(TAG, "SCROLL_STATE_SETTLING")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy);
        val layoutManager = recyclerView.getLayoutManager();
        if (layoutManager is LinearLayoutManager) {
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Number of visible rows, inclusive of both ends; with rows 3 to 7
            // visible it is 5, so the last visible child is checked too.
            visibleCount = lastVisibleItem - firstVisibleItem + 1;
        }

    }

    private fun autoPlayVideo(
        recyclerView: RecyclerView?,
        handleVideoTag: VideoTagEnum
    ) {
        Log.d("autovideo", "visibleCount-------->$visibleCount")
        // getChildAt indexes attached child views, not adapter positions, so with visibleCount 5
        // children 0 to 4 are checked.
        for (i in 0 until visibleCount) {
            if (recyclerView?.getChildAt(i) == null ||
                recyclerView.getChildAt(i)
                    .findViewById<View>(R.id.videoplayer) == null
            ) {
                continue
            }
            val visibility = recyclerView.getChildAt(i)!!
                .findViewById<View>(R.id.videoplayer).visibility
            if (visibility == View.VISIBLE) {
                Log.d("autovideo", "i-------->$i")
                val videoView =
                    recyclerView.getChildAt(i)!!.findViewById<JzvdStd>(R.id.videoplayer)
                val rect = Rect()
                // getLocalVisibleRect fills rect with the shown part of the player in its own
                // coordinates, so a fully shown player of height 300 gives top 0 and bottom 300,
                // and one cut off at the top has a top above 0.
                videoView.getLocalVisibleRect(rect)
                val videoheight = videoView.height
                Log.d("autovideo", "rect.top--->" + rect.top)
                Log.d("autovideo", "rect.bottom--->" + rect.bottom)
                Log.d("autovideo", "videoheight--->$videoheight")


                //判断是否能看到整个视频
                if (rect.top == 0 && rect.bottom == videoheight) {
                    handleVideo(handleVideoTag, videoView)
                    // Stopping at the first fully visible player means at most one video is
                    // started per idle state.
                    break
                }
            }
        }
    }

    private fun handleVideo(handleVideoTag: VideoTagEnum, homeGSYVideoPlayer: JzvdStd) {
        Log.d("autovideo", "handleVideo--->$handleVideoTag")
        when (handleVideoTag) {
            VideoTagEnum.TAG_AUTO_PLAY_VIDEO -> {
                // No start is attempted when state is 4, and any exception from startVideo is only
                // logged.
                if (homeGSYVideoPlayer.state != 4) {
                    Log.d("autovideo", "播放视频--->")
                    try {
                        homeGSYVideoPlayer.startVideo();  //播放
                    } catch (e: Exception) {
                        Log.d("autovideo", "错误--e--->$e")
                    }
                }
            }
            // Pausing is done by clicking the player's start button, skipped when state is 5.
            VideoTagEnum.TAG_PAUSE_VIDEO -> {
                if (homeGSYVideoPlayer.state != 5) {
                    homeGSYVideoPlayer.startButton.performClick()
                    Log.d("autovideo", "停止播放视频--->")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Selects handleVideo's action: start playback, or pause through the start button.
     */
    enum class VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO,  //自动播放视频标签
        TAG_PAUSE_VIDEO  //暂停视频标签
    }

}
