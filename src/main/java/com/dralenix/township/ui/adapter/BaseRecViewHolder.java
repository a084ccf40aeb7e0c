/*
 * A plain RecyclerView.ViewHolder with no fields of its own; subclasses add their views.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the video rows' holders.
 */
public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
