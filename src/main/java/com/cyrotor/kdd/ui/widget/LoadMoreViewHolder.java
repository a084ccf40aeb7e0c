package com.cyrotor.kdd.ui.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;

/**
 * The footer row of the paged lists (layout lib_load_more): status 1 means more rows are being
 * loaded, any other status (the adapters pass 3) that there are no more.
 */
public class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    private final ProgressBar progress;
    private final TextView state;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        progress = itemView.findViewById(R.id.pb_loading);
        state = itemView.findViewById(R.id.tv_state);
    }

    public void bindItem(int status) {
        boolean loading = status == 1;
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (state != null) {
            state.setText(loading ? "正在加载..." : "没有更多了");
        }
    }
}
