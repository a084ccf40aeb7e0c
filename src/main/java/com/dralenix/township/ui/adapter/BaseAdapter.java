/*
 * Adds a context and a bind contract to BaseRVListAdapter. The base's onMyBindViewHolder hooks are
 * forwarded to onBindItemHolder, which subclasses must implement. The payload variant falls back
 * to a full bind unless overridden. getViewByRes inflates row layouts with the stored context.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A BaseRVListAdapter that knows its context: subclasses bind rows in onBindItemHolder and
 * inflate them with getViewByRes.
 */
public abstract class BaseAdapter<T> extends BaseRVListAdapter<T> {
    protected Context mContext;

    public BaseAdapter(Context context, List<T> datas) {
        super(datas);
        this.mContext = context;
    }

    /**
     * The pageSize is handed to BaseRVListAdapter unchanged.
     */
    public BaseAdapter(Context context, List<T> datas, int pageSize) {
        super(datas, pageSize);
        this.mContext = context;
    }

    public abstract void onBindItemHolder(RecyclerView.ViewHolder holder, int position);

    /** A partial rebind with payloads; by default a full bind. */
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindItemHolder(holder, position);
    }

    /**
     * Both bind hooks forward here, so subclasses implement only onBindItemHolder.
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindItemHolder(holder, position, payloads);
    }

    /** Inflates the row layout without attaching it. */
    protected View getViewByRes(int layoutId) {
        // A throwaway FrameLayout parent makes the inflater apply the root's layout attributes
        // while leaving the row unattached.
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }
}
