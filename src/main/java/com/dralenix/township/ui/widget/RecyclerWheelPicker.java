/*
 * A RecyclerView with only the two standard constructors, so it can be built in code or inflated
 * from XML; all of its behaviour comes from RecyclerView and whatever is attached to it.
 */
package com.dralenix.township.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list a picker wheel is made of; IDecoration draws on it.
 */
public class RecyclerWheelPicker extends RecyclerView {

    public RecyclerWheelPicker(Context context) {
        super(context);
    }

    public RecyclerWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
