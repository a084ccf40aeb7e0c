/*
 * Reports that it can scroll in neither direction, so drags go to the enclosing scrolling parent
 * instead of the grid.
 */
package com.caldalio.countrymeet.ui.square.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid that never scrolls itself, for image grids nested in a scrolling list.
 */
class NoScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
