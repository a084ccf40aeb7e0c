/*
 * Empty touch-start and touch-stop handlers, so subclasses need only implement onProgressChanged
 * from SeekBar.OnSeekBarChangeListener.
 */
package com.dralenix.township.api;

import android.widget.SeekBar;

public abstract class OnSeekBarChangeListenerAbs implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
