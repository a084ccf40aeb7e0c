package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.township.http.bean.ShareEntity;

import java.util.List;

/**
 * The row of share targets (icon over name); a tap hands the item view, tagged with its
 * ShareEntity, to the listener.
 */
public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.ShareHolder> {

    public interface OnShareOnclickListener {
        void onShareClick(View view);
    }

    private final Context context;
    private final List<ShareEntity> list;
    private OnShareOnclickListener listener;

    public ShareListAdapter(Context context, List<ShareEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnShareOnclickListener(OnShareOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        ImageView icon = new ImageView(context);
        item.addView(icon, new LinearLayout.LayoutParams((int) (48 * dp), (int) (48 * dp)));
        TextView name = new TextView(context);
        name.setTextColor(Color.DKGRAY);
        name.setGravity(Gravity.CENTER);
        item.addView(name);
        return new ShareHolder(item, icon, name);
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, int position) {
        ShareEntity entity = list.get(position);
        holder.icon.setImageResource(entity.getIcon());
        holder.name.setText(entity.getName());
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ShareHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ShareHolder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
