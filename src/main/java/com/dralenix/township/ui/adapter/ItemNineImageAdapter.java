/*
 * Fills a grid with one square ImageView per image address, each loaded through Glide with a
 * default post picture until the image arrives. A tap passes the cell's current adapter position
 * along with the full image and video lists, so the receiver can open a viewer at that index. The
 * video list is only carried through and is never shown here.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;

import java.util.List;

/**
 * The picture grid of a post: square cells; a tap reports the picture's index with the post's
 * image and video addresses.
 */
public class ItemNineImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> imageUrls;
    private final List<String> videoUrls;
    private final ItemClick itemClick;

    public interface ItemClick {
        void itemClick(int imageIndex, List<String> imageUrls, List<String> videoUrls);
    }

    public ItemNineImageAdapter(List<String> imageUrls, List<String> videoUrls, ItemClick itemClick) {
        this.imageUrls = imageUrls;
        this.videoUrls = videoUrls;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ImageView view = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Measures with the width spec as both dimensions, so each cell's height equals
                // its column width and the wrap_content height is overridden.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // Adds 2 dp of padding on each side. At density 3.0 that is 6 px, which leaves gaps
        // between neighbouring cells.
        int padding = (int) (2 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        Glide.with(view.getContext()).load(imageUrls.get(position)).placeholder(R.mipmap.ico_default_post).into(view);
        view.setOnClickListener(v -> {
            if (itemClick != null) {
                // Reads the holder's position at click time rather than the bound position, so the
                // index reflects any moves since binding.
                itemClick.itemClick(holder.getAdapterPosition(), imageUrls, videoUrls);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }
}
