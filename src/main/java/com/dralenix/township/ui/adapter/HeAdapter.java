/*
 * Shows a list of CircleStrategyDetail items in a RecyclerView, one circle_strategy_item row each
 * with a cover image, a title and a summary. The cover URL is built by putting
 * MyApplication.appFileServerPath in front of the item's cover path, and Glide loads it into the
 * row. A tap on the row's container is handed to the OnItemClickListener set through
 * setOnItemClickListener; until one is set, taps do nothing.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.bean.CircleStrategyDetail;

import java.util.List;

public class HeAdapter extends RecyclerView.Adapter<HeAdapter.RvHolder> {
    /**
     * Held by reference as passed in. Both the item count and each bind read it, so it must be
     * non-null, and changes to it only show after a notify call.
     */
    private List<CircleStrategyDetail> categoryList;

    public HeAdapter(List<CircleStrategyDetail> homeDtos) {
        this.categoryList = homeDtos;
    }


    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.circle_strategy_item, parent, false);
        return new RvHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RvHolder holder, int position) {
        CircleStrategyDetail categoryDetail = categoryList.get(position);
        Glide.with(MyApplication.getContext()).load(MyApplication.appFileServerPath +categoryDetail.getCoverImage()).into(holder.imageView);
        holder.title.setText(categoryDetail.getTitle());
        holder.tv.setText(categoryDetail.getSummary());
        // A fresh listener is attached on every bind and captures this bind's item, so a recycled
        // row reports the item it now shows.
        holder.con_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(categoryDetail); //将点击事件传递出去
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class RvHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView tv;
        ConstraintLayout con_layout;
        RvHolder(View inflate) {
            super(inflate);
            imageView = inflate.findViewById(R.id.circle_item_iv);
            title = inflate.findViewById(R.id.circle_item_title);
            tv = inflate.findViewById(R.id.circle_item_detail);
            con_layout = inflate.findViewById(R.id.con_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CircleStrategyDetail item);
    }
}
