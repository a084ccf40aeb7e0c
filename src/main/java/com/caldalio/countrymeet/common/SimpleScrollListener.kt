/*
 * Base class whose subclasses receive horizontal and vertical scroll deltas through onScrolled.
 */
package com.caldalio.countrymeet.common

abstract class SimpleScrollListener {
    abstract fun onScrolled(dx: Int, dy: Int)
}
