/*
 * Shows a list of CircleCategory entries, each as an image loaded from the file server with the
 * category name under it. A tap on the image passes that row's category to the listener set
 * through setOnItemClickListener, and does nothing if no listener is set. The list reference is
 * held as given, and setCategories replaces it without notifying the RecyclerView. The item count
 * is read from the list on each call, so callers must refresh the adapter after changing or
 * replacing the list.
 */
package com.dralenix.township.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.bean.CircleCategory;

import java.util.List;

public class TabImageAdapter extends RecyclerView.Adapter<TabImageAdapter.RvHolder> {
    private  OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CircleCategory category);
    }

    private List<CircleCategory> categories;

    public TabImageAdapter(List<CircleCategory> categories) {
        this.categories = categories;
    }

    public void setCategories(List<CircleCategory> categories) {
        this.categories = categories;
    }

    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RvHolder(null);
    }


    @Override
    public void onBindViewHolder(@NonNull RvHolder holder, int position) {
        // The category is final so that the click listener below reports the item this row was
        // bound to, not whatever the position later holds.
        final CircleCategory detail = categories.get(position);
        // The load uses the application context, so it is not tied to the lifetime of an activity.
        Glide.with(MyApplication.getContext())
                .load(MyApplication.appFileServerPath + detail.getImagePath())
                .into(holder.tab_image);
        holder.tvTitle.setText(detail.getCategoryName());
        holder.tab_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still
                // receives clicks.
                if( itemClickListener != null){
                    itemClickListener.onItemClick(detail);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class RvHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        ImageView tab_image;
        RvHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passing null turns off click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
