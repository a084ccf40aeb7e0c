/*
 * Adds a scroll listener and a child attach/detach listener to the RecyclerView. As shown, none of
 * their callbacks take any action.
 */
package com.caldalio.countrymeet.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 视频滑动
 */
fun RecyclerView.setVideoAotuPaly() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
    })

    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewDetachedFromWindow(view: View) {
        }

        override fun onChildViewAttachedToWindow(view: View) {
        }
    })}
