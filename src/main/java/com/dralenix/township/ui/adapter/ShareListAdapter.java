/*
 * Inflates one item_share_list row per ShareEntity, using the context given at construction, and
 * sets the row's icon and name. Bind stores the entity as the row view's tag. The listener
 * receives only the clicked view, so it reads the chosen target back from getTag. The listener can
 * be set or replaced at any time, and taps before that are dropped.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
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
        // Inflates with the constructor's context rather than the parent's, so the row takes that
        // context's theme.
        return new ShareHolder(LayoutInflater.from(context).inflate(R.layout.item_share_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, int position) {
        ShareEntity entity = list.get(position);
        holder.icon.setImageResource(entity.getIcon());
        holder.name.setText(entity.getName());
        // Set before the click listener is wired. The tag is the only way onShareClick learns
        // which entity was tapped.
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

        ShareHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_share_icon);
            name = itemView.findViewById(R.id.item_share_name);
        }
    }
}
