/*
 * Lists replies as CommentDetailResponse items, showing entries whose user id is below 1 as ad
 * rows and the rest as reply rows. Each row type gets its own layout and holder, and both receive
 * the listener type declared in CommentDetailItemHolder. Binding first records the item's position
 * on it, then hands the item to the holder.
 */
package com.dralenix.township.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldalio.countrymeet.R;
import com.dralenix.township.http.response.CommentDetailResponse;
import com.dralenix.township.ui.viewHolder.CommentDetailAdvHolder;
import com.dralenix.township.ui.viewHolder.CommentDetailItemHolder;

import java.util.List;

public class CommentDetailAdapter extends BaseRVListAdapter<CommentDetailResponse> {

    private CommentDetailItemHolder.IOnHandleListListener onHandleListListener;
    private final int type_adv = 18;

    public CommentDetailAdapter(List<CommentDetailResponse> datas, CommentDetailItemHolder.IOnHandleListListener iOnHandleListListener) {
        super(datas);
        setEmptyMsg("哎呀，还没有人回复");
        this.onHandleListListener = iOnHandleListListener;

    }

    @Override
    public int getMyItemViewType(int position) {
        // The test uses the user id, not the item id. For example, userId 0 gives an ad row and
        // userId 1 gives a reply row, while a null entry is treated as a reply row.
        if (getDatas().get(position) != null && getDatas().get(position).getUserId() < 1) {
            return type_adv;
        }
        return 0;
    }


    /**
     * No extra top or bottom items are counted, so the position is used directly as an index into
     * getDatas().
     */
    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == type_adv) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_detail_adv, parent, false);
            return new CommentDetailAdvHolder(view, onHandleListListener);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_comment_content, parent, false);
        return new CommentDetailItemHolder(view, onHandleListListener);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The position is set before the type check, so it is written for both row kinds.
        getDatas().get(i).setPosition(i);
        if (holder instanceof CommentDetailItemHolder) {
            CommentDetailItemHolder holder1 = (CommentDetailItemHolder) holder;
            holder1.bingData(getDatas().get(i));
        } else {
            CommentDetailAdvHolder holder1 = (CommentDetailAdvHolder) holder;
            holder1.bingData(getDatas().get(i));
        }

    }


}
