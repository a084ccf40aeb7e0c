/*
 * The value is kept in degrees and drawn as an arc starting at the top. isSpinning is a public
 * flag that this class only stores; its own drawing never reads it.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise by the progress in degrees (0..360), shown while a header is pulled
 * down; isSpinning tells whether it is turning on its own.
 */
public class RoundProgressBar extends View {
    public boolean isSpinning = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The stroke is 3 dp wide.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Clamped to 0..360 so the arc never sweeps past a full circle; 400 becomes 360.
        this.progress = Math.max(0, Math.min(360, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // Insetting by the stroke width inside the padding keeps the stroke from being cut off at
        // the view's edges.
        bounds.set(getPaddingLeft() + stroke, getPaddingTop() + stroke,
                getWidth() - getPaddingRight() - stroke, getHeight() - getPaddingBottom() - stroke);
        // −90 degrees is twelve o'clock and the sweep runs clockwise, so a progress of 90 fills
        // the top-right quarter.
        canvas.drawArc(bounds, -90, progress, false, paint);
    }
}
