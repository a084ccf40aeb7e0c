// Stand-in for SuperTextView (com.allen.library): a button whose rounded, filled and outlined background is built in code
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float cornersRadius;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        // Shape attributes written in XML are ignored here, unlike SuperButton's own, which reads
        // them; only these setters and setUseShape build the background.
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public SuperButton setShapeStrokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    /** Radius in dp. */
    public SuperButton setShapeCornersRadius(float radius) {
        this.cornersRadius = radius;
        return this;
    }

    /** Applies the shape set so far as the background. */
    public void setUseShape() {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(solidColor);
        shape.setCornerRadius(cornersRadius * density);
        if (strokeWidth > 0) shape.setStroke((int) (strokeWidth * density), strokeColor);
        setBackground(shape);
    }
}
