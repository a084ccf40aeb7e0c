/*
 * Draws extra decoration on a RecyclerWheelPicker's canvas, given the dragger rectangle and the
 * paint to use.
 */
package com.dralenix.township.api;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dralenix.township.ui.widget.RecyclerWheelPicker;

public interface IDecoration {
    void drawDecoration(RecyclerWheelPicker picker, Canvas canvas, Rect mDraggerRect,Paint paint);
}
