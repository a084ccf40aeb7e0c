// Stand-in for CircleProgressBar (dinuscxj): a ring that fills clockwise with the progress, with the percentage in the middle
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to View and reads none of the library's own XML attributes, such
     * as colours or stroke width, so those stay fixed in onDraw.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float half = stroke / 2;
        mRect.set(half + getPaddingLeft(), half + getPaddingTop(), getWidth() - half - getPaddingRight(), getHeight() - half - getPaddingBottom());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        float fraction = mMax <= 0 ? 0 : Math.max(0, Math.min(1, mProgress / (float) mMax));
        mPaint.setColor(Color.WHITE);
        canvas.drawArc(mRect, -90, 360 * fraction, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mRect.height() / 4);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        canvas.drawText((int) (fraction * 100) + "%", mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
