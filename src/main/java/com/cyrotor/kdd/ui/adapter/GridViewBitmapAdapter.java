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

/**
 * Bitmap-only grid; an add cell follows the bitmaps until there are 9, and each bitmap cell has a
 * delete button.
 */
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
     * Removes the bitmap from the shared list passed in by the caller, then redraws the grid.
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

        // A null list still shows a single add cell.
        if (list == null) {
            return 1;
        }
        // With 9 bitmaps the grid is full, so the add cell is dropped.
        if (list.size() == 9) {
            return 9;
        }
        return (list.size() + 1);


    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public Object getItem(int arg0) {
        // getItem uses index arg0 when the grid is full but arg0 - 1 otherwise, while getView puts
        // the add cell last.
        if (list != null && list.size() == 9) {
            return list.get(arg0);
        } else if (list != null && (arg0 - 1) >= 0&& arg0 <= list.size()) {
            return list.get(arg0 - 1);
        } else {
            return null;
        }

    }


    @Override
    public View getView(final int position, View arg1, ViewGroup arg2) {
        ViewHolder holder = null;
        if (arg1 == null) {
            arg1 = LayoutInflater.from(mContext).inflate(
                    R.layout.item_publish_grid_bitmap, null);
            holder = new ViewHolder();

            holder.item_grida_image = (ImageView) arg1
                    .findViewById(R.id.item_grida_image);
            holder.delete_icon = (ImageView) arg1
                    .findViewById(R.id.delete_icon);
            arg1.setTag(holder);
        } else {
            holder = (ViewHolder) arg1.getTag();
        }

        if (isShowAddItem(position)) {
            holder.item_grida_image.setImageResource(R.mipmap.add_dynamic_pic);
            holder.delete_icon.setVisibility(View.GONE);
        } else {
            holder.item_grida_image.setImageBitmap(list.get(position));
            holder.delete_icon.setVisibility(View.VISIBLE);
        }
        // The delete listener is attached to every cell, including the add cell whose delete icon
        // is hidden; it uses the position from this bind.
        holder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData(position);
            }
        });
        return arg1;
    }

    /**
     * @return 是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        int size = list == null ? 0 : list.size();
        Log.i("position", "=====" + position + "listsize====" + size);
        return position == size;
    }

    class ViewHolder {
        ImageView delete_icon;
        ImageView item_grida_image;
    }
}
