/*
 * One matrix decides where the picture sits: fitToFrame sets it, drags and pinches post
 * translations and scales onto it, and the child ImageView displays through it. clip() replays the
 * same matrix onto a new canvas shifted so that the frame's corner is the origin. The frame is
 * recomputed from the current view size each time it is needed. Its white outline is drawn over
 * the child after the child has drawn.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Picture cropping: the picture can be moved and pinched under a square frame in the middle
 * (80% of the width); clip() returns what is inside the frame.
 */
public class ClipViewLayout extends FrameLayout {
    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        imageView = new ImageView(context);
        // MATRIX scale type makes the child draw with the matrix set through setImageMatrix, the
        // same matrix that clip() uses.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling around the pinch focus keeps the point under the fingers in place. No
                // minimum or maximum zoom is applied.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Shows the picture at the file path, fitted to cover the frame. */
    public void setImageSrc(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes every pixel, and clip() draws from this full-size bitmap.
        options.inSampleSize = 1;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // After a failed decode, bitmap is null, so clip() returns null until a picture loads.
            return;
        }
        imageView.setImageBitmap(bitmap);
        // Posted so the fit runs after layout, once getWidth() is known. If run too early,
        // fitToFrame returns at width 0.
        post(this::fitToFrame);
    }

    private RectF frame() {
        // Example: a 1000×1600 view gives an 800 px square at left 100 and top 400.
        float side = getWidth() * 0.8f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    private void fitToFrame() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        RectF frame = frame();
        // Cover scale: the picture's shorter side matches the frame. A 4000×3000 photo against an
        // 800 px frame scales by max(0.2, 0.267) ≈ 0.267, giving about 1067×800.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled picture in the view, which is also the centre of the frame.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the pinch detector first so it can follow two-finger gestures.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger and no pinch under way, so a pinch does not also move
                // the picture.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    imageView.setImageMatrix(matrix);
                }
                // Updated on every move, including moves that did not pan, so a pinch's finger
                // travel is not replayed as a drag afterwards.
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                // Consumes every event so that the rest of the gesture keeps coming to this view.
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getWidth() > 0) {
            // Drawn after the children so the outline lies on top of the picture.
            canvas.drawRect(frame(), framePaint);
        }
    }

    /** What is inside the frame, or null when there is no picture. */
    public Bitmap clip() {
        if (bitmap == null || getWidth() == 0) {
            return null;
        }
        RectF frame = frame();
        // The result has the frame's size in view pixels, for example 800×800, not the photo's own
        // resolution.
        Bitmap result = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting by the frame's corner and then applying the display matrix reproduces the
        // on-screen placement. Only the part under the frame lands inside the bitmap, and any area
        // the picture does not cover stays transparent.
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
