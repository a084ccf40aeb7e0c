/*
 * Adapts a list of posts through BaseAdapter but adds no behaviour of its own. Creating a holder
 * returns null, binding and clicks do nothing, every position has view type 0, and no top or
 * bottom items are counted.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.township.http.response.PostsResponse;

import java.util.List;

public class PaiseAndCommentAdapter extends BaseAdapter<PostsResponse> implements View.OnClickListener {

    public PaiseAndCommentAdapter(Context context, List<PostsResponse> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }
}
