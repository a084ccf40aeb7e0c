/*
 * Looks up the footer's spinner and text once, in the constructor, and bindItem sets both of them
 * from the status code.
 */
package com.cyrotor.kdd.ui.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;

/**
 * The footer row of the paged lists (layout lib_load_more): status 1 上滑加载更多 (the adapters bind it
 * while the list is longer than a page, and again after each page arrives), 2 正在加载 with the spinner,
 * any other status (the adapters pass 3) that there are no more.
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
        // For example, status 2 shows the spinner with the loading text, while 1 or 3 hide the
        // spinner and show their own text.
        progress.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        state.setText(status == 1 ? "上滑加载更多" : status == 2 ? "正在加载..." : "没有更多了");
    }
}
