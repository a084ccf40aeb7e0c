/*
 * Declares only the callback through which a picker reports what was picked.
 */
package com.dralenix.township.ui.fragment;

/**
 * A picker of linked values (a province, then its city...).
 */
public interface WheelPicker {

    /** Gets the picked value and the values of the linked columns. */
    interface OnPickerListener {
        /**
         * strings may be empty when no linked column applies.
         */
        void onPickResult(String s, String... strings);
    }
}
