/*
 * Clamps a float or int into low..high inclusive; if low exceeds high, values at or above low
 * return high.
 */
package com.dralenix.township.ui.widget;

class MathUtils {

    static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
    static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

}
