/*
 * A SeekBar shown vertically: measuring, sizing and drawing hand the superclass swapped width and
 * height, so it handles an ordinary horizontal bar that the canvas then turns upright.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class VSeekBar extends SeekBar {

	public VSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VSeekBar(Context context) {
		super(context);
	}

	public VSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public VSeekBar(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	// Rotate the canvas so the horizontal bar is drawn vertically
	protected synchronized void onDraw(Canvas c) {
		c.rotate(-90);
		// After this shift, bar position x lands at view y = height − x, so progress 0 sits at the
		// bottom edge and a full bar reaches the top.
		c.translate(-getHeight(), 0);

		super.onDraw(c);
	}

	protected void onSizeChanged(int w, int h, int old1, int old2) {
		// The superclass stores the height as its width, which matches the bar length the drawing
		// assumes.
		super.onSizeChanged(h, w, old1, old2);
	}

	// Measure with swapped dimensions, then swap the result back
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// A bar measured 300 wide and 40 tall ends up 40 wide and 300 tall.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
	}

}
