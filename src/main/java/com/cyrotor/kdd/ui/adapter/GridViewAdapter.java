/*
 * Backs a publish grid of up to nine picture or video cells plus an add cell. getCount reports one
 * extra cell while fewer than nine items exist, and getView draws the cell at index list.size() as
 * the add button, hiding the delete icon and the player. Item cells show a bitmap for type 0, or
 * set up a list-mode video player for type 1. Cell views are reused, and the add, type 0 and type
 * 1 branches each set the visibility of all three views.
 */
package com.cyrotor.kdd.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caldalio.countrymeet.R;
import com.cyrotor.kdd.model.InfomationGridBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    /**
     * Starts empty and is replaced by reference through the two-argument constructor or setList.
     */
    private List<InfomationGridBean> list = new ArrayList<>();

    private Context mContext;


    public GridViewAdapter() {

    }

    public GridViewAdapter(Context context, List<InfomationGridBean> data) {
        mContext = context;
        list = data;
    }

    public void setList(List<InfomationGridBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        Log.e("  ", (list == null ? 0 : list.size()) + "");

        // A null list still yields one cell, which is the add cell.
        if (list == null) {
            return 1;
        }
        // At nine items the add cell is dropped. For example, 4 items give 5 cells and 9 items
        // give 9.
        if (list.size() == 9) {
            return 9;
        }
        return (list.size() + 1);


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // getItem uses index position when the grid is full but position - 1 otherwise, as if the add cell
        // came first; getView instead puts the add cell last, at index list.size().
        if (list != null && list.size() == 9) {
            return list.get(position);
        } else if (list != null && (position - 1) >= 0 && position <= list.size()) {
            return list.get(position - 1);
        } else {
            return null;
        }

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Reached only for a fresh cell. A recycled cell reuses the holder stored in its tag.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_publish_grid, null);
            holder = new ViewHolder();

            holder.item_grida_image = (ImageView) convertView
                    .findViewById(R.id.item_grida_image);
            holder.delete_icon = (ImageView) convertView
                    .findViewById(R.id.delete_icon);
            holder.ijkVideoView = (JCVideoPlayerStandard) convertView
                    .findViewById(R.id.ijkVideoView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With a null list, position 0 equals size 0, so only the add cell is drawn and the list
        // is never read.
        if (isShowAddItem(position)) {
            holder.item_grida_image.setImageResource(R.mipmap.add_dynamic_pic);
            holder.item_grida_image.setVisibility(View.VISIBLE);
            holder.delete_icon.setVisibility(View.GONE);
            holder.ijkVideoView.setVisibility(View.GONE);
        } else {
            // Any type other than 0 or 1 changes nothing, leaving the recycled cell's previous
            // content in place.
            if (list.get(position).getType() == 0) {
                holder.item_grida_image.setImageBitmap(list.get(position)
                        .getBitmap());
                holder.item_grida_image.setVisibility(View.VISIBLE);
                holder.delete_icon.setVisibility(View.VISIBLE);
                holder.ijkVideoView.setVisibility(View.GONE);
            } else if (list.get(position).getType() == 1) {
                // A video cell shows the player and the delete icon and hides the static image.
                holder.ijkVideoView.setVisibility(View.VISIBLE);

                holder.ijkVideoView.setUp(list.get(position).getVideopath(), JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, "");
                holder.item_grida_image.setVisibility(View.GONE);
                holder.delete_icon.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * @return 是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // True only for the slot just past the last item. At nine items getCount stops at index 8,
        // so it is never true.
        int size = list == null ? 0 : list.size();
        Log.i("position", "=====" + position + "listsize====" + size);
        return position == size;
    }

    /**
     * Stored as the convertView tag, so the view lookups run once per inflated cell.
     */
    class ViewHolder {
        ImageView delete_icon;
        ImageView item_grida_image;
        JCVideoPlayerStandard ijkVideoView;
    }
}
