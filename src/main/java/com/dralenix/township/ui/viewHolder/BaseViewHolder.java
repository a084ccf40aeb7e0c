/*
 * Serves row views by id through get, and sets text or text colour with chained calls that each
 * return the holder.
 */
package com.dralenix.township.ui.viewHolder;

import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that finds its views by id once and keeps them.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the view found for it in itemView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        // The id must belong to a TextView or a subclass of it, or this line throws.
        TextView view = get(viewId);
        view.setText(text);
        return this;
    }

    /**
     * The Spanned is set as ordinary text, which keeps whatever spans it holds.
     */
    public BaseViewHolder setHtmlText(int viewId, Spanned text) {
        return setText(viewId, text);
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = get(viewId);
        view.setTextColor(color);
        return this;
    }
}
