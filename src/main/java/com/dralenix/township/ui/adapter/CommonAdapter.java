/*
 * Binds a list of T to one layout. onCreateViewHolder wraps each inflated view in a
 * CityViewHolder, and onBindViewHolder hands it, with the row's item, to the subclass's convert.
 * The list is held by reference and replaced whole by setDatas, which refreshes everything.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.township.ui.viewHolder.CityViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-layout list: each row is inflated from the layout and filled by convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CityViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        // A null list becomes empty, so getItemCount never sees null.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void convert(CityViewHolder holder, T t);

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with mContext, the context given at construction, not the parent's.
        return new CityViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
