/*
 * Shows a grid of avatars for ZanDetailReponse items, loading each through Glide into a
 * CircleImageView and reporting taps to an OnItemClickCallback. The adapter holds the list it was
 * given, so replace, add and removeItem change the caller's list in place, while setDatas swaps in
 * a new one. Two specific ids load bundled mipmap images instead of a remote avatar. Every change
 * but removeItem signals the RecyclerView itself.
 */
package com.dralenix.township.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.application.MyApplication;
import com.dralenix.township.http.response.ZanDetailReponse;
import com.dralenix.township.ui.widget.CircleImageView;

import java.util.List;

public class DZImageAdapter extends RecyclerView.Adapter<DZImageAdapter.GrideViewHolder> {
    private List<ZanDetailReponse> data;
    private boolean isListType = true;
    private OnItemClickCallback callback = null;

    private Context context;

    public DZImageAdapter(Context context, List<ZanDetailReponse> data, OnItemClickCallback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    public void setData(boolean b) {
        isListType = b;
    }

    /**
     * The old list is cleared before the reference is replaced, so a caller still holding it sees
     * it emptied; the list the adapter already shows is kept.
     */
    public void setDatas(List<ZanDetailReponse> datas) {
        if (this.data != null && this.data != datas) {
            this.data.clear();
        }
        this.data = datas;
        notifyDataSetChanged();
    }

    /**
     * 刷新
     *
     * @param list
     */
    public void replace(List list) {
        // The held list is cleared and refilled rather than replaced, so it keeps its identity. An
        // empty argument leaves the grid empty.
        data.clear();
        if (list.size() > 0) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 移除一项
     *
     * @param position
     */
    public void removeItem(int position) {
        // No change is signalled here, so the caller is responsible for notifying the
        // RecyclerView.
        data.remove(position);
    }

    /**
     * 在指定位置插入数据
     */
    public void add(List list, int index) {
        // The index must be between 0 and size. For example, with 5 items, adding a list of 2 at 5
        // appends them and notifies an insert of 2 at 5. An empty list changes nothing and sends
        // no notify.
        if (list.size() > 0) {
            data.addAll(index, list);
            notifyItemRangeInserted(index, list.size());
        }
    }

    @Override
    public GrideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview, parent, false);
        GrideViewHolder viewHolder = new GrideViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final GrideViewHolder holder, final int position) {
        ZanDetailReponse zanDetailReponse = data.get(position);
        // These two reserved ids load local images; all other items load from the file server.
        if (zanDetailReponse.getId() == 111111111) {
            Glide.with(context).load(R.mipmap.zan_more).into(holder.circle_head_img);
        } else if (zanDetailReponse.getId() == 222222222) {
            Glide.with(context).load(R.mipmap.zan_up).into(holder.circle_head_img);
        } else {
            // The avatar URL is the file server path followed by getHeadPortrait.
            Glide.with(context).load(MyApplication.appFileServerPath + data.get(position).getHeadPortrait()).into(holder.circle_head_img);
        }
        // 回调
        holder.circle_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is never null-checked. The position is the row's at the tap, as rows
                // that add moved down are not bound again; after removeItem without a notify it is stale.
                callback.onClick(v, holder.getAdapterPosition());

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickCallback<T> {
        void onClick(View view, int position);
    }

    /**
     * Looks up the avatar view once, when the holder is created, so every later bind reuses it.
     */
    protected class GrideViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView circle_head_img;
        public GrideViewHolder(View itemView) {
            super(itemView);
            circle_head_img = itemView.findViewById(R.id.circle_head_img);
        }
    }

}
