/*
 * Caches child views by id in a SparseArray so that rebinding a recycled row skips findViewById.
 * setText builds on getView and returns the holder so calls can be chained.
 */
package com.dralenix.township.ui.viewHolder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of CommonAdapter: finds its views by id once and keeps them.
 */
public class CityViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public CityViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A stored null and a missing key both read as null, so an id that is not found in the row
        // is searched for again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast: a caller asking for the wrong view type gets a
        // ClassCastException where the result is assigned.
        return (T) view;
    }

    public CityViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
