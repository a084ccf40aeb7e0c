/*
 * Lists ChinaCityResponse entries in a region picker dialog with one view type and no extra top or
 * bottom rows, and tracks a single selected row. Each holder is built with the adapter's level and
 * click listener, and on bind it is told whether its row is the selected one. setSelectPosition
 * moves the highlight, and destory drops the listener.
 */
package com.dralenix.township.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldalio.countrymeet.R;
import com.dralenix.township.bean.ChinaCityResponse;
import com.dralenix.township.ui.viewHolder.ChinaCityDialogHolder;

import java.util.List;

public class ChinaCityDialogAdpter extends BaseRVListAdapter<ChinaCityResponse> {
    /**
     * These are the three level values, 1 to 3, that a caller passes as level; it is handed
     * unchanged to every holder.
     */
    public static int level_Province=1;
    public static int level_City=2;
    public static int level_Are=3;
    private int level;
    private ChinaCityDialogHolder.ChinaCityDialogItemClickListen chinaCityDialogItemClickListen;

    public ChinaCityDialogAdpter(List<ChinaCityResponse> list, int level,ChinaCityDialogHolder.ChinaCityDialogItemClickListen chinaCityDialogItemClickListen) {
        super(list);
        setNoBottomView(true);
        setEmptyMsg("...");
        this.level=level;
        this.chinaCityDialogItemClickListen=chinaCityDialogItemClickListen;
    }
    /**
     * -1 means no row is selected yet.
     */
    private int selectPosition = -1;

    @Override
    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public int onAddTopItemCount() {
        return 0;
    }

    @Override
    public int onAddBottomItemCount() {
        return 0;
    }
    public void setSelectPosition(int currentIndex) {
        // Negative indexes and the current selection are ignored; otherwise only the old and new
        // rows rebind. For example, moving from 2 to 5 notifies row 2 then row 5, and moving from
        // -1 notifies only row 5.
        if (currentIndex > -1 &&  selectPosition !=currentIndex) {
            int oldPos = selectPosition;
            selectPosition = currentIndex;
            if (oldPos > -1) {
                notifyItemChanged(oldPos);
            }
            notifyItemChanged(currentIndex);
        }
    }


    @Override
    public RecyclerView.ViewHolder onMyCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_china_city_dialog_list_item, parent, false);
        return new ChinaCityDialogHolder(contentView,level,chinaCityDialogItemClickListen);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChinaCityResponse data = getDatas().get(position);
        ((ChinaCityDialogHolder)holder).bindData(data,selectPosition == position,position);
    }




    @Override
    public void destory() {
        super.destory();
        chinaCityDialogItemClickListen=null;
    }


}
