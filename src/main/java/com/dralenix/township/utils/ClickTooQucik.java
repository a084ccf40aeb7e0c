/*
 * One static timestamp is shared by every caller in the process. Only accepted clicks update it,
 * so rejected taps don't lengthen the wait: of taps at 0, 300 and 600 ms, only the one at 300 is
 * too quick. synchronized makes the check and the update a single step.
 */
package com.dralenix.township.utils;

/**
 * Guards against double taps: a click within 500 ms of the last accepted one is "too quick".
 */
public class ClickTooQucik {
    private static final long MIN_DELAY = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
