/*
 * Backs a grid of up to nine bitmaps plus a trailing add cell, with a delete icon on each bitmap
 * cell. getCount adds the add cell while fewer than nine bitmaps exist, and getView draws the cell
 * at index list.size() as the add button. A tap on a delete icon calls deleteData, which removes
 * that bitmap from the list shared with the caller and redraws the grid.
 */
package com.cyrotor.kdd.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.caldalio.countrymeet.R;

import java.util.ArrayList;
import java.util.List;

public class GridViewBitmapAdapter extends BaseAdapter {
    private List<Bitmap> list = new ArrayList<>();
    private Context mContext;


    public GridViewBitmapAdapter() {

    }

    public GridViewBitmapAdapter(Context context, List<Bitmap> data) {
        mContext = context;
        list = data;
    }

    /**
     * Removes by index from the caller's own list and then redraws. Going from 9 to 8 bitmaps
     * brings the add cell back, so the grid still has 9 cells.
     */
    public void deleteData(int position){
        list.remove(position);
        notifyDataSetChanged();
    }

    public void setList(List<Bitmap> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Log.e("  ", (list == null ? 0 : list.size())+"");

        // The counts follow the picture grid: a null list gives 1, nine bitmaps give 9, and
        // otherwise the count is size + 1.
        if (list == null) {
            return 1;
        }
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
        // getItem uses index position when the grid is full but position - 1 otherwise, while getView puts
        // the add cell last.
        if (list != null && list.size() == 9) {
            return list.get(position);
        } else if (list != null && (position - 1) >= 0&& position <= list.size()) {
            return list.get(position - 1);
        } else {
            return null;
        }

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_publish_grid_bitmap, null);
            holder = new ViewHolder();

            holder.item_grida_image = (ImageView) convertView
                    .findViewById(R.id.item_grida_image);
            holder.delete_icon = (ImageView) convertView
                    .findViewById(R.id.delete_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The add cell hides the delete icon, so the listener set below has no visible trigger in
        // that cell.
        if (isShowAddItem(position)) {
            holder.item_grida_image.setImageResource(R.mipmap.add_dynamic_pic);
            holder.delete_icon.setVisibility(View.GONE);
        } else {
            holder.item_grida_image.setImageBitmap(list.get(position));
            holder.delete_icon.setVisibility(View.VISIBLE);
        }
        // The listener is reset on every bind, so a recycled cell deletes the row it now shows
        // rather than the row it first showed.
        holder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData(position);
            }
        });
        return convertView;
    }

    /**
     * @return 是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // An index equal to the bitmap count marks the add cell, and a null list counts as size 0.
        int size = list == null ? 0 : list.size();
        Log.i("position", "=====" + position + "listsize====" + size);
        return position == size;
    }

    class ViewHolder {
        ImageView delete_icon;
        ImageView item_grida_image;
    }
}
