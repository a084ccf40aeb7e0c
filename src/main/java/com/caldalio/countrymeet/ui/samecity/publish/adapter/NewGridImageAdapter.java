package com.caldalio.countrymeet.ui.samecity.publish.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.caldalio.countrymeet.imageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：发布页图片九宫格，图片后跟一个添加按钮（未满 9 张时），每张图片可删除
 */
public class NewGridImageAdapter extends RecyclerView.Adapter<NewGridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private static final int MAX_SIZE = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeletePicClick();
    }

    private List<String> list = new ArrayList<>();
    private final onAddPicClickListener mOnAddPicClickListener;

    public NewGridImageAdapter(onAddPicClickListener listener) {
        this.mOnAddPicClickListener = listener;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size() < MAX_SIZE ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
        int delSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        RecyclerView.LayoutParams rootParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootParams.setMargins(margin, margin, margin, margin);
        root.setLayoutParams(rootParams);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView delete = new ImageView(context);
        delete.setImageResource(R.mipmap.item_delete_icon);
        root.addView(delete, new FrameLayout.LayoutParams(delSize, delSize, Gravity.TOP | Gravity.END));
        return new ViewHolder(root, image, delete);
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
            holder.image.setOnClickListener(null);
            holder.delete.setOnClickListener(v -> {
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyDataSetChanged();
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onDeletePicClick();
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
