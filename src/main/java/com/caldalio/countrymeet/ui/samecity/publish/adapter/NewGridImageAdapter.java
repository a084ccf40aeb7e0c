/*
 * Backs a grid of image paths plus a trailing add tile, both built from one layout. getItemCount
 * and getItemViewType derive the extra tile from the list size, and onBindViewHolder sets each
 * holder's clicks to match its type. A delete removes the path from the shared list and tells the
 * listener. Adding is only signalled to the listener.
 */
package com.caldalio.countrymeet.ui.samecity.publish.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：发布页图片九宫格（item_post_img），图片后跟一个添加按钮（未满 9 张时），每张图片可删除
 */
public class NewGridImageAdapter extends RecyclerView.Adapter<NewGridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private static final int MAX_SIZE = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeletePicClick();
    }

    /**
     * getList hands out this same list, so deletions made here are visible to the caller.
     */
    private List<String> list = new ArrayList<>();
    private final onAddPicClickListener mOnAddPicClickListener;

    public NewGridImageAdapter(onAddPicClickListener listener) {
        this.mOnAddPicClickListener = listener;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Replaces the list without notifying. The grid shows the new list after the next notify call.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add tile while under 9. For example, 4 pictures give 5 cells, and
        // 9 give 9 with no add tile.
        return list.size() < MAX_SIZE ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell just past the last picture is the add tile, so with 9 pictures no position
        // reaches it.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.ico_list_add_img);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            GlideImageLoader.displayImage(list.get(position), holder.image);
            holder.delete.setVisibility(View.VISIBLE);
            // Holders are reused across both types, so the add tile's click listener must be
            // cleared here.
            holder.image.setOnClickListener(null);
            holder.delete.setOnClickListener(v -> {
                // The position is read at click time because earlier deletions shift the items. A
                // stale bound position could remove the wrong picture.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh also brings back the add tile, for example when going from 9
                    // pictures to 8.
                    notifyDataSetChanged();
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onDeletePicClick();
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_post_img)
        ImageView image;
        @BindView(R.id.item_post_img_delete)
        ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
