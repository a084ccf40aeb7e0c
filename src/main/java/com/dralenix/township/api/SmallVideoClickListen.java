/*
 * Notifies a listener that the small video was clicked.
 */
package com.dralenix.township.api;

public interface SmallVideoClickListen {
    void smallVideoClick();
}
