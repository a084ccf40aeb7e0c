/*
 * Adds a drag-start callback, given the grabbed view holder, to the channel events.
 */
package com.dralenix.township.api;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener {
    void onStarDrag(BaseViewHolder baseViewHolder);
}
